package com.lt.sdk.ad.huawei.ad;

import android.content.Context;
import android.graphics.Color;

import com.huawei.hms.ads.AppDownloadButtonStyle;

/**
 * The native interstitial's download button: green until tapped, grey while it downloads.
 */
public class MyNativeIntersDownload extends AppDownloadButtonStyle {

    public MyNativeIntersDownload(Context context) {
        super(context);
        normalStyle.setBackgroundColor(Color.rgb(46, 125, 50));
        processingStyle.setBackgroundColor(Color.rgb(117, 117, 117));
    }
}
