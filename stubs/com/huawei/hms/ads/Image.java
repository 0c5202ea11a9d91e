// Stand-in for the ad network's ad image.
package com.huawei.hms.ads;

import android.graphics.drawable.Drawable;

public class Image {

    private final Drawable drawable;

    public Image(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
