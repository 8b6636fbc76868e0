package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

/** Plain stand-in for the engine's native GL view: a GLSurfaceView with no renderer. */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
