package org.cocos2dx.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.Objects;

/** Plain stand-in for the ad networks: one solid colour per ad, a full-screen ad in a Dialog. */
public class AdView extends View {
    public AdView(Context context, String appId, String adId) {
        super(context);
        setBackgroundColor(0xFF000000 | Objects.hash(appId, adId));
    }

    public static void showDialog(Context context, String appId) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new AdView(context, appId, null));
        dialog.show();
    }
}
