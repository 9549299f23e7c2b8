// Stand-in for the GroMore manager of a loaded full-screen video.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager {
    void destroy();
}
