/*
 * Hosts the game's GL view in a FrameLayout and lays up to six ad views over it. Each ad view is
 * created on the UI thread the first time its slot is shown, and after that it is only switched
 * between visible and gone. Sharing works in two steps: setSocialInfo stores the text, story
 * number and service flags, and the sign-in callback then posts to each flagged service. So
 * setSocialInfo must come before authTwitter or loginFacebook. A purchase that billing reports as
 * done is saved as true under its product id in the engine's preferences.
 */
package org.cocos2dx.lib;

import static android.view.Gravity.*;
import static jp.dranodex.asagaoo.Common.*;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/** The engine's activity: the game's view, the ads over it, and the social and purchase parts. */
public abstract class Cocos2dxActivity extends Activity {
    /**
     * Null until the first onCreate; after that it holds the most recently created instance.
     */
    private static Context sContext = null;
    private FrameLayout mFrameLayout;

    // By slot: icon, menu icon and banner of the AdStir media, then the promo walls 1 to 3.
    private static final String[] AD_IDS = {AD_AID_1, AD_AID_2, AD_AID_3,
            AD_PROMO_WALLID1, AD_PROMO_WALLID2, AD_PROMO_WALLID3};
    /**
     * Parallel to AD_IDS: slot n takes its id and its gravity from index n of both arrays.
     */
    private static final int[] AD_GRAVITIES = {TOP | RIGHT, TOP | LEFT, BOTTOM, LEFT | CENTER_VERTICAL, CENTER, RIGHT | CENTER_VERTICAL};
    /**
     * A slot stays null until it is first shown, so each ad view is built at most once.
     */
    private final AdView[] mAdViews = new AdView[6];

    private String mSocialUrl;
    private boolean mNonHighScore, mTwitter, mFacebook;
    private int mStoryNo;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mFrameLayout = new FrameLayout(this);
        // Added before any ad, so the game view is child 0 and every ad is drawn above it.
        mFrameLayout.addView(onCreateView());
        setContentView(mFrameLayout);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    public void setSocialInfo(String url, boolean nonHighScore, int storyNo, boolean twitter, boolean facebook) {
        mSocialUrl = url;
        mNonHighScore = nonHighScore;
        mStoryNo = storyNo;
        mTwitter = twitter;
        mFacebook = facebook;
    }

    public void authTwitter() {
        SocialService.signIn(TWITTER_KEY, TWITTER_SECRET, this::postSocialInfo);
    }

    public void loginFacebook() {
        SocialService.signIn(null, null, this::postSocialInfo);
    }

    private void postSocialInfo() {
        if (mTwitter) SocialService.post("twitter", mSocialUrl, mStoryNo, mNonHighScore);
        if (mFacebook) SocialService.post("facebook", mSocialUrl, mStoryNo, mNonHighScore);
    }

    public void showAdIcon(boolean show) { showAd(0, show); }
    public void showAdMenuIcon(boolean show) { showAd(1, show); }
    public void showAdBanner(boolean show) { showAd(2, show); }
    public void showAdWall1(boolean show) { showAd(3, show); }
    public void showAdWall2(boolean show) { showAd(4, show); }
    public void showAdWall3(boolean show) { showAd(5, show); }

    // The game calls from its GL thread, so views are touched on the UI thread.
    private void showAd(int slot, boolean show) {
        runOnUiThread(() -> {
            // Hiding a slot that was never shown returns here and creates no view.
            if (mAdViews[slot] == null) {
                if (!show) return;
                // 64 dp in pixels; for example, a density of 2.0 gives 128 px.
                int size = (int) (64 * getResources().getDisplayMetrics().density);
                // Slots 0 to 2 use the AdStir media id and slots 3 to 5 use the promo app key.
                mAdViews[slot] = new AdView(this, slot < 3 ? AD_ADSTIR_MEDIAID : AD_PROMO_APPKEY, AD_IDS[slot]);
                // The banner (slot 2) spans the full width; the other slots get a size-by-size
                // square.
                mFrameLayout.addView(mAdViews[slot], new FrameLayout.LayoutParams(slot == 2 ? FrameLayout.LayoutParams.MATCH_PARENT : size, size, AD_GRAVITIES[slot]));
            }
            mAdViews[slot].setVisibility(show ? View.VISIBLE : View.GONE);
        });
    }

    public void showAdWall() { runOnUiThread(() -> AdView.showDialog(this, AD_PROMO_APPKEY)); }
    public void showAdInter() { runOnUiThread(() -> AdView.showDialog(this, AD_ADSTIR_MEDIAID)); }
    /**
     * Opens the same interstitial as showAdInter.
     */
    public void showAdStartInter() { showAdInter(); }

    // Saved where the engine keeps the game's values, for the game to read.
    public void startPurchase(String productId) {
        // Only a true result writes a key, so a failed purchase leaves the preferences unchanged.
        if (BillingService.purchase(productId)) {
            getSharedPreferences("Cocos2dxPrefsFile", MODE_PRIVATE).edit().putBoolean(productId, true).apply();
        }
    }
}
