// Plain stand-in for the TopOn (AnyThink) splash: no TopOn service is reachable, so a load is answered on the main
// looper with a plain ad (price 0; an empty placement id answers error 3001); shown, it is a solid view in the
// container that reports show, and after a second it leaves the container and reports dismiss.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdInfoFactory;

public class ATSplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    private ATAdInfo adInfo;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onNoAdError(new AdError("3001", "placement id is empty"));
                    return;
                }
                adInfo = AdInfoFactory.plain();
                listener.onAdLoaded(false);
            }
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo != null, adInfo);
    }

    public void show(Activity activity, final ViewGroup container) {
        final ATAdInfo shown = adInfo;
        adInfo = null;
        final View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(150, 50, 120));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(shown);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(view);
                listener.onAdDismiss(shown, new ATSplashAdExtraInfo());
            }
        }, 1000);
    }
}
