// Plain stand-in for the Kuaishou (KS) ad SDK's request scene: the slot id and how many ads.
package com.kwad.sdk.api;

public class KsScene {
    final long posId;
    final int adNum;
    final String backUrl;

    private KsScene(Builder builder) {
        posId = builder.posId;
        adNum = builder.adNum;
        backUrl = builder.backUrl;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private String backUrl;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder setBackUrl(String backUrl) {
            this.backUrl = backUrl;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
