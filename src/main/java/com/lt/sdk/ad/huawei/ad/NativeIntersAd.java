/*
 * Loads one native ad from the Huawei ads library on each doShow and shows it as a full-screen
 * overlay on the main activity. When the ad loads, the callback stores it and calls
 * showNativeInters. That method either fills a template layout for creative type 99 or builds a
 * custom layout with title, source, media, icon and action views, plus an optional download button
 * and app details. Clicks and close buttons call onClose and then hide. doHide makes the overlay
 * GONE, destroys the ad, reports onHide and may request a video ad next. The overlay stays
 * attached after hiding and is detached only at the start of the next showNativeInters.
 */
package com.lt.sdk.ad.huawei.ad;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdFeedbackListener;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.AppDownloadStatus;
import com.huawei.hms.ads.AppInfo;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.lt.sdk.ad.huawei.HuaweiAdCtrl;
import com.lt.sdk.ad.huawei.HuaweiAdHandle;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.control.AdControl;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdType;
import com.lt.sdk.base.pub.SDKPlatform;

import java.util.List;
import java.util.Random;

public class NativeIntersAd extends HuaweiAdHandle {

    /**
     * Set when a load succeeds and set back to null by doHide after destroy. The null check in
     * doHide lets it run before any ad has loaded.
     */
    private NativeAd nativeIntersAd;
    /**
     * Root of the overlay added to the activity content. doHide only makes it GONE; the next show
     * detaches it.
     */
    private ViewGroup view;
    private View native_inters_close;
    private Button native_inters_btn;
    private AppDownloadButton appDownloadButton;
    /**
     * Kept in a field so the permission and privacy click handlers can still read the app info
     * after showSixElement returns.
     */
    private AppInfo appInfo;

    @Override
    protected void doShow() {
        super.doShow();
        // adId comes from the base class. A new loader is built on every show, so each call
        // requests a fresh ad.
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(SDKPlatform.getInstance().getMainActivity(), adId);

        builder.setNativeAdLoadedListener(nativeAd -> {
            // A null ad is reported as a failed show and nothing is drawn.
            if(nativeAd == null){
                onShow(false, "nativeAd is null");
                return;
            }
            Log.e("native inters setNativeAdLoadedListener");

            nativeIntersAd = nativeAd;

            // The ad is also stored in the inherited huaweiNativeAd field; doHide resets only
            // nativeIntersAd.
            huaweiNativeAd = nativeAd;
            showNativeInters();
        }).setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("native inters onAdLoaded");
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                onShow(false, "onAdFailed, code:"+errorCode);
            }

