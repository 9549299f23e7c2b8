// Plain stand-in for the Sigmob splash: no Sigmob ad service is reachable, so a load is answered on the main looper
// with a plain ad (price 0; a placement id is needed, else error 600100); shown, it is a solid view in the container
// that reports show, and after a second it leaves the container and reports close.
package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindSplashAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(request.placementId)) {
                    listener.onSplashAdLoadFail(new WindAdError(600100, "placement id is empty"), request.placementId);
                    return;
                }
                ready = true;
                listener.onSplashAdLoadSuccess(request.placementId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getEcpm() {
        return "0";
    }

    public void show(final ViewGroup container) {
        ready = false;
        final View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(40, 90, 160));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdShow(request.placementId);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(view);
                listener.onSplashAdClose(request.placementId);
            }
        }, 1000);
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
    }

    public void destroy() {
        ready = false;
    }
}
