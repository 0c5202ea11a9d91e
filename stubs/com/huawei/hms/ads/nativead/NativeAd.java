// Stand-in for the ad network's native ad: it carries what the host offered.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AppInfo;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoOperator;

import java.util.List;

public class NativeAd {

    public int creativeType;
    public String title;
    public String adSource;
    public String whyThisAd;
    public Image icon;
    public List<Image> images;
    public MediaContent mediaContent;
    public AppInfo appInfo;
    public VideoOperator videoOperator;
    public boolean destroyed;
    AdListener listener;

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getTitle() {
        return title;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getWhyThisAd() {
        return whyThisAd;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    /**
     * Empty here; HMS Ads uses it to set automatic app download.
     */
    public void setAutoDownloadApp(boolean autoDownloadApp) {
    }

    public void showAppDetailPage(Context context) {
        Log.d("HwAds", "detail page of " + appInfo.getAppName());
    }

    /**
     * Only sets a flag here; HMS Ads frees the ad's resources.
     */
    public void destroy() {
        destroyed = true;
    }
}
