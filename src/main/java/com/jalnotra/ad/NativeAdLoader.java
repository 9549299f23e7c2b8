package com.jalnotra.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalnotra.interfaces.NativeAdCallback;

/**
 * The network's native ads. A plain stand-in for the network's service: it has no native ads,
 * so each request ends in onNativeAdReceiveFailed("NO_FILL") on the main looper.
 */
public class NativeAdLoader {
    private NativeAdCallback callback;

    public NativeAdLoader(Context context, String appId, String posId) {
    }

    public void setNativeAdCallBack(NativeAdCallback callback) {
        this.callback = callback;
    }

    public void setBrowserType(int type) {
    }

    public void setNativeSize(int width, int height) {
    }

    public void setAdAct(int act) {
    }

    public void requestAd(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onNativeAdReceiveFailed("NO_FILL");
            }
        });
    }

    public void destroyNativeAd() {
        callback = null;
    }
}
