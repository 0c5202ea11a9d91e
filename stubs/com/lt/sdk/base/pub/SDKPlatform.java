// Stand-in for the SDK core's platform: init, billing that answers unpaid (a test may set paid), exit dialog, lifecycle log.
package com.lt.sdk.base.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.listener.ISDKListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SDKPlatform {

    private static SDKPlatform instance;

    private Activity mainActivity;
    private ISDKListener listener;
    private int orderCount;
    public final Map<String, String> orders = new LinkedHashMap<>();
    public boolean paid;

    public interface IExitListener {
        void onExit();
    }

    public static SDKPlatform getInstance() {
        if (instance == null)
            instance = new SDKPlatform();
        return instance;
    }

    public void initSDK(Activity activity, ISDKListener listener) {
        Log.d("SDK init with " + activity.getClass().getName());
        mainActivity = activity;
        this.listener = listener;
        listener.onInitResult(1, "init success");
        for (String orderId : new ArrayList<>(orders.keySet()))
            report(orderId);
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public void pay(String productId) {
        String orderId = "order" + (++orderCount);
        orders.put(orderId, productId);
        if (listener != null)
            report(orderId);
    }

    private void report(String orderId) {
        int payResult = paid ? 0 : 1;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("orderId", orderId);
        result.put("productId", orders.get(orderId));
        result.put("payResult", payResult);
        listener.onPayResult(payResult, new JSONObject(result).toString());
    }

    public void consumeOrder(String orderId) {
        Log.d("SDK consumeOrder " + orderId + ": " + orders.remove(orderId));
    }

    public void exit(IExitListener callback) {
        new AlertDialog.Builder(mainActivity)
                .setMessage("退出游戏?")
                .setPositiveButton("退出", (dialog, which) -> {
                    callback.onExit();
                    mainActivity.finish();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void onStart() {
        Log.d("SDK onStart");
    }

    public void onResume() {
        Log.d("SDK onResume");
    }

    public void onPause() {
        Log.d("SDK onPause");
    }

    public void onStop() {
        Log.d("SDK onStop");
    }

    public void onRestart() {
        Log.d("SDK onRestart");
    }

    public void onDestroy() {
        Log.d("SDK onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("SDK onActivityResult " + requestCode + " " + resultCode);
    }
}
