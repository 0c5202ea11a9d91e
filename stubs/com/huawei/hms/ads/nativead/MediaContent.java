// Stand-in for the ad network's media of a native ad: its picture and, for a video ad, the video.
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.huawei.hms.ads.VideoOperator;

public class MediaContent {

    final Drawable image;
    final VideoOperator video;

    public MediaContent(Drawable image, VideoOperator video) {
        this.image = image;
        this.video = video;
    }
}
