// Stand-in for the ad network's download states.
package com.huawei.hms.ads;

public enum AppDownloadStatus {
    DOWNLOADING, PAUSE, INSTALLING, INSTALLED
}
