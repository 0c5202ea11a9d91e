// Stand-in for the ad network's info on an advertised app; its pages open nothing real, they log.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class AppInfo {

    private final String appName;
    private final String developerName;
    private final String versionName;

    public AppInfo(String appName, String developerName, String versionName) {
        this.appName = appName;
        this.developerName = developerName;
        this.versionName = versionName;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Only logs here; the HMS Ads AppInfo opens the app's permission page.
     */
    public void showPermissionPage(Context context) {
        Log.d("HwAds", "permission page of " + appName);
    }

    public void showPrivacyPolicy(Context context) {
        Log.d("HwAds", "privacy policy of " + appName);
    }
}
