// Plain stand-in for the TopOn (AnyThink) rewarded video: no TopOn service is reachable, so a load is answered on
// the main looper with a plain ad (price 0; a placement id is needed, else error 3001); shown, it draws nothing and
// plays through (start, end, reward, close).
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdInfoFactory;

import java.util.Map;

public class ATRewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private Map<String, Object> localExtra;
    private ATRewardVideoListener listener;
    private ATAdInfo adInfo;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (TextUtils.isEmpty(placementId)) {
                    listener.onRewardedVideoAdFailed(new AdError("3001", "placement id is empty"));
                    return;
                }
                adInfo = AdInfoFactory.plain();
                listener.onRewardedVideoAdLoaded();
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
                if (listener == null) return;
                listener.onRewardedVideoAdPlayStart(shown);
                listener.onRewardedVideoAdPlayEnd(shown);
                listener.onReward(shown);
                listener.onRewardedVideoAdClosed(shown);
            }
        });
    }
}
