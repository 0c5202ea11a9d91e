// Stand-in for the SDK core's ad platform: hands its slots to the adapters; a plain banner and rewarded video.
package com.lt.sdk.base.pub;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lt.sdk.ad.huawei.HuaweiAdCtrl;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.control.AdControl;
import com.lt.sdk.base.listener.IAdListener;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdParams;
import com.lt.sdk.base.model.AdType;

import java.util.ArrayList;
import java.util.List;

public class SDKAdPlatform {

    private static final long VIDEO_MILLIS = 5_000;
    private static SDKAdPlatform instance;

    private final List<IAdListener> listeners = new ArrayList<>();
    private TextView banner;

    public static SDKAdPlatform getInstance() {
        if (instance == null)
            instance = new SDKAdPlatform();
        return instance;
    }

    public boolean getIntersFlag() {
        return AdControl.getInstance().intersFlag;
    }

    public boolean getVideoFlag() {
        return AdControl.getInstance().videoFlag;
    }

    public void addAdListener(IAdListener listener) {
        listeners.add(listener);
    }

    public void onResult(int state, AdParams params) {
        for (IAdListener listener : new ArrayList<>(listeners))
            listener.onResult(state, params);
    }

    public void showInters() {
        HuaweiAdCtrl.getInstance().ejectAd(AdType.Inters, AdInstType.NativeInters, true);
    }

    public void showVideo() {
        HuaweiAdCtrl.getInstance().ejectAd(AdType.Video, AdInstType.Video, true);
    }

    public void showBanner(int position) {
        Activity activity = SDKPlatform.getInstance().getMainActivity();
        if (banner == null || banner.getContext() != activity) {
            banner = label(activity, "Banner 广告", Color.rgb(255, 213, 79));
            activity.addContentView(banner, new FrameLayout.LayoutParams(MATCH_PARENT, 60, Gravity.BOTTOM));
        }
        banner.setVisibility(View.VISIBLE);
    }

    public void playVideo(AdType slot) {
        Activity activity = SDKPlatform.getInstance().getMainActivity();
        FrameLayout video = new FrameLayout(activity);
        video.addView(label(activity, "视频广告", Color.rgb(144, 164, 174)));
        Button close = new Button(activity);
        close.setText("关闭");
        video.addView(close, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END));
        long end = SystemClock.uptimeMillis() + VIDEO_MILLIS;
        close.setOnClickListener(v -> {
            ((ViewGroup) video.getParent()).removeView(video);
            boolean played = SystemClock.uptimeMillis() >= end;
            Log.d("SDK video in " + slot + " closed, played out: " + played);
            onResult(1004, new AdParams(slot, played));
        });
        activity.addContentView(video, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    private static TextView label(Activity activity, String text, int background) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setClickable(true);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(background);
        return label;
    }
}
