// Stand-in for the CSJ SDK's load type of a request (the app asks for a plain load).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
