// Stand-in for the ad network's download button style: a colour for the normal and the downloading state.
package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.Color;

public class AppDownloadButtonStyle {

    protected final Style normalStyle = new Style();
    protected final Style processingStyle = new Style();

    public AppDownloadButtonStyle(Context context) {
    }

    public static class Style {
        int backgroundColor = Color.GRAY;

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }
    }
}
