/*
 * Connects a cocos2d-x game activity to platform features through static methods: opening URLs,
 * social sharing, ad display, purchases and reading the app version. onCreate stores the running
 * instance in a static field, and every static method except getVersionNnmber forwards through
 * that field, so onCreate must have run before they are called. onCreateView builds the GL surface
 * the engine draws on, and the static block loads the native library when the class is
 * initialized.
 */
package jp.dranodex.asagaoo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Asagaoo extends Cocos2dxActivity {

    /**
     * Set in onCreate and never cleared, so it holds the most recently created instance.
     */
    private static Cocos2dxActivity _activity=null;

    static
    {
        System.loadLibrary("cocos2dcpp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        _activity = this;
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView(){
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // The arguments are red, green, blue and alpha bits 5, 6, 5, 0, then 16 depth bits and 8
        // stencil bits, which gives an RGB565 surface with no alpha.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    public static void launchUrl(String argUrl){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(argUrl));
        _activity.startActivity(intent);
    }

    public static void twitter(String argUrl, boolean argNonHighScore, int argStoryNo){
        // The share data is stored before sign-in starts; the last two flags are true, false here
        // and false, true in facebook, which marks the network meant.
        _activity.setSocialInfo(argUrl, argNonHighScore, argStoryNo, true, false);
        _activity.authTwitter();
    }

    public static void facebook(String argUrl, boolean argNonHighScore, int argStoryNo){
        _activity.setSocialInfo(argUrl, argNonHighScore, argStoryNo, false, true);
        _activity.loginFacebook();
    }

    public static void line(String argUrl){
        String packageName = "jp.naver.line.android";
        String urlTmp;
        try {
            // URLEncoder leaves '*' and '-' unchanged and turns spaces into '+', so the two
            // replaces escape those characters as well; for example, "a-b c" becomes "a%2db+c".
            urlTmp = URLEncoder.encode(argUrl, "UTF-8");
            urlTmp = urlTmp.replace("*", "%2a");
            urlTmp = urlTmp.replace("-", "%2d");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the raw, unencoded text.
            urlTmp = argUrl;
        }

        PackageManager packageManager = _activity.getPackageManager();
        try {
            // This call only checks that the package is installed: an absent package throws
            // NameNotFoundException, which is swallowed, so nothing opens.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if( applicationInfo != null ){
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("line://msg/text/" + urlTmp));
                _activity.startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Application not Found.
        } catch (ActivityNotFoundException e) {
        }
    }

    public static void adIcon(boolean argShow){
        // This and the ad methods below only pass the flag or call through to the activity.
        _activity.showAdIcon(argShow);
    }

    public static void adMenuIcon(boolean argShow){
        _activity.showAdMenuIcon(argShow);
    }

    public static void adBanner(boolean argShow){
        _activity.showAdBanner(argShow);
    }

    public static void adWall1(boolean argShow){
        _activity.showAdWall1(argShow);
    }

    public static void adWall2(boolean argShow){
        _activity.showAdWall2(argShow);
    }

    public static void adWall3(boolean argShow){
        _activity.showAdWall3(argShow);
    }

    public static void adWall(){
        _activity.showAdWall();
    }

    public static void adInter(){
        _activity.showAdInter();
    }

    public static void adStartInter(){
        _activity.showAdStartInter();
    }

    public static void purchase(String argProductId){
        _activity.startPurchase(argProductId);
    }

    public static String getVersionNnmber(){
        PackageManager pm=Cocos2dxActivity.getContext().getPackageManager();
        String versionName = "";
        try {
            PackageInfo info=pm.getPackageInfo(Cocos2dxActivity.getContext().getPackageName(),
                    0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the method returns the empty string it was given at the start.
            e.printStackTrace();
        }
        return versionName;
    }
}
