// Stand-in for the ad network's download button: its style's colour per state; once registered, a click downloads.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppDownloadButton extends Button {

    private AppDownloadButtonStyle style;
    private OnDownloadStatusChangedListener listener;

    public interface OnDownloadStatusChangedListener {
        void onStatusChanged(AppDownloadStatus status);

        void onUserCancel(String packageName, String uniqueId);
    }

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppDownloadButtonStyle(AppDownloadButtonStyle style) {
        this.style = style;
        setBackgroundColor(style.normalStyle.backgroundColor);
    }

    public void setOnDownloadStatusChangedListener(OnDownloadStatusChangedListener listener) {
        this.listener = listener;
    }

    public void enableDownload() {
        // A click only greys the button and reports DOWNLOADING; the HMS Ads button downloads the
        // app and reports later states.
        setOnClickListener(v -> {
            if (style != null)
                setBackgroundColor(style.processingStyle.backgroundColor);
            if (listener != null)
                listener.onStatusChanged(AppDownloadStatus.DOWNLOADING);
        });
    }
}
