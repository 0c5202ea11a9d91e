/*
 * Connects a Unity game's native code to the ad and payment SDK. Native code calls onJniCall from
 * any thread, and a main-looper handler passes the message through methodForward to callJava.
 * callJava maps a string key to a banner, interstitial or rewarded-video request. onCreate
 * registers this activity with native code, starts the SDK with a payment listener that consumes
 * successful orders, and adds an ad listener that reports video results back through rewardEnd or
 * rewardFail.
 */
package com.kk.boot;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.listener.IAdListener;
import com.lt.sdk.base.listener.ISDKListener;
import com.lt.sdk.base.model.AdParams;
import com.lt.sdk.base.model.AdType;
import com.lt.sdk.base.model.UserInfo;
import com.lt.sdk.base.pub.SDKAdPlatform;
import com.lt.sdk.base.pub.SDKPlatform;
import com.lt.sdk.base.verify.UToken;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class KkActivity extends UnityPlayerActivity {

    static {
        // The static initializer loads the library when the class is first used, so it is in place
        // before any native method below runs.
        System.loadLibrary("native-lib");
    }

    /**
     * Bound to the main looper, so the ad calls made in callJava run on the UI thread whatever
     * thread queued the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            methodForward(msg.what, msg.obj);
        }
    };

    /**
     * Only messages whose what equals this value reach callJava. onJniCall passes cmd through
     * unchanged, so native code must send 1000 for a key to take effect.
     */
    private static final int MSG_JAVA_CALL = 1000;

    public native void registerCallBack(Object object, AssetManager assetManager);

    public native void rewardEnd();

    public native void rewardFail();

    /**
     * Only wraps cmd and param in a Message and queues it, so it can be called from a native
     * thread. For example, onJniCall(1000, "page_shop") ends in callJava("page_shop"), while
     * onJniCall(5, "page_shop") is dropped in methodForward.
     */
    public void onJniCall(int cmd, String param){
        Message message = new Message();
        message.what = cmd;
        message.obj = param;
        handler.sendMessage(message);
    }

    private void callJava(String key){
        Log.d("kk", key);
        // Unknown keys do nothing. page_index shows banner slot 0. The interstitial keys show an
        // ad only while getIntersFlag is true, and ShowRewardedAd starts a video only while
        // getVideoFlag is true, so a request can be skipped without any callback to native code.
        switch(key){
            case "click_settings":
                if(SDKAdPlatform.getInstance().getIntersFlag())
                    SDKAdPlatform.getInstance().showInters();
                break;

            case "page_index":
                SDKAdPlatform.getInstance().showBanner(0);
                break;

            case "page_completed":
                if(SDKAdPlatform.getInstance().getIntersFlag())
                    SDKAdPlatform.getInstance().showInters();
                break;

            case "page_tasks":
                if(SDKAdPlatform.getInstance().getIntersFlag())
                    SDKAdPlatform.getInstance().showInters();
                break;

            case "page_level":
                if(SDKAdPlatform.getInstance().getIntersFlag())
                    SDKAdPlatform.getInstance().showInters();
                break;

            case "page_shop":
                if(SDKAdPlatform.getInstance().getIntersFlag())
                    SDKAdPlatform.getInstance().showInters();
                break;

            case "page_stop":
                if(SDKAdPlatform.getInstance().getIntersFlag())
                    SDKAdPlatform.getInstance().showInters();
                break;

            case "ShowRewardedAd":
                if(SDKAdPlatform.getInstance().getVideoFlag())
                    SDKAdPlatform.getInstance().showVideo();
                break;

        }
    }

    private void methodForward(int what, Object object){
        if(what == MSG_JAVA_CALL){
            callJava((String) object);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before content is set, so it goes ahead of
        // super.onCreate, where the Unity player sets up its content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Runs before initSDK and addAdListener, so native code is registered before rewardEnd or
        // rewardFail can be called.
        registerCallBack(this, getAssets());
        SDKPlatform.getInstance().initSDK(this, new ISDKListener() {
            @Override
            public void onInitResult(int state, String logStr) {

            }

            @Override
            public void onLoginResult(int state, UserInfo userInfo) {

            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onPayResult(int state, String result) {
                Log.e("客户端支付回调");
                String orderId;
                String productId;
                boolean payResult = false;
                try {
                    // A malformed result string becomes a RuntimeException thrown out of the
                    // callback, and no order is consumed. optString gives an empty string for a
                    // missing key and optInt gives 0, so a result with no payResult field counts
                    // as success.
                    JSONObject resultJsonObject = new JSONObject(result);
                    //订单id
                    orderId = resultJsonObject.optString("orderId");
                    //游戏通知的支付id
                    productId = resultJsonObject.optString("productId");
                    payResult = resultJsonObject.optInt("payResult") == 0;

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                Log.e("onPayResult:" + result);
                // Only successful payments are consumed, and an unknown productId is still
                // consumed after the default log. Example:
                // {"orderId":"A1","productId":"testProductId","payResult":0} logs the test item
                // and then consumes order A1.
                if (payResult) {
                    switch (productId) {
                        case "testProductId":
                            Log.i("下发测试道具");
                            break;
                        case "testProductId1":
                            Log.i("下发测试道具1");
                            break;
                        case "testProductId2":
                            Log.i("下发测试道具2");
                            break;
                        default:
                            Log.i("不存在该商品");
                            break;
                    }
                    SDKPlatform.getInstance().consumeOrder(orderId);
                    Log.e("确定完成订单:" + orderId);
                }
            }

            @Override
            public void onRedeemResult(String s) {

            }

            @Override
            public void onResult(int i, String s) {

            }

            @Override
            public void onSwitchAccount(UToken uToken) {

            }
        });

        //可修改广告的回调
        SDKAdPlatform.getInstance().addAdListener(new IAdListener() {
            @Override
            public void onResult(int state, AdParams params) {
                // Other states are ignored. Each case also checks the ad type, so a 1004 result
                // for a non-video ad does nothing.
                switch (state) {
                    //插屏关闭
                    case 1002:
                        if(AdType.Inters == params.getType()){
                            Log.e("插屏关闭回调");
                        }
                        break;
                    //视频关闭
                    case 1004:
                        if(AdType.Video == params.getType()) {
                            if (params.isReward()) {
                                rewardEnd();
                                Log.e("视频广告回调 true");
                            } else {
                                rewardFail();
                                Log.e("视频广告回调 false");
                            }
                        }
                        break;
                }
            }
        });

        //打开banner
        SDKAdPlatform.getInstance().showBanner(0);

    }

    @Override
    protected void onStart() {
        // Each lifecycle override informs the SDK first and then calls super.
        SDKPlatform.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        SDKPlatform.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        SDKPlatform.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onPause() {
        SDKPlatform.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        SDKPlatform.getInstance().onResume();
        super.onResume();
    }

    @Override
    protected void onRestart() {
        SDKPlatform.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("onKeyDown, keyCode:"+keyCode);
        // super.onKeyDown is never called and false is returned for every key, so this method
        // reports no key as handled. Back only opens the SDK's exit dialog, with an empty
        // callback.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            //退出弹窗
            SDKPlatform.getInstance().exit(() -> {

            });
        }
        return false;
    }

}
