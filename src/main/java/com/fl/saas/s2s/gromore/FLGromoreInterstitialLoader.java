/*
 * Wraps an FL interstitial ad in the GroMore mediation custom-loader contract. load builds an
 * FLInterstitial for the mediation slot id and requests it, and the listener turns FL callbacks
 * into the base class's call* notifications. The built ad sits in a field that isReadyCondition,
 * showAd, receiveBidResult and onDestroy all read, so they only act after load has run and before
 * onDestroy clears it. Under client bidding the ad's eCPM goes out with the load success, and the
 * auction outcome is later sent back to the FL ad.
 */
package com.fl.saas.s2s.gromore;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.fl.saas.adx.api.FLInterstitial;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.DeviceUtil;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Map;

public class FLGromoreInterstitialLoader extends MediationCustomInterstitialLoader {
    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreInterstitialLoader.class);

    private FLInterstitial ydInterstitial;
    /**
     * Set on the first onAdDisplay and never reset, so the mediation layer gets at most one show
     * notification per loader even if the FL ad reports display again.
     */
    private boolean hasBackDisplay = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig iMediation) {
        String slotId = iMediation.getADNNetworkSlotId();
        ydInterstitial = new FLInterstitial.Builder(context).setKey(slotId).setInterstitialListener(new AdViewInterstitialListener() {
            public void onAdFailed(FLError flError) {
                LogcatUtil.d(TAG, "ydInterstitial onAdFailed:" + flError.toString());
                callLoadFail(flError.getCode(), flError.getMsg());
            }

            public void onAdReady() {
                LogcatUtil.d(TAG, "ydInterstitial onAdReady");
                // Client bidding reports the FL eCPM as the bid, and a negative value such as -1
                // is clamped to 0 so no negative price reaches the auction.
                if (isClientBidding()) {
                    double biddingPrice = ydInterstitial.getECPM();
                    if (biddingPrice < 0) {
                        biddingPrice = 0;
                    }
                    callLoadSuccess(biddingPrice);
                } else {
                    callLoadSuccess();
                }
            }

            public void onAdDisplay() {
                LogcatUtil.d(TAG, "ydInterstitial onAdDisplay");
                if (!hasBackDisplay) {
                    hasBackDisplay = true;
                    callInterstitialShow();
                }
            }

            public void onAdClick(String s) {
                LogcatUtil.d(TAG, "ydInterstitial onAdClick");
                callInterstitialAdClick();
            }

            public void onAdClosed() {
                LogcatUtil.d(TAG, "ydInterstitial onAdClosed");
                callInterstitialClosed();
            }
        }).build();
        ydInterstitial.requestInterstitial();
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (ydInterstitial != null && ydInterstitial.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onDestroy() {
        if (ydInterstitial != null) {
            ydInterstitial.destroy();
            ydInterstitial = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        try {
            if (ydInterstitial != null) {
                // The winning price is cast to int, so 15.8 becomes 15, and the third argument is
                // always 0. The surrounding try swallows any exception, so bid reporting cannot
                // throw into the caller.
                ydInterstitial.biddingResultUpload(win, (int) winnerPrice, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The null check runs later on the UI thread, so if onDestroy lands first the show does
        // nothing.
        DeviceUtil.postUI(() -> {
            if (ydInterstitial != null) {
                ydInterstitial.show(activity);
            }
        });
    }

    public boolean isClientBidding() {
        // Bidding type 1 is what this code treats as client bidding, and any other value takes the
        // plain callLoadSuccess path.
        return getBiddingType() == 1;
    }
}
