// Stand-in for the SDK core's ad config: flags, switches, ad ids and intervals, all on by default.
package com.lt.sdk.base.control;

import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdType;

import java.util.EnumSet;
import java.util.Set;

public class AdControl {

    private static AdControl instance;

    public boolean intersFlag = true;
    public boolean videoFlag = true;
    public final Set<AdType> usEbSlots = EnumSet.allOf(AdType.class);
    public final Set<AdInstType> switchesOff = EnumSet.noneOf(AdInstType.class);
    public int nativeInters2Rate = 50;
    public long videoIntervalMillis = 60_000;

    public static AdControl getInstance() {
        if (instance == null)
            instance = new AdControl();
        return instance;
    }

    public boolean getSwitchByAdInstType(AdInstType type) {
        return !switchesOff.contains(type);
    }

    public String getAdId(AdInstType type) {
        return "lt_" + type.name();
    }
}
