// Stand-in for the SDK core's ad result: the slot's type and whether a reward was earned.
package com.lt.sdk.base.model;

public class AdParams {

    private final AdType type;
    private final boolean reward;

    public AdParams(AdType type, boolean reward) {
        this.type = type;
        this.reward = reward;
    }

    public AdType getType() {
        return type;
    }

    public boolean isReward() {
        return reward;
    }
}
