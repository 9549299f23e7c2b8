// Plain stand-in for the Kuaishou (KS) ad SDK's request scene: the slot id, how many ads, and the extras it carries.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

import java.util.Map;

public class KsScene {
    final long posId;
    final int adNum;
    final String backUrl;
    public final Map<String, String> rewardCallbackExtraData;
    final SplashAdExtraData splashExtraData;

    private KsScene(Builder builder) {
        posId = builder.posId;
        adNum = builder.adNum;
        backUrl = builder.backUrl;
        rewardCallbackExtraData = builder.rewardCallbackExtraData;
        splashExtraData = builder.splashExtraData;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private String backUrl;
        private Map<String, String> rewardCallbackExtraData;
        private SplashAdExtraData splashExtraData;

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

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            this.rewardCallbackExtraData = extraData;
            return this;
        }

        public Builder setSplashExtraData(SplashAdExtraData extraData) {
            this.splashExtraData = extraData;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
