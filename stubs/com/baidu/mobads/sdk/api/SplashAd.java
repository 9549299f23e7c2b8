// Stand-in for the Baidu Mobads splash ad: no Baidu ad service is reachable, so a load fails.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd {
    private final String adPlaceId;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        listener.onAdFailed("no Baidu ad service for " + adPlaceId);
    }

    public boolean isReady() {
        return false;
    }

    public String getECPMLevel() {
        return "";
    }

    public void show(ViewGroup container) {
    }

    public void destroy() {
    }
}
