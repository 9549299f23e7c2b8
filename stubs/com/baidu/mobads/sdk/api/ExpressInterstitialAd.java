// Plain stand-in for the Baidu Mobads express interstitial: no Baidu ad service is reachable, so a load is answered
// on the main looper with a plain ad (an empty ad place id answers "no ad"); shown, it draws nothing and reports
// exposure, then close.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

public class ExpressInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean dialogFrame;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setDialogFrame(boolean dialogFrame) {
        this.dialogFrame = dialogFrame;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (TextUtils.isEmpty(adPlaceId)) {
                    listener.onNoAd(-1, "no ad for an empty ad place id");
                    return;
                }
                ready = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getECPMLevel() {
        return "";
    }

    public void show(Activity activity) {
        ready = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onADExposed();
                listener.onAdClose();
            }
        });
    }

    public void biddingSuccess(Map<String, Object> info, BiddingListener biddingListener) {
    }

    public void biddingFail(Map<String, Object> info, BiddingListener biddingListener) {
    }

    public void destroy() {
        ready = false;
    }
}
