// Stand-in for the SDK core's platform listener.
package com.lt.sdk.base.listener;

import com.lt.sdk.base.model.UserInfo;
import com.lt.sdk.base.verify.UToken;

public interface ISDKListener {
    void onInitResult(int state, String logStr);

    void onLoginResult(int state, UserInfo userInfo);

    void onLogout();

    void onPayResult(int state, String result);

    void onRedeemResult(String s);

    void onResult(int i, String s);

    void onSwitchAccount(UToken uToken);
}
