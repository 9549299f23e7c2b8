// Stand-in for the Moxiu interstitial: no Moxiu ad service is reachable, so a load fails.
package com.zy.advsdk.ads.interstitial;

import android.app.Activity;

import com.zy.advsdk.ads.ZYError;

public class ZYInterstitial {
    private final String posId;
    private final ZYInterstitialEventListener listener;

    public ZYInterstitial(Activity activity, String posId, ZYInterstitialEventListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        listener.onError(new ZYError(-1, "no Moxiu ad service for " + posId));
    }

    public int getECPM() {
        return 0;
    }

    public void showAD(Activity activity) {
    }

    public void destroy() {
    }
}
