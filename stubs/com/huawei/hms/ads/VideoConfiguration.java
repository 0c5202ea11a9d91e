// Stand-in for the ad network's video options.
package com.huawei.hms.ads;

public class VideoConfiguration {

    public static class Builder {
        /**
         * Settings are ignored here; HMS Ads applies them.
         */
        public Builder setAutoPlayNetwork(int network) {
            return this;
        }

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration();
        }
    }
}
