// Plain stand-in for the TopOn (AnyThink) interstitial: no TopOn service is reachable, so a load is answered on the
// main looper with a plain ad (price 0; an empty placement id answers error 3001); shown, it draws nothing and
// reports show and close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdInfoFactory;

public class ATInterstitial {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdInfo adInfo;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (TextUtils.isEmpty(placementId)) {
                    listener.onInterstitialAdLoadFail(new AdError("3001", "placement id is empty"));
                    return;
                }
                adInfo = AdInfoFactory.plain();
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo != null, adInfo);
    }

    public void show(Activity activity) {
        final ATAdInfo shown = adInfo;
        adInfo = null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || shown == null) return;
                listener.onInterstitialAdShow(shown);
                listener.onInterstitialAdClose(shown);
            }
        });
    }
}
