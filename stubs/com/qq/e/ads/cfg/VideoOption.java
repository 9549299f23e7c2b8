// Plain stand-in for the GDT (Tencent) video options of an ad.
package com.qq.e.ads.cfg;

public class VideoOption {
    boolean autoPlayMuted = true;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
