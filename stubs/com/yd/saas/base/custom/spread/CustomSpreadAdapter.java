// Stand-in for the Mediatom (YD SaaS) mediation's base of a custom splash (spread) adapter: the host sets the two listeners and hears the adapter's calls.
package com.yd.saas.base.custom.spread;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

public abstract class CustomSpreadAdapter {

    public interface LoadListener {
        void onAdDataLoaded();

        void onAdLoadError(String code, String message);
    }

    public interface ImpressionListener {
        void onSplashAdShow();

        void onSplashAdClicked();

        void onSplashAdDismiss();
    }

    public LoadListener mLoadListener;
    public ImpressionListener mImpressionListener;
    private int ecpm;

    public abstract void loadCustomNetworkAd(Activity activity, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void show(ViewGroup container);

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
