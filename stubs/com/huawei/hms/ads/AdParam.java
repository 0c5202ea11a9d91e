// Stand-in for the ad network's ad request.
package com.huawei.hms.ads;

public class AdParam {

    public static class Builder {
        public Builder setSupportTemplate(boolean supportTemplate) {
            return this;
        }

        public AdParam build() {
            return new AdParam();
        }
    }
}
