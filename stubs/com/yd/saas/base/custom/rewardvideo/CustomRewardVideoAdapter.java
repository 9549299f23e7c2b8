// Stand-in for the Mediatom (YD SaaS) mediation's base of a custom rewarded-video adapter: the host sets the two listeners and hears the adapter's calls.
package com.yd.saas.base.custom.rewardvideo;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public abstract class CustomRewardVideoAdapter {

    public interface LoadListener {
        void onAdDataLoaded();

        void onAdLoadError(String code, String message);
    }

    public interface ImpressionEventListener {
        void onRewardedVideoAdPlayStart();

        void onRewardedVideoAdPlayEnd();

        void onReward();

        void onRewardedVideoAdClosed();

        void onRewardedVideoAdPlayClicked();
    }

    public LoadListener mLoadListener;
    public ImpressionEventListener mImpressionEventListener;
    private int ecpm;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract boolean isVideoReady();

    public abstract void show(Activity activity);

    public abstract void biddingResult(boolean success, int winBidPrice, int lossWinBidPrice, int lossCode);

    public void setECPM(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public void destroy() {
    }
}
