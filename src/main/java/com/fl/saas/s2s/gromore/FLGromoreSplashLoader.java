/*
 * Wraps an FL splash (spread) ad in the GroMore custom splash loader. load works out a screen
 * percentage from the slot's accepted height, builds an FLSpread with a load listener and a
 * display listener, and requests it. The load listener stores the returned SpreadAd, which showAd
 * and isReadyCondition rely on. The FLSpread itself supplies the eCPM and receives the bid result,
 * and onDestroy releases both.
 */
package com.fl.saas.s2s.gromore;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.fl.saas.adx.api.FLSpread;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewSpreadListener;
import com.fl.saas.adx.base.interfaces.SpreadLoadListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.DeviceUtil;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Map;

public class FLGromoreSplashLoader extends MediationCustomSplashLoader {
    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreSplashLoader.class);
    /**
     * Non-null only between onADLoaded and onDestroy. Readiness is judged by this field alone.
     */
    private SpreadLoadListener.SpreadAd mSpreadAd;
    private FLSpread ydSpread;
    private boolean hasBackDisplay = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig iMediation) {
        String slotId = iMediation.getADNNetworkSlotId();
        float screenPercentageFinal = 1F;
        try {
            // Despite its name, this holds the accepted express height, which is compared with the
            // device height converted from px to dip.
            float imgAcceptedWidth = adSlot.getExpressViewAcceptedHeight();
            float mobileHeight = DeviceUtil.px2dip(DeviceUtil.getMobileHeight());
            if (mobileHeight > 0 && imgAcceptedWidth > 0) {
                // For example, 600 accepted over an 800 dip screen gives 0.75 and is kept, while
                // 900 over 800 gives 1.125 and the value stays at 1. A zero height or any
                // exception also keeps 1.
                float screenPercentage = imgAcceptedWidth / mobileHeight;
                // only a screenPercentage within [0.75, 1) is used
                if (screenPercentage >= 0.75 && screenPercentage < 1) {
                    screenPercentageFinal = screenPercentage;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ydSpread = new FLSpread.Builder(context).setKey(slotId).setScreenPercentage(screenPercentageFinal).setSpreadLoadListener(new SpreadLoadListener() {
            @Override
            public void onADLoaded(SpreadAd spreadAd) {
                LogcatUtil.d(TAG, "onADLoaded");
                mSpreadAd = spreadAd;
                if (isClientBidding()) {
                    // The price comes from the FLSpread, not the SpreadAd, and a negative eCPM is
                    // reported as 0.
                    double biddingPrice = ydSpread.getECPM();
                    if (biddingPrice < 0) {
                        biddingPrice = 0;
                    }
                    callLoadSuccess(biddingPrice);
                } else {
                    callLoadSuccess();
                }
            }
        }).setSpreadListener(new AdViewSpreadListener() {
            @Override
            public void onAdDisplay() {
                if (!hasBackDisplay) {
                    hasBackDisplay = true;
                    callSplashAdShow();
                }
            }

            @Override
            public void onAdClose() {
                callSplashAdDismiss();
            }

            @Override
            public void onAdClick(String s) {
                callSplashAdClicked();
            }

            @Override
            public void onAdFailed(FLError flError) {
                // Failures from the display listener are reported as load failures, and nothing
                // limits them to one, unlike the show callback.
                callLoadFail(flError.getCode(), flError.getMsg());
            }
        }).build();
        ydSpread.requestSpread();
    }

    @Override
    public void showAd(ViewGroup container) {
        LogcatUtil.d(TAG, "showAd");
        DeviceUtil.postUI(() -> {
            // If the container is null or no ad has loaded yet, the posted show does nothing
            // instead of raising an error.
            if (mSpreadAd != null && container != null) {
                mSpreadAd.show(container);
            }
        });
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (mSpreadAd != null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        try {
            if (ydSpread != null) {
                // The price is truncated to int, and exceptions are swallowed after printing.
                ydSpread.biddingResultUpload(win, (int) winnerPrice, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ydSpread != null) {
            ydSpread.destroy();
            ydSpread = null;
            // The SpreadAd is only cleared inside this branch, so it is released together with its
            // FLSpread.
            mSpreadAd = null;
        }
    }
}
