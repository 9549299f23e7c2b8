/*
 * Wraps an FLSpread splash request as a mediation custom splash adapter. loadAd sizes the request
 * from the height extra, builds FLSpread with two listeners and starts the request. The load
 * listener stores the returned SpreadAd, while the display listener forwards show, close, click
 * and failure events. showAd and isReady work on that stored SpreadAd, notifyBiddingResult on the
 * FLSpread itself, and destroyAd releases both.
 */
package com.fl.saas.s2s.tobid;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.fl.saas.adx.api.FLSpread;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewSpreadListener;
import com.fl.saas.adx.base.interfaces.SpreadLoadListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.DeviceUtil;
import com.fl.saas.adx.util.LogcatUtil;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomSplashAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class FLToBidSplashAdapter extends WMCustomSplashAdapter {
    private static final String TAG = CommConstant.getClassTag("FLToBid", FLToBidSplashAdapter.class);
    private FLSpread ydSpread;
    /**
     * Set only when the load listener fires; null before that and after destroyAd, which makes
     * showAd a no-op and isReady false.
     */
    private SpreadLoadListener.SpreadAd mSpreadAd;

    @Override
    public void loadAd(Context context, ViewGroup viewGroup, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        String placementId = (String) serverExtras.get("placementId");
        // fullHeight stays zero without the extra, which keeps the full-screen share of 1.0.
        float fullHeight = 0f;
        float screenPercentage = 1.0f;
        try {
            Object objectHeight = localExtras.get("ad_key_height");
            if (objectHeight != null) {
                fullHeight = Float.parseFloat(String.valueOf(objectHeight));
            }
            // only a share of the screen between 75% and 100% is used, otherwise full screen
            float mobileHeight = DeviceUtil.getMobileHeight();
            // Example: an 1800 height on a 2000 screen gives 0.9 and is kept, while 1200 gives 0.6
            // and 2000 gives 1.0, and both of those fall back to 1.0. A non-numeric extra throws
            // before this point and also leaves 1.0.
            if (mobileHeight > 0 && fullHeight > 0) {
                screenPercentage = fullHeight / mobileHeight;
                screenPercentage = screenPercentage >= 0.75f && screenPercentage < 1.0f ? screenPercentage : 1.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ydSpread = new FLSpread.Builder(context)
                .setKey(placementId)
                .setScreenPercentage(screenPercentage)
                .setSpreadLoadListener(new SpreadLoadListener() {
                    @Override
                    public void onADLoaded(SpreadAd spreadAd) {
                        LogcatUtil.d(TAG, "onADLoaded");
                        mSpreadAd = spreadAd;
                        // The bid price, built from the ad's eCPM string, is reported only when
                        // getBiddingType() returns 1, and always before callLoadSuccess.
                        if (FLToBidSplashAdapter.this.getBiddingType() == 1) {
                            if (mSpreadAd != null) {
                                FLToBidSplashAdapter.this.callLoadBiddingSuccess(new BidPrice(String.valueOf(mSpreadAd.getEcpm())));
                            }
                        }
                        FLToBidSplashAdapter.this.callLoadSuccess();
                    }
                })
                .setSpreadListener(new AdViewSpreadListener() {
                    @Override
                    public void onAdDisplay() {
                        FLToBidSplashAdapter.this.callSplashAdShow();
                    }

                    @Override
                    public void onAdClose() {
                        FLToBidSplashAdapter.this.callSplashAdClosed();
                    }

                    @Override
                    public void onAdClick(String s) {
                        FLToBidSplashAdapter.this.callSplashAdClick();
                    }

                    // Failures reported through the display listener are forwarded as load
                    // failures.
                    @Override
                    public void onAdFailed(FLError adError) {
                        FLToBidSplashAdapter.this.callLoadFail(new WMAdapterError(adError.getCode(), adError.getMsg()));
                    }
                })
                .build();
        ydSpread.requestSpread();
    }

    @Override
    public void showAd(Activity activity, ViewGroup viewGroup, Map<String, Object> localExtras) {
        if (mSpreadAd != null) {
            mSpreadAd.show(viewGroup);
        }
    }

    @Override
    public boolean isReady() {
        return mSpreadAd != null && mSpreadAd.isAdReady();
    }

    @Override
    public void notifyBiddingResult(boolean isWin, String winnerEcpm, Map<String, Object> adapterExtras) {
        super.notifyBiddingResult(isWin, winnerEcpm, adapterExtras);
        try {
            if (ydSpread != null) {
                // The winning eCPM is parsed and truncated, so "8.5" uploads 8; a null or
                // non-numeric value is caught and nothing is uploaded.
                ydSpread.biddingResultUpload(isWin,(int)Float.parseFloat(winnerEcpm),0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyAd() {
        if (ydSpread != null) {
            ydSpread.destroy();
            // Both references are dropped so later isReady, showAd and bidding calls see no ad.
            ydSpread = null;
            mSpreadAd = null;
        }
    }
}
