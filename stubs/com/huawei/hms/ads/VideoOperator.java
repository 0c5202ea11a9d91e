// Stand-in for the ad network's video control: tells its listener start, play and end as the media view plays.
package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;

public class VideoOperator {

    private final boolean hasVideo;
    private VideoLifecycleListener listener;

    public interface VideoLifecycleListener {
        void onVideoStart();

        void onVideoPlay();

        void onVideoEnd();
    }

    public VideoOperator(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
        this.listener = listener;
    }

    public void play() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            listener.onVideoStart();
            listener.onVideoPlay();
        });
        handler.postDelayed(() -> listener.onVideoEnd(), 3_000);
    }
}
