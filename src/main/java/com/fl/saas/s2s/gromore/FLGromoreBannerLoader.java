/*
 * Adapts an FL banner ad to the GroMore mediation custom banner contract. load builds and requests
 * an FLBanner, and its listener forwards each FL callback to the matching mediation call. The
 * received view is kept so that isReadyCondition and getAdView can report it. Under client
 * bidding, the banner's eCPM is passed as the load price, and receiveBidResult later sends the
 * auction outcome back to the FL banner.
 */
package com.fl.saas.s2s.gromore;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.fl.saas.adx.api.FLBanner;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewBannerListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Map;

public class FLGromoreBannerLoader extends MediationCustomBannerLoader {
    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreBannerLoader.class);
    /**
     * Created in load. It is read back inside the listener for the eCPM and is cleared by
     * onDestroy.
     */
    private FLBanner ydBanner;
    /**
     * Set only when onReceived fires, so a non-null value means a creative has arrived.
     */
    private View bannerView;
    /**
     * Guards against repeated exposure callbacks, so that the mediation show event is sent once
     * per loader.
     */
    private boolean hasBackDisplay = false;


    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig customServiceConfig) {
        String slot = customServiceConfig.getADNNetworkSlotId();
        float width = adSlot.getExpressViewAcceptedWidth();
        float height = adSlot.getExpressViewAcceptedHeight();
        FLBanner.Builder builder = new FLBanner.Builder(context);
        // An accepted size of zero or less on either side leaves the builder's default size
        // untouched.
        if (width > 0 && height > 0) {
            builder.setExpressWidth((int) width).setExpressHeight((int) height);
        }
        ydBanner = builder.setKey(slot).setBannerListener(new AdViewBannerListener() {
            @Override
            public void onReceived(View adView) {
                LogcatUtil.d(TAG, "onReceived");
                bannerView = adView;
                // Under client bidding the price must come with the success call. A negative eCPM
                // such as -1 is reported as 0.
                if (isClientBidding()) {
                    double price = ydBanner.getECPM();
                    if (price < 0) {
                        price = 0;
                    }
                    callLoadSuccess(price);
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdExposure() {
                LogcatUtil.d(TAG, "onAdExposure");
                if (!hasBackDisplay) {
                    hasBackDisplay = true;
                    callBannerAdShow();
                }
            }

            @Override
            public void onAdClick(String clickId) {
                LogcatUtil.d(TAG, "onAdClick");
                callBannerAdClick();
            }

            @Override
            public void onClosed() {
                LogcatUtil.d(TAG, "onClosed");
                callBannerAdClosed();
            }

            @Override
            public void onAdFailed(FLError error) {
                LogcatUtil.d(TAG, "error:" + error.toString());
                // The FL error's code and message are passed through unchanged as the load
                // failure.
                callLoadFail(error.getCode(), error.getMsg());
            }
        }).build();
        ydBanner.requestBanner();
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (bannerView != null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void onDestroy() {
        // The null check makes a second destroy call harmless. It also makes a later
        // receiveBidResult skip the upload.
        if (ydBanner != null) {
            ydBanner.destroy();
            ydBanner = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        try {
            if (ydBanner != null) {
                // The winning price is truncated to an int, so 12.9 is sent as 12.
                ydBanner.biddingResultUpload(win, (int) winnerPrice, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isClientBidding() {
        // 1 = client-side bidding
        return getBiddingType() == 1;
    }

    @Override
    public View getAdView() {
        return bannerView;
    }
}
