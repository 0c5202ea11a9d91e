// Stand-in for the SDK core's ad kinds, each with the slot it fills.
package com.lt.sdk.base.model;

public enum AdInstType {
    NativeInters(AdType.Inters), NativeBig(AdType.Inters), Video(AdType.Video);

    private final AdType adType;

    AdInstType(AdType adType) {
        this.adType = adType;
    }

    public AdType getAdType() {
        return adType;
    }
}
