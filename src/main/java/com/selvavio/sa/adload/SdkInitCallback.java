/*
 * Receives the ad SDK's start result. On success it records the app id and initialized flag in
 * SharedState and posts the success notification to the main thread through InitEnsureListener. On
 * failure it notifies the callback with an empty code and clears the initialized flag.
 */
package com.selvavio.sa.adload;

import com.selvavio.sa.util.SharedState;
import com.selvavio.sa.util.ThreadUtils2;
import com.selvavio.sy.api.SYAdSdkInitCallback;

public final class SdkInitCallback implements SYAdSdkInitCallback {

    public final InitCallback2 callback;

    public final String appId;

    public SdkInitCallback(InitCallback2 callback, String appId) {
        this.callback = callback;
        this.appId = appId;
    }

    @Override
    public void onSuccess() {
        // InitEnsureListener calls callback.success on the main thread and skips it when callback
        // is null.
        ThreadUtils2.runOnMainThread(new InitEnsureListener(this));
        SharedState.state.appId = appId;
        SharedState.state.initialized = true;
    }

    @Override
    public void onFail(int code, String msg) {
        // The numeric SDK code is dropped and an empty string is passed instead. Unlike the
        // success path, there is no null check on callback here.
        this.callback.onFail("", msg);
        SharedState.state.initialized = false;
    }
}
