package com.fl.saas.adx.api;

// Stand-in for the FunLink ad service: no FunLink server is reachable, so a native request is answered on the main looper with one plain express ad (price 0).

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeLoadListener;
import com.fl.saas.adx.base.exception.FLError;

public final class FLSDK {
    private FLSDK() {
    }

    public static void loadMixNative(Context context, AdParams params, NativeLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (params == null || TextUtils.isEmpty(params.getKey())) {
                listener.onAdFailed(new FLError(-1, "key is empty"));
                return;
            }
            listener.onNativeAdLoaded(new NativeAd(context));
        });
    }
}
