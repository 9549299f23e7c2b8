/*
 * Adapts an FL interstitial ad to the mediation SDK's custom interstitial slot. loadAd builds an
 * FLInterstitial for the placement id, with a listener that turns FL load, display, click and
 * close events into base-adapter callbacks, and then starts the request. showAd, isReady,
 * notifyBiddingResult and destroyAd all act on that one instance, and each does nothing, or
 * reports not ready, once destroyAd has cleared it. Display, click and close are reported through
 * the base class's video callbacks.
 */
package com.fl.saas.s2s.tobid;

import android.app.Activity;
import android.content.Context;

import com.fl.saas.adx.api.FLInterstitial;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class FLToBidInterstitialAdapter extends WMCustomInterstitialAdapter {

    private final static String TAG = CommConstant.getClassTag("FLToBid", FLToBidInterstitialAdapter.class);

    private FLInterstitial ydInterstitial;

    @Override
    public void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        String mPid = (String) serverExtras.get("placementId");
        // Each call replaces ydInterstitial, so later show and bidding calls act only on the
        // latest request.
        ydInterstitial = new FLInterstitial.Builder(context)
                .setKey(mPid)
                .setInterstitialListener(new AdViewInterstitialListener() {
                    @Override
                    public void onAdFailed(FLError error) {
                        LogcatUtil.d(TAG, "ydInterstitial onAdFailed:" + error.toString());
                        callLoadFail( new WMAdapterError(error.getCode(), error.getMsg()));
                    }

                    @Override
                    public void onAdReady() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdReady");
                        // bidding type 1: report the ad's own eCPM as the bid price
                        if (getBiddingType() == 1 && ydInterstitial != null) {
                            callLoadBiddingSuccess(new BidPrice(String.valueOf(ydInterstitial.getECPM())));
                        }
                        // The bid price is sent before load success; any other bidding type gets
                        // only the load success.
                        callLoadSuccess();
                    }

                    @Override
                    public void onAdDisplay() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdDisplay");
                        callVideoAdShow();
                    }

                    @Override
                    public void onAdClick(String ydChannel) {
                        LogcatUtil.d(TAG, "ydInterstitial onAdClick");
                        callVideoAdClick();
                    }

                    @Override
                    public void onAdClosed() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdClosed");
                        callVideoAdClosed();
                    }
                })
                .build();
        ydInterstitial.requestInterstitial();
    }


    @Override
    public void showAd(Activity activity, HashMap<String, String> showParams, Map<String, Object> localExtras) {
        // Without a loaded instance, for example before loadAd or after destroyAd, the call is
        // silently ignored.
        if (ydInterstitial != null) {
            ydInterstitial.show(activity);
        }
    }


    @Override
    public boolean isReady() {
        // True only while an instance exists and reports itself ready, so it is false after
        // destroyAd.
        return ydInterstitial != null && ydInterstitial.isReady();
    }


    @Override
    public void notifyBiddingResult(boolean isWin, String winnerBidPrice, Map<String, Object> serverExtra) {
        super.notifyBiddingResult(isWin, winnerBidPrice, serverExtra);
        try {
            if (ydInterstitial != null) {
                // The price is truncated to an int, so "8.9" sends 8. A null or unparsable price
                // throws and is caught before anything is uploaded, and the base class has already
                // been notified either way.
                ydInterstitial.biddingResultUpload(isWin, (int) Float.parseFloat(winnerBidPrice), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyAd() {
        if (ydInterstitial != null) {
            ydInterstitial.destroy();
            ydInterstitial = null;
        }
    }
}
