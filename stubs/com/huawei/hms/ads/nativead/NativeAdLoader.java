// Stand-in for the ad network's native ad loader: serves the ads the host offered, in order, on the main looper.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

import java.util.ArrayDeque;
import java.util.Deque;

public class NativeAdLoader {

    public static final int NO_FILL = 204;
    public static final Deque<NativeAd> offered = new ArrayDeque<>();

    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Ignores the request and the ad id, unlike HMS Ads: this serves the next queued ad, or error
     * 204 when nothing is queued.
     */
    public void loadAd(AdParam adParam) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAd ad = offered.poll();
            if (ad == null) {
                builder.adListener.onAdFailed(NO_FILL);
                return;
            }
            ad.listener = builder.adListener;
            builder.adListener.onAdLoaded();
            builder.loadedListener.onNativeAdLoaded(ad);
        });
    }

    public static class Builder {
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener();

        public Builder(Context context, String adId) {
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
