// Stand-in for the Milavex ad service: native requests find no fill (no context is handed to draw an ad); no server is called.
package com.milavex.sdk.api;

import android.os.Handler;
import android.os.Looper;

public class NativeUnifiedAd {
    private final AdRequest request;
    private final NativeAdLoadListener listener;

    public NativeUnifiedAd(AdRequest request, NativeAdLoadListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(new AdError(40004, "no fill for native ads")));
    }
}
