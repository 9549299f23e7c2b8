// Stand-in for the Moxiu splash ad: no Moxiu ad service is reachable, so a fetch fails.
package com.zy.advsdk.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.zy.advsdk.ads.ZYError;

public class ZYSplash {
    private final String posId;
    private final ZYSplashEventListener listener;

    public ZYSplash(Activity activity, String posId, ZYSplashEventListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchOnly() {
        listener.onADFailed(new ZYError(-1, "no Moxiu ad service for " + posId));
    }

    public boolean isValid() {
        return false;
    }

    public int getECPM() {
        return 0;
    }

    public void showAd(ViewGroup container) {
    }

    public void destroy() {
    }
}
