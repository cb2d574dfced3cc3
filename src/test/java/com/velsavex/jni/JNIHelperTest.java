package com.velsavex.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velsavex.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as Android does and calls JNIHelper as the game's script bridge would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JNIHelperTest {

    /**
     * setup() takes the activity through create, start and resume, so AppActivity.onCreate has
     * already run JNIHelper.init.
     */
    private static Activity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String message) {
        // Matches the whole message exactly, under any log tag.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(message));
    }

    private static boolean evaluated(String script) {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().anyMatch(log -> log.msg.equals(script));
    }

    /** JNIHelper's root overlay, laid over the game view. */
    private static ViewGroup overlay(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }

    private static void offline(Activity activity) {
        // With no active network, StandIn.load reports "no network" through the failure callback.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void startLaysTheAdAreasOverTheGameView() {
        ViewGroup content = start().findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        assertFalse(content.getChildAt(0) instanceof ViewGroup);
        ViewGroup root = (ViewGroup) content.getChildAt(1);
        // The overlay has a banner area pinned to the bottom and a full-height area, which later
        // tests use for the native ad.
        assertEquals(2, root.getChildCount());
        RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) root.getChildAt(0).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, banner.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.getChildAt(1).getLayoutParams().height);
    }

    @Test
    public void showVideoSendsZeroOnTheGLThread() {
        start();
        JNIHelper.showVideo("x");
        // The callback goes through runOnGLThread, which only posts, so nothing has been sent
        // before idle().
        assertFalse(evaluated("cc.NativeCallBack.videoCallBack(0)"));
        idle();
        assertTrue(evaluated("cc.NativeCallBack.videoCallBack(0)"));
    }

    @Test
    public void showToastShowsTheTag() {
        start();
        JNIHelper.showToast("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gameExitIsLogged() {
        start();
        JNIHelper.gameExit();
        assertTrue(logged("gameExit"));
    }

    @Test
    public void screenSizeInPxAndDp() {
        Activity activity = start();
        // At density 2, 360 dp becomes 720 px and 640 dp becomes 1280 px.
        assertEquals(720f, JNIHelper.getWidthInPx(activity), 0f);
        assertEquals(1280f, JNIHelper.getHeightInPx(activity), 0f);
        assertEquals(360, JNIHelper.getWidthInDp(activity));
        assertEquals(640, JNIHelper.getHeightInDp(activity));
    }

    @Test
    public void dipConversionsRoundToNearest() {
        Activity activity = start();
        // 10.3 times 2 is 20.6, which rounds to 21, and 21 divided by 2 is 10.5, which rounds up
        // to 11.
        assertEquals(21, JNIHelper.dip2px(activity, 10.3f));
        assertEquals(11, JNIHelper.px2dip(activity, 21));
    }

    @Test
    public void spConversionsFollowTheFontScale() {
        // This is set before start() so the activity's resources pick it up: 1.5 times density 2
        // gives 3 px per sp, so 10 sp is 30 px.
        RuntimeEnvironment.setFontScale(1.5f);
        Activity activity = start();
        assertEquals(30, JNIHelper.sp2px(activity, 10));
        assertEquals(10, JNIHelper.px2sp(activity, 30));
    }

    @Test
    public void bannerShowsInTheBannerAreaAndCloseClearsIt() {
        Activity activity = start();
        JNIHelper.onBannerAdShow();
        idle();
        ViewGroup bannerArea = (ViewGroup) overlay(activity).getChildAt(0);
        assertEquals(1, bannerArea.getChildCount());
        ((ViewGroup) bannerArea.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, bannerArea.getChildCount());
    }

    @Test
    public void interstitialShowsInADialog() {
        start();
        JNIHelper.showInterstitialAd();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(logged("Intertitial loaded and show"));
    }

    @Test
    public void nativeAdKeepsOneViewAndFallsBackToAnInterstitialOffline() {
        Activity activity = start();
        JNIHelper.onNativeAdShow();
        // Both calls come before idle(), and the native area must still hold only one view.
        JNIHelper.onNativeAdShow();
        idle();
        assertEquals(1, ((ViewGroup) overlay(activity).getChildAt(1)).getChildCount());

        offline(activity);
        JNIHelper.onNativeAdShow();
        idle();
        // Offline, both the native-ad failure message and the bare error text must be logged.
        assertTrue(logged("原生广告加载失败,no network"));
        assertTrue(logged("no network"));
    }

    @Test
    public void videoShowsOnceLoadedAndReportsCompletionOrFailure() {
        Activity activity = start();
        // With videoAd null, the show only logs the init-first message, and even after idle() no
        // completion callback 1 is sent.
        JNIHelper.videoAd = null;
        JNIHelper.onVideoAdShow();
        assertTrue(logged("请先初始化完成"));
        idle();
        assertFalse(evaluated("cc.NativeCallBack.videoCallBack(1)"));

        JNIHelper.onVideoAdShow();
        idle();
        assertTrue(evaluated("cc.NativeCallBack.videoCallBack(1)"));

        offline(activity);
        // The re-initialisation load fails offline, which must send callback 3.
        JNIHelper.onInitVideoAd();
        idle();
        assertTrue(evaluated("cc.NativeCallBack.videoCallBack(3)"));
    }
}
