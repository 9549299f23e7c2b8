// Plain stand-in for the TopOn (AnyThink) SDK's init callback of a custom network.
package com.anythink.core.api;

public interface MediationInitCallback {
    void onSuccess();

    void onFail(String msg);
}
