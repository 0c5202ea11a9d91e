package com.lt.sdk.ad.huawei;

import com.huawei.hms.ads.nativead.NativeAd;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdParams;
import com.lt.sdk.base.pub.SDKAdPlatform;

/**
 * Base of the Huawei ad adapters. show and hide run the subclass's doShow and doHide, and a close is
 * reported to the SDK's ad listeners with the slot the ad fills.
 */
public abstract class HuaweiAdHandle {

    protected String adId;
    protected AdInstType type;
    protected NativeAd huaweiNativeAd;
    //广告校验失败时禁用sc
    protected boolean banSc;
    private boolean showing;

    public void show() {
        if (!showing)
            doShow();
    }

    public void hide() {
        if (showing)
            doHide();
    }

    protected void doShow() {
        Log.d(type + " show, adId:" + adId);
    }

    protected void doHide() {
        Log.d(type + " hide");
    }

    protected void onShow(boolean success, String msg) {
        showing = success;
        if (success)
            Log.d(type + " onShow, banSc:" + banSc);
        else
            Log.e(type + " onShow failed: " + msg);
    }

    protected void onClick() {
        Log.d(type + " onClick");
    }

    protected void onClose() {
        Log.d(type + " onClose");
        SDKAdPlatform.getInstance().onResult(1002, new AdParams(type.getAdType(), false));
    }

    protected void onHide() {
        showing = false;
        Log.d(type + " onHide");
    }
}
