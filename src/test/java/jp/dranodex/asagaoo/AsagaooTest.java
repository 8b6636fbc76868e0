/*
 * Robolectric tests drive the Asagaoo activity through its static entry points and check what each
 * call visibly leaves behind. That means started intents, children of the engine's frame, shown
 * dialogs, SocialService.posts and the saved preferences. Every test gets a freshly set-up
 * activity.
 */
package jp.dranodex.asagaoo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.PackageInfo;
import android.view.*;

import java.util.List;

import org.cocos2dx.lib.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AsagaooTest {
    private Asagaoo activity;
    private ViewGroup frame;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Asagaoo.class).setup().get();
        // The FrameLayout the activity set as its content view, which is the only child of
        // android.R.id.content.
        frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Static fields outlive a test, so posts and the paid flag are reset before each test.
        SocialService.posts.clear();
        BillingService.paid = false;
    }

    @Test
    public void startShowsTheGameView() {
        assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
    }

    @Test
    public void launchUrlStartsView() {
        Asagaoo.launchUrl("https://example.com/");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/", intent.getDataString());
    }

    @Test
    public void lineSharesOnlyWhenInstalled() {
        Asagaoo.line("a b*-");
        // While the LINE package is not installed, no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        shadowOf(activity.getPackageManager()).installPackage(line);
        Asagaoo.line("a b*-");
        // Expected encoding: the space becomes '+', and '*' and '-' become %2a and %2d.
        assertEquals("line://msg/text/a+b%2a%2d", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void versionIsTheManifests() {
        assertEquals("1.0", Asagaoo.getVersionNnmber());
    }

    @Test
    public void sharesOnTheChosenService() {
        Asagaoo.twitter("hi", false, 3);
        Asagaoo.facebook("yo", true, 1);
        assertEquals(List.of("twitter story 3: hi", "facebook story 1 non-high-score: yo"), SocialService.posts);
    }

    @Test
    public void inGameAdsShowAndHide() {
        Asagaoo.adWall2(false);
        Asagaoo.adBanner(true);
        Asagaoo.adIcon(true);
        // Hiding wall 2 before it was ever shown adds nothing, so the frame holds the game view,
        // the banner at 1 and the icon at 2.
        assertEquals(3, frame.getChildCount());
        assertEquals(View.VISIBLE, frame.getChildAt(2).getVisibility());
        Asagaoo.adBanner(false);
        // Hiding the banner keeps its view at index 1 and only sets it to GONE.
        assertEquals(View.GONE, frame.getChildAt(1).getVisibility());
    }

    @Test
    public void fullScreenAdsShowDialogs() {
        Asagaoo.adWall();
        Asagaoo.adInter();
        // Each full-screen ad opens its own dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void purchaseSavesOnlyWhenPaid() {
        SharedPreferences prefs = activity.getSharedPreferences("Cocos2dxPrefsFile", 0);
        // Bought while paid is still false, so ITEM1 must never appear in the preferences.
        Asagaoo.purchase(Common.PRODUCT_ITEM1);
        BillingService.paid = true;
        Asagaoo.purchase(Common.PRODUCT_ITEM2);
        assertTrue(prefs.getBoolean(Common.PRODUCT_ITEM2, false));
        assertFalse(prefs.contains(Common.PRODUCT_ITEM1));
    }
}
