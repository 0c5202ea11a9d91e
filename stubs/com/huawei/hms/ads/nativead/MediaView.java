// Stand-in for the ad network's media view: shows the media's picture and plays its video.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent content) {
        setBackground(content.image);
        if (content.video != null && content.video.hasVideo())
            content.video.play();
    }
}
