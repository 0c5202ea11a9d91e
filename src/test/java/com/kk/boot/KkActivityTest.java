/*
 * Checks KkActivity end to end through Launch's helpers. Each test starts a fresh activity, queues
 * ads for the loader, plays game keys, taps, back presses and waits, then asserts on the views
 * shown, the log lines and the SDK's state. Ads come from ad(n), where n is the creative type: 99
 * gets the template panel, and 103 and 106 carry app info that the app-download rules act on.
 * Because the loader serves queued ads in order and consumes one per load, the size of
 * NativeAdLoader.offered at the end tells whether a load took place.
 */
package com.kk.boot;

import static com.unity3d.player.Launch.ad;
import static com.unity3d.player.Launch.logged;
import static com.unity3d.player.Launch.play;
import static com.unity3d.player.Launch.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.Window;

import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.lt.sdk.ad.huawei.HuaweiAdCtrl;
import com.lt.sdk.base.control.AdControl;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdType;
import com.lt.sdk.base.pub.SDKPlatform;
import com.unity3d.player.Launch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KkActivityTest {

    private KkActivity activity;

    @Before
    public void setUp() throws Exception {
        // Launch.start clears the singletons and the ad queue, so no config change or queued ad
        // from an earlier test carries over.
        activity = Launch.start();
    }

    @Test
    public void launchesWithoutTitleAndShowsOneBanner() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertSame(activity, SDKPlatform.getInstance().getMainActivity());
        play(activity, "page_index");
        assertEquals(1, shown(activity, "Banner 广告").size());
    }

    @Test
    public void interstitialKeysShowTheNativeInterstitialAndReportItsClose() {
        // With NativeBig switched off, each of these six keys must show exactly one "Ad 2". The
        // tap on 关闭 closes it before the next key, and one ad is queued per key so every key has
        // something to load.
        AdControl.getInstance().switchesOff.add(AdInstType.NativeBig);
        for (String key : new String[]{"click_settings", "page_completed", "page_tasks", "page_level", "page_shop", "page_stop"}) {
            NativeAdLoader.offered.add(ad(2));
            play(activity, key);
            assertEquals(key, 1, shown(activity, "Ad 2").size());
            play(activity, "tap:关闭");
        }
        assertTrue(logged("插屏关闭回调"));
    }

    @Test
    public void flagsOrSwitchesOffUnknownKeysAndOtherCmdsShowNothing() {
        // One ad is queued and must still be queued at the end. Command 1001, the unknown key
        // page_levels, the two switches off and then the two flags off must each skip the load,
        // and no video may show.
        NativeAdLoader.offered.add(ad(2));
        activity.onJniCall(1001, "page_level");
        play(activity, "page_levels");
        AdControl config = AdControl.getInstance();
        config.switchesOff.addAll(List.of(AdInstType.NativeInters, AdInstType.Video));
        play(activity, "page_level");
        play(activity, "ShowRewardedAd");
        config.switchesOff.clear();
        config.intersFlag = false;
        config.videoFlag = false;
        play(activity, "page_level");
        play(activity, "ShowRewardedAd");
        assertEquals(1, NativeAdLoader.offered.size());
        assertTrue(shown(activity, "视频广告").isEmpty());
    }

    @Test
    public void rewardedVideoRewardsOnlyWhenPlayedOut() {
        // Closing the rewarded video at once must report false and never true; after a six-second
        // wait the next close must report true.
        play(activity, "ShowRewardedAd");
        play(activity, "tap:关闭");
        assertTrue(logged("视频广告回调 false"));
        assertFalse(logged("视频广告回调 true"));
        play(activity, "ShowRewardedAd");
        play(activity, "wait:6");
        play(activity, "tap:关闭");
        assertTrue(logged("视频广告回调 true"));
    }

    @Test
    public void paidOrdersAreGrantedAndConsumedUnpaidOnesNot() {
        // Before paid is set, testProductId1 is not granted and stays in orders. After it,
        // testProductId2 is granted and leaves orders, and the unknown id logs 不存在该商品, so only
        // testProductId1 remains.
        SDKPlatform sdk = SDKPlatform.getInstance();
        sdk.pay("testProductId1");
        assertFalse(logged("下发测试道具1"));
        sdk.paid = true;
        sdk.pay("testProductId2");
        sdk.pay("other");
        assertTrue(logged("下发测试道具2"));
        assertTrue(logged("不存在该商品"));
        assertEquals("[testProductId1]", sdk.orders.values().toString());
    }

    @Test
    public void backAsksBeforeExiting() {
        // The first back press is cancelled and must leave the activity running; the second is
        // confirmed with 退出 and must finish it.
        play(activity, "back");
        play(activity, "tap:取消");
        assertFalse(activity.isFinishing());
        play(activity, "back");
        play(activity, "tap:退出");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdk() {
        // A second activity runs the full lifecycle and then gets an activity result with request
        // 7 and result 1; each step must appear in the log as an "SDK ..." line.
        KkActivity other = Robolectric.buildActivity(KkActivity.class).setup().pause().stop().restart().destroy().get();
        shadowOf(other).callOnActivityResult(7, 1, null);
        for (String call : new String[]{"onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy", "onActivityResult 7 1"})
            assertTrue(call, logged("SDK " + call));
    }

    /**
     * Queues one ad, then sends page_level, the key these tests use to show the native
     * interstitial.
     */
    private void show(NativeAd ad) {
        NativeAdLoader.offered.add(ad);
        play(activity, "page_level");
    }

    @Test
    public void normalAdShowsItsFirstImageWithoutAppInfoAndClosesOnClick() {
        NativeAd ad = ad(2);
        // With no icon and one image, the icon view must take that image's drawable. A plain ad
        // shows no permission or download view, and a click on 查看详情 logs the click, reports the
        // close and removes the ad.
        ad.icon = null;
        ad.images = List.of(ad(3).icon);
        show(ad);
        assertEquals(1, shown(activity, "Petal 广告").size());
        int icon = activity.getResources().getIdentifier("native_inters_icon", "id", activity.getPackageName());
        assertSame(ad.images.get(0).getDrawable(), activity.findViewById(icon).getBackground());
        assertTrue(shown(activity, "权限").isEmpty());
        assertTrue(shown(activity, "下载").isEmpty());
        play(activity, "tap:查看详情");
        assertTrue(logged("NativeInters onClick"));
        assertTrue(logged("插屏关闭回调"));
        assertTrue(shown(activity, "Ad 2").isEmpty());
    }

    @Test
    public void appAdShowsSixElementsAndDownloadOnlyWhereAllowed() {
        // ad(103) shows its version 2.1, opens its permission page and starts a download that
        // hides the download button. Once Inters leaves usEbSlots, ad(106) shows its title but
        // neither of those views.
        show(ad(103));
        assertEquals(1, shown(activity, "版本:2.1").size());
        play(activity, "tap:权限");
        assertTrue(logged("permission page of App 103"));
        play(activity, "tap:下载");
        assertTrue(logged("appDownloadStatus:DOWNLOADING"));
        assertTrue(shown(activity, "下载").isEmpty());
        play(activity, "tap:关闭");
        AdControl.getInstance().usEbSlots.remove(AdType.Inters);
        show(ad(106));
        assertEquals(1, shown(activity, "Ad 106").size());
        assertTrue(shown(activity, "权限").isEmpty());
        assertTrue(shown(activity, "下载").isEmpty());
    }

    @Test
    public void templateAdTakesFeedbackAndCloses() {
        // The template's 不喜欢 button reaches the feedback listener, and its 关闭 button reports the
        // close and removes the ad.
        show(ad(99));
        play(activity, "tap:不喜欢");
        assertTrue(logged("onAdDisliked"));
        play(activity, "tap:关闭");
        assertTrue(logged("插屏关闭回调"));
        assertTrue(shown(activity, "Ad 99").isEmpty());
    }

    @Test
    public void noFillShowsNothing() {
        // With nothing queued, the loader answers 204; this must be logged as a failed show and
        // leave no close button on screen.
        play(activity, "page_level");
        assertTrue(logged("NativeInters onShow failed: onAdFailed, code:204"));
        assertTrue(shown(activity, "关闭").isEmpty());
    }

    @Test
    public void closeDestroysTheAdAndTheNextShowDoesNotStack() {
        // The second show comes while the first ad is still up, so ad(3) stays queued. Closing
        // destroys the first ad, and the next page_level loads ad(3) without stacking a second
        // overlay.
        AdControl.getInstance().switchesOff.add(AdInstType.NativeBig);
        NativeAd first = ad(2);
        show(first);
        show(ad(3));
        assertEquals(1, NativeAdLoader.offered.size());
        play(activity, "tap:关闭");
        assertTrue(first.destroyed);
        play(activity, "page_level");
        assertEquals(1, shown(activity, "Ad 3").size());
        // the game's surface, the banner and one overlay
        assertEquals(3, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void adWithoutTitleOrPictureBansSc() {
        // A missing title must log banSc true. Without an icon or media, an ad fails checkNativeAd
        // until it gets an image, and even an image with a null drawable is enough, since only a
        // non-empty list is checked.
        NativeAd ad = ad(2);
        ad.title = null;
        show(ad);
        assertTrue(logged("NativeInters onShow, banSc:true"));
        ad = ad(2);
        ad.icon = null;
        ad.mediaContent = null;
        assertFalse(HuaweiAdCtrl.getInstance().checkNativeAd(ad));
        ad.images = List.of(new Image(null));
        assertTrue(HuaweiAdCtrl.getInstance().checkNativeAd(ad));
    }

    @Test
    public void followUpVideoPlaysInTheIntersSlotOncePerIntervalWithoutReward() {
        // After ad(2) closes, a video plays in the Inters slot; waiting six seconds plays it out,
        // yet no reward is logged. Closing ad(3) right after starts no second video, as the
        // interval since the first has not passed.
        show(ad(2));
        play(activity, "tap:关闭");
        play(activity, "wait:6");
        play(activity, "tap:关闭");
        assertTrue(logged("SDK video in Inters closed, played out: true"));
        assertFalse(logged("视频广告回调 true"));
        show(ad(3));
        play(activity, "tap:关闭");
        assertTrue(shown(activity, "视频广告").isEmpty());
    }
}
