// Stand-in for the ad network's native ad view: keeps the views it is given; shows a template ad (type 99) itself.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdFeedbackListener;
import com.huawei.hms.ads.AppDownloadButton;

public class NativeView extends FrameLayout {

    private View titleView;
    private View adSourceView;
    private MediaView mediaView;
    private View callToActionView;
    private NativeAd nativeAd;
    private AdFeedbackListener feedbackListener;
    private AdCloseBtnClickListener closeListener;

    public interface AdCloseBtnClickListener {
        void onCloseBtnClick();
    }

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setAdSourceView(View view) {
        adSourceView = view;
    }

    public View getAdSourceView() {
        return adSourceView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    /**
     * Empty here, so the image view is neither kept nor filled, unlike HMS Ads, which registers it
     * with the ad.
     */
    public void setImageView(View view) {
    }

    /**
     * Ignored here; HMS Ads places the ad choices icon in the corner given.
     */
    public void setChoiceViewPosition(int position) {
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setAdFeedbackListener(AdFeedbackListener listener) {
        feedbackListener = listener;
    }

    public void setAdCloseBtnClickListener(AdCloseBtnClickListener listener) {
        closeListener = listener;
    }

    /**
     * Here only the call-to-action view gets a click listener, and it reports to the loader's
     * AdListener; creative type 99 also builds a fixed panel with 不喜欢 and 关闭 buttons.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (callToActionView != null)
            callToActionView.setOnClickListener(v -> ad.listener.onAdClicked());
        if (ad.getCreativeType() == 99)
            showTemplate(ad);
    }

    /**
     * Here registration succeeds only when the ad has app info, and it just enables the button's
     * click.
     */
    public boolean register(AppDownloadButton button) {
        if (nativeAd == null || nativeAd.getAppInfo() == null)
            return false;
        button.enableDownload();
        return true;
    }

    private void showTemplate(NativeAd ad) {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(getContext());
        title.setText(ad.getTitle());
        title.setTextColor(Color.BLACK);
        title.setHeight(300);
        title.setBackground(ad.getMediaContent().image);
        panel.addView(title);
        panel.addView(button("不喜欢", v -> feedbackListener.onAdDisliked()));
        panel.addView(button("关闭", v -> closeListener.onCloseBtnClick()));
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private Button button(String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
