// Stand-in for the Kuaishou ad SDK's loader: no Kuaishou ad service is reachable, so every load fails.
package com.kwad.sdk.api;

import java.util.List;

public class KsLoadManager {

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        listener.onError(-1, "no Kuaishou ad service for " + scene.posId);
    }
}
