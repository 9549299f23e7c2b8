// Plain stand-in for the AdVista SDK's control of one loaded ad: shown, it draws nothing and reports exposure, for a
// rewarded video the valid reward, and close.
package com.jiaads.advista.mob.ad;

import android.os.Handler;
import android.os.Looper;

import com.jiaads.advista.mob.ad.listener.AdListener;
import com.jiaads.advista.mob.ad.listener.RewardAdListener;
import com.jiaads.advista.mob.ad.listener.RewardInfo;
import com.jiaads.advista.mob.view.BaseAdView;

public class AdControllerProxy {
    private final AdListener listener;
    private boolean ready = true;
    BaseAdView adView;

    AdControllerProxy(AdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public BaseAdView getAdView() {
        return adView;
    }

    public int getECPM() {
        return 0;
    }

    public void showAd() {
        if (!ready) {
            listener.onShowError(4002, "no ad to show");
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdExposure();
            if (listener instanceof RewardAdListener) ((RewardAdListener) listener).onRewardVerify(new RewardInfo(true));
            listener.onAdClosed();
        });
    }

    public void closeAd() {
        ready = false;
    }
}
