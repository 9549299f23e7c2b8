// Plain stand-in for the Dydroid interstitial: no Dydroid ad service is reachable, so a load is answered on the main
// looper with a plain ad (a position id is needed, else error 40001); shown, it draws nothing and plays through.
package com.dydroid.ads.c.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.VideoConfig;

public class InterstitialAdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final InterstitialADListener listener;

    public InterstitialAdLoader(Activity activity, String posId, VideoConfig config, InterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) listener.onADError(new ADError(40001, "no ad for an empty position id"));
                else listener.onAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onAdExposure();
                listener.onAdVideoPlay();
                listener.onAdVideoComplete();
                listener.onAdDismissed();
            }
        });
    }
}
