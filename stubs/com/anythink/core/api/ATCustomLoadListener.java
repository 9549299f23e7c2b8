// Plain stand-in for the TopOn (AnyThink) SDK's load callback that a custom network adapter reports to.
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdCacheLoaded();

    void onAdLoadError(String code, String msg);
}
