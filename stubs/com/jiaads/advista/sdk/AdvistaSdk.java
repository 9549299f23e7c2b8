// Plain stand-in for the AdVista SDK's entry: no AdVista ad service is reachable, so a load is answered on the main
// looper with a plain ad (price 0) for a non-empty slot id (else error 4001).
package com.jiaads.advista.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.jiaads.advista.mob.ad.TemplateAd;
import com.jiaads.advista.mob.ad.listener.AdListener;
import com.jiaads.advista.mob.ad.listener.RewardAdListener;

public class AdvistaSdk {
    private static final AdvistaSdk INSTANCE = new AdvistaSdk();

    public static AdvistaSdk getInstance() {
        return INSTANCE;
    }

    public void loadRewardVideoAd(Activity activity, AdLoadParams params, RewardAdListener listener) {
        load(params, listener);
    }

    public void loadInterstitialAd(Activity activity, AdLoadParams params, AdListener listener) {
        load(params, listener);
    }

    public void loadSplashAd(Activity activity, AdLoadParams params, AdListener listener) {
        load(params, listener);
    }

    public void loadNativeAd(Activity activity, AdLoadParams params, AdListener listener) {
        load(params, listener, new TemplateAd(activity, listener));
    }

    private void load(AdLoadParams params, AdListener listener) {
        load(params, listener, new TemplateAd(listener));
    }

    private void load(AdLoadParams params, AdListener listener, TemplateAd ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (params.sposId == null || params.sposId.isEmpty()) {
                listener.onLoadError(4001, "no ad for an empty slot id");
                return;
            }
            listener.onAdLoaded(ad);
            listener.onResourceReady();
        });
    }
}
