// Plain stand-in for the Baidu Mobads splash ad: no Baidu ad service is reachable, so a load is answered on the main
// looper with a plain ad (an empty ad place id fails); shown, it is a solid view in the container that reports
// present and exposed, and after a second it leaves the container and reports dismissed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class SplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private boolean ready;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adPlaceId)) {
                    listener.onAdFailed("no ad for an empty ad place id");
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

    public void show(final ViewGroup container) {
        ready = false;
        final View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(60, 60, 200));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        listener.onAdExposed();
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(view);
                listener.onAdDismissed();
            }
        }, 1000);
    }

    public void biddingSuccess(Map<String, Object> info, BiddingListener biddingListener) {
    }

    public void biddingFail(Map<String, Object> info, BiddingListener biddingListener) {
    }

    public void destroy() {
        ready = false;
    }
}
