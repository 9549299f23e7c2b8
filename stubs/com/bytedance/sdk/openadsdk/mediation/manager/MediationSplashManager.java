// Stand-in for the GroMore manager of a loaded splash.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    void destroy();
}
