package com.selvavio.sa.adapter;

/**
 * Told by StarsSdkHelper.initSdk whether the SDK is ready for the adapter's request.
 */
public interface AdLoadCallback {
    void success();

    void onLoadFail(String code, String msg);
}
