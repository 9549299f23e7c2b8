// Stand-in for the Kuaishou ad SDK's ad request (scene).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    public final long posId;
    public Map<String, String> rewardCallbackExtraData;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            scene.rewardCallbackExtraData = extraData;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
