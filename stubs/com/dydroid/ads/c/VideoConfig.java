// Plain stand-in for the Dydroid ad SDK's video settings: it keeps what the caller sets.
package com.dydroid.ads.c;

public class VideoConfig {
    public int videoPlayPolicy;
    public int autoPlayPolicy;
    public boolean autoPlayMuted;
    public boolean needProgressBar;
    public boolean enableUserControl;
    public boolean enableDetailPage;

    public static class Builder {
        private final VideoConfig config = new VideoConfig();

        public Builder setVideoPlayPolicy(int policy) {
            config.videoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            config.autoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            config.autoPlayMuted = muted;
            return this;
        }

        public Builder setNeedProgressBar(boolean need) {
            config.needProgressBar = need;
            return this;
        }

        public Builder setEnableUserControl(boolean enable) {
            config.enableUserControl = enable;
            return this;
        }

        public Builder setEnableDetailPage(boolean enable) {
            config.enableDetailPage = enable;
            return this;
        }

        public VideoConfig build() {
            return config;
        }
    }
}