            // A click counts as a click and a close, in that order, so the overlay goes away as
            // soon as the ad is tapped.
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                onClick();
                onClose();
                hide();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onClose();
                hide();
            }
        });

        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setAutoPlayNetwork(0)
                .setStartMuted(false)
                .build();
        NativeAdConfiguration nativeAdConfiguration = new NativeAdConfiguration.Builder()
                //设置标签位置
                .setChoicesPosition(2)
                //设置视频控制器
                .setVideoConfiguration(videoConfiguration)
                //请求多图
                .setRequestMultiImages(true)
                .build();

        NativeAdLoader nativeAdLoader = builder.setNativeAdOptions(nativeAdConfiguration)
                .build();
        // Template creatives are allowed in the request, so a loaded ad may take the template
        // branch in showNativeInters.
        nativeAdLoader.loadAd(new AdParam.Builder().setSupportTemplate(true).build());
    }

    //show inters
    private void showNativeInters(){
        // Detaches the overlay left by the previous show, because doHide only hides it. Without
        // this, each show would stack another full-screen view.
        if(null != view){
            if(null != view.getParent())
                ((ViewGroup)view.getParent()).removeView(view);
        }

        //默认开启sc，广告校验失败时禁用
        banSc = false;
        final int createType = nativeIntersAd.getCreativeType();
        Log.d("native inters createType:"+createType);
        // Creative type 99 goes to showNativeTemplateInters. That path leaves banSc false, because
        // checkNativeAd is never called there.
        if(99 == createType){
            //模板广告单独展示
            showNativeTemplateInters();
            return;
        }

        Activity activity = SDKPlatform.getInstance().getMainActivity();

        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(activity);

        //设置父view
        view = (ViewGroup) inflater.inflate(activity.getResources().getIdentifier("huawei_native_inters_new", "layout", activity.getPackageName()), null);
        // Clickable, so the overlay takes touches that would otherwise reach the views beneath it.
        view.setClickable(true);
        view.setAlpha(0.95f);
        activity.addContentView(view, params);
        // Kept hidden while the child views are filled, and made visible only near the end of the
        // method.
        view.setVisibility(View.GONE);

        //设置子view
        NativeView containerView = (NativeView) findId(view, activity,"native_inters_layout");
        //标题
        containerView.setTitleView(findId(view, activity, "native_inters_title"));

        //广告描述
        containerView.setAdSourceView(findId(view, activity, "native_inters_source"));

        //视频/大图
        containerView.setMediaView((MediaView) findId(view, activity, "native_inters_big_img"));
        containerView.setChoiceViewPosition(2);
        View native_inters_icon = findId(view, activity, "native_inters_icon");
        // Uses the first of getImages when getIcon is null. With neither, the icon view keeps its
        // layout background.
        Image image = nativeIntersAd.getIcon();
        if (null != image) {
            native_inters_icon.setBackground(image.getDrawable());
        } else {
            List<Image> images = nativeIntersAd.getImages();
            if (null != images && images.size() > 0) {
                native_inters_icon.setBackground(images.get(0).getDrawable());
            }
        }
        containerView.setImageView(native_inters_icon);

        //action
        View nativeIntersBtnAction = findId(view, activity, "native_inters_btn_action");
        containerView.setCallToActionView(nativeIntersBtnAction);

        //设置视频
        if(nativeIntersAd.getMediaContent() != null)
            containerView.getMediaView().setMediaContent(nativeIntersAd.getMediaContent());

        //设置标题
        String title = nativeIntersAd.getTitle();
        ((TextView) containerView.getTitleView()).setText(null != title ? title : "");

        //设置描述
        String adSource = nativeIntersAd.getAdSource();
        ((TextView) containerView.getAdSourceView()).setText(null != adSource ? (adSource + " 广告") : "广告");

        //NativeAd
        containerView.setNativeAd(nativeIntersAd);

        // Looked up through the activity, so the whole content tree is searched. The overlay was
        // already added, and the previous one detached, so the close view found here belongs to
        // the current overlay.
        native_inters_close = activity.findViewById(
                activity.getResources()
                .getIdentifier("native_inters_close", "id", activity.getPackageName())
        );
        native_inters_close.setOnClickListener(v -> {
            onClose();
            hide();
        });

        if(0 != HuaweiAdCtrl.getInstance().getNativeInters2Rate()){
            // 创建一个随机数生成器
            Random random = new Random();
            int style = random.nextInt(100);
            Log.d("setNativeInters2Style:"+style);
        }
        Log.d("native inters whyThisAd:"+nativeIntersAd.getWhyThisAd());
        appDownloadButton = (AppDownloadButton) findId(view, activity,"native_inters_download_btn");

        // App details and the download button appear only for creative type 103 or 106, and only
        // when judgeUsEb allows this ad type. In every other case both are hidden.
        if((createType == 103 || createType == 106)
                && HuaweiAdCtrl.getInstance().judgeUsEb(type.getAdType()) ){
            //展示应用信息
            showSixElement();
            //设置下载按钮样式并注册
            appDownloadButton.setAppDownloadButtonStyle(new MyNativeIntersDownload(containerView.getContext()));
            // The status listener is attached only when register accepts the button.
            if(containerView.register(appDownloadButton)) {
                appDownloadButton.setOnDownloadStatusChangedListener(new AppDownloadButton.OnDownloadStatusChangedListener(){

                    @Override
                    public void onStatusChanged(AppDownloadStatus appDownloadStatus) {
                        Log.e("appDownloadStatus:"+appDownloadStatus.name());
                        if(appDownloadStatus == AppDownloadStatus.DOWNLOADING)
                            Log.d("下载中...");
                        else if(appDownloadStatus == AppDownloadStatus.PAUSE)
                            Log.d("暂停下载");
                        else if(appDownloadStatus == AppDownloadStatus.INSTALLING) {
                            Log.d("安装中...");
                        }else if(appDownloadStatus == AppDownloadStatus.INSTALLED)
                            Log.d("打开");
                        // Runs on every status change, not only the statuses listed above, so the
                        // button disappears after its first status report.
                        appDownloadButton.setVisibility(View.GONE);

                    }

                    @Override
                    public void onUserCancel(String s, String s1) {

                    }
                });
            }
        } else {
            //否则，不展示六要素，不展示下载按钮
            hideSixElement();
            appDownloadButton.setVisibility(View.GONE);
        }

        VideoOperator videoOperator = nativeIntersAd.getVideoOperator();
        if (videoOperator != null && videoOperator.hasVideo()) {
            videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                    Log.d("NativeIntersAd onVideoStart");
                }

                @Override
                public void onVideoPlay() {
                    Log.d("NativeIntersAd onVideoPlay");
                }

                @Override
                public void onVideoEnd() {
                    Log.d("NativeIntersAd onVideoEnd");
                }
            });
        }

        view.setVisibility(View.VISIBLE);

        // Runs after the view is visible and before onShow, so banSc already holds its final value
        // when the show is reported. A failed check sets it to true.
        if(!HuaweiAdCtrl.getInstance().checkNativeAd(nativeIntersAd))
            banSc = true;
        onShow(true, null);
    }

    //show template
    private void showNativeTemplateInters(){
        Activity activity = SDKPlatform.getInstance().getMainActivity();

        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(activity);

        //设置父view
        view = (ViewGroup) inflater.inflate(activity.getResources().getIdentifier("huawei_native_template_inters", "layout", activity.getPackageName()), null);
        view.setClickable(true);
        view.setAlpha(0.95f);
        activity.addContentView(view, params);
        view.setVisibility(View.GONE);

        //设置子view
        NativeView containerView = (NativeView) findId(view, activity,"native_template_inters_layout");
        //NativeAd
        containerView.setNativeAd(nativeIntersAd);

        //enable auto download
        nativeIntersAd.setAutoDownloadApp(true);

        //like/dislike
        containerView.setAdFeedbackListener(new AdFeedbackListener() {
            @Override
            public void onAdFeedbackShowFailed() {
                Log.d("onAdFeedbackShowFailed");
            }

            @Override
            public void onAdLiked() {
                Log.d("onAdLiked");
            }

            @Override
            public void onAdDisliked() {
                Log.d("onAdDisliked");
            }
        });

        //close
        containerView.setAdCloseBtnClickListener(() -> {
            // The template's close button follows the same order as the custom close view:
            // onClose, then hide.
            Log.d("onCloseBtnClick");
            onClose();
            hide();
        });

        // This path skips checkNativeAd and the download and app-detail setup of the custom
        // layout.
        view.setVisibility(View.VISIBLE);

        onShow(true, null);
    }

    @Override
    protected void doHide() {
        super.doHide();
        // Only hides the overlay; showNativeInters removes it from its parent at the next show.
        if(null != view)
            view.setVisibility(View.GONE);
        if(null != nativeIntersAd){
            // The ad is destroyed and released, so the next show must load a new one.
            nativeIntersAd.destroy();
            nativeIntersAd = null;
        }
        onHide();

        // After onHide, a video ad is requested through ejectAd only when lastVideoAttainInterval
        // is true and the NativeBig switch is on. Both are checked on every hide.
        if(HuaweiAdCtrl.getInstance().lastVideoAttainInterval()
                && AdControl.getInstance().getSwitchByAdInstType(AdInstType.NativeBig)) {
            HuaweiAdCtrl.getInstance().ejectAd(AdType.Inters, AdInstType.Video, false);
        }
    }

    /**
     * Resolves an id from its resource name at runtime, so the inflated layouts must declare these
     * names in the app package. getIdentifier returns 0 when a name is absent.
     */
    private View findId(ViewGroup view, Context context, String v){
        return view.findViewById(context.getResources().getIdentifier(v, "id", context.getPackageName()));
    }

    private void showSixElement(){
        Activity activity = SDKPlatform.getInstance().getMainActivity();
        appInfo = nativeIntersAd.getAppInfo();
        // With no app info, the six text views keep their layout content and get no click
        // handlers.
        if (null != appInfo) {
            //权限信息
            TextView native_inters_per = (TextView) findId(view, activity, "native_inters_per");
            //隐私信息
            TextView native_inters_pri = (TextView) findId(view, activity, "native_inters_pri");
            //功能介绍
            TextView native_inters_detail = (TextView) findId(view, activity, "native_inters_detail");
            //开发商名称
            TextView native_inters_dev = (TextView) findId(view, activity, "native_inters_dev");
            //版本号
            TextView native_inters_ver = (TextView) findId(view, activity, "native_inters_ver");
            //应用名称
            TextView native_inters_app_name = (TextView) findId(view, activity, "native_inters_app_name");

            native_inters_per.setOnClickListener(v -> {
                appInfo.showPermissionPage(activity);
            });
            native_inters_pri.setOnClickListener(v -> {
                appInfo.showPrivacyPolicy(activity);
            });
            native_inters_detail.setOnClickListener(v -> {
                nativeIntersAd.showAppDetailPage(activity);
            });

            native_inters_dev.setText(appInfo.getDeveloperName());
            // The version is prefixed with the literal label; for example, version name 2.1.0 is
            // shown as 版本:2.1.0.
            native_inters_ver.setText("版本:" + appInfo.getVersionName());
            native_inters_app_name.setText(appInfo.getAppName());

        }
    }
    /**
     * Makes all six app-detail views GONE. It is called in the branch without the download button,
     * so ads there show none of these views.
     */
    private void hideSixElement(){
        Activity activity = SDKPlatform.getInstance().getMainActivity();
        //权限信息
        TextView native_inters_per = (TextView) findId(view, activity, "native_inters_per");
        //隐私信息
        TextView native_inters_pri = (TextView) findId(view, activity, "native_inters_pri");
        //功能介绍
        TextView native_inters_detail = (TextView) findId(view, activity, "native_inters_detail");
        //开发商名称
        TextView native_inters_dev = (TextView) findId(view, activity, "native_inters_dev");
        //版本号
        TextView native_inters_ver = (TextView) findId(view, activity, "native_inters_ver");
        //应用名称
        TextView native_inters_app_name = (TextView) findId(view, activity, "native_inters_app_name");
        native_inters_per.setVisibility(View.GONE);
        native_inters_pri.setVisibility(View.GONE);
        native_inters_detail.setVisibility(View.GONE);
        native_inters_dev.setVisibility(View.GONE);
        native_inters_ver.setVisibility(View.GONE);
        native_inters_app_name.setVisibility(View.GONE);
    }
}
