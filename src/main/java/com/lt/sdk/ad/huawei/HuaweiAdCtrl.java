package com.lt.sdk.ad.huawei;

import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.ads.nativead.NativeAd;
import com.lt.sdk.ad.huawei.ad.NativeIntersAd;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.control.AdControl;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdType;
import com.lt.sdk.base.pub.SDKAdPlatform;

/**
 * Puts the Huawei ads into the SDK's slots by the SDK's config, and holds the adapters' rules.
 */
public class HuaweiAdCtrl {

    private static HuaweiAdCtrl instance;

    private NativeIntersAd nativeIntersAd;
    private long lastVideoTime = -1;

    public static HuaweiAdCtrl getInstance() {
        if (instance == null)
            instance = new HuaweiAdCtrl();
        return instance;
    }

    public int getNativeInters2Rate() {
        return AdControl.getInstance().nativeInters2Rate;
    }

    /** Whether app-download ads may show their six elements and download button in this slot. */
    public boolean judgeUsEb(AdType adType) {
        return AdControl.getInstance().usEbSlots.contains(adType);
    }

    /** An ad is shown with its title and a picture: its icon, an image or its media. */
    public boolean checkNativeAd(NativeAd nativeAd) {
        boolean picture = nativeAd.getIcon() != null || nativeAd.getMediaContent() != null
                || (nativeAd.getImages() != null && !nativeAd.getImages().isEmpty());
        return !TextUtils.isEmpty(nativeAd.getTitle()) && picture;
    }

    /** No video shown yet, or the configured interval passed since the last one. */
    public boolean lastVideoAttainInterval() {
        return lastVideoTime < 0
                || SystemClock.elapsedRealtime() - lastVideoTime >= AdControl.getInstance().videoIntervalMillis;
    }

    /** Shows the ad of the given kind in the slot; with check set, not when its switch is off. */
    public void ejectAd(AdType adType, AdInstType adInstType, boolean check) {
        if (check && !AdControl.getInstance().getSwitchByAdInstType(adInstType)) {
            Log.d("ejectAd " + adInstType + " switched off");
            return;
        }
        if (adInstType == AdInstType.Video) {
            lastVideoTime = SystemClock.elapsedRealtime();
            SDKAdPlatform.getInstance().playVideo(adType);
        } else if (adInstType == AdInstType.NativeInters) {
            if (nativeIntersAd == null) {
                nativeIntersAd = new NativeIntersAd();
                nativeIntersAd.adId = AdControl.getInstance().getAdId(adInstType);
                nativeIntersAd.type = adInstType;
            }
            nativeIntersAd.show();
        }
    }
}
