// Stand-in for the GroMore manager of a loaded full-screen video.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.List;

public interface MediationFullScreenManager {
    void destroy();

    MediationAdEcpmInfo getBestEcpm();

    List<MediationAdEcpmInfo> getMultiBiddingEcpm();
}
