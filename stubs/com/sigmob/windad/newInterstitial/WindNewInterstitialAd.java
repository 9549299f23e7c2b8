// Plain stand-in for the Sigmob interstitial: no Sigmob ad service is reachable, so a load is answered on the main
// looper with a plain ad (price 0; a placement id is needed, else error 600100); shown, it draws nothing and
// reports show, then close.
package com.sigmob.windad.newInterstitial;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;
import java.util.Map;

public class WindNewInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;
    private boolean ready;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (TextUtils.isEmpty(request.placementId)) {
                    listener.onInterstitialAdLoadError(new WindAdError(600100, "placement id is empty"), request.placementId);
                    return;
                }
                ready = true;
                listener.onInterstitialAdPreLoadSuccess(request.placementId);
                listener.onInterstitialAdLoadSuccess(request.placementId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getEcpm() {
        return "0";
    }

    public void show(HashMap<String, String> options) {
        ready = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onInterstitialAdShow(request.placementId);
                listener.onInterstitialAdClosed(request.placementId);
            }
        });
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
    }

    public void destroy() {
        listener = null;
    }
}
