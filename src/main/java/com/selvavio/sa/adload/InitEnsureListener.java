/*
 * Deferred task that forwards a successful SDK start to the callback held by the wrapped
 * SdkInitCallback, and does nothing when that callback is null.
 */
package com.selvavio.sa.adload;

import com.selvavio.sa.base.BaseEnsureListener;

public final class InitEnsureListener implements BaseEnsureListener {

    public final SdkInitCallback initCallback;

    public InitEnsureListener(SdkInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    @Override
    public void ensure() {
        if (initCallback.callback != null) initCallback.callback.success();
    }
}
