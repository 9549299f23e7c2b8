// Stand-in for the GroMore manager of a loaded feed or draw ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isExpress();
}
