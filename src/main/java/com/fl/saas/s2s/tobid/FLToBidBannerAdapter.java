/*
 * Adapts an FL banner ad to the mediation SDK's custom banner slot. loadAd builds an FLBanner
 * whose listener turns each FL event into the matching base-adapter callback and stores the
 * delivered view in bannerView, which getBannerView returns and isReady tests. notifyBiddingResult
 * and destroyAd act on that same FLBanner, so they only take effect between loadAd and destroyAd.
 */
package com.fl.saas.s2s.tobid;

import android.content.Context;
import android.view.View;

import com.fl.saas.adx.api.FLBanner;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewBannerListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class FLToBidBannerAdapter extends WMCustomBannerAdapter {
    private final static  String TAG = CommConstant.getClassTag("FLToBid", FLToBidBannerAdapter.class);
    private FLBanner ydBanner;
    private View bannerView;

    @Override
    public void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        String mPid = (String) serverExtras.get("placementId");
        float mWidth = 0, mHeight = 0;
        try {
            // Values go through String.valueOf, so an Integer 320 and a String "320.5" both parse,
            // to 320.0 and 320.5. If a value fails to parse, the exception is caught and that
            // dimension, along with any not yet read, stays at 0.
            Object widthObj = localExtras.get("ad_key_width");
            if (widthObj != null) mWidth = Float.parseFloat(String.valueOf(widthObj));
            Object heightObj = localExtras.get("ad_key_height");
            if (heightObj != null) mHeight = Float.parseFloat(String.valueOf(heightObj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        FLBanner.Builder builder = new FLBanner.Builder(context);
        // A size is applied only when both sides are positive, and each side is truncated, so
        // 320.5 by 50 becomes 320 by 50. Otherwise the builder keeps its own default size.
        if (mWidth > 0 && mHeight > 0){
            builder.setExpressWidth((int) mWidth);
            builder.setExpressHeight((int) mHeight);
        }
        ydBanner = builder.setKey(mPid)
                .setBannerListener(new AdViewBannerListener() {
                    @Override
                    public void onReceived(View adView) {
                        LogcatUtil.d(TAG, "onReceived");
                        bannerView = adView;
                        // bidding type 1: report the ad's own eCPM as the bid price
                        if (getBiddingType() == 1 && ydBanner != null) {
                            callLoadBiddingSuccess(new BidPrice(String.valueOf(ydBanner.getECPM())));
                        }
                        // The bid price is sent before load success is signalled; any other
                        // bidding type gets only the load success.
                        callLoadSuccess();
                    }
                    @Override
                    public void onAdExposure() {
                        LogcatUtil.d(TAG, "onAdExposure");
                        callBannerAdShow();
                    }
                    @Override
                    public void onAdClick(String ydChannel) {
                        LogcatUtil.d(TAG, "onAdClick");
                        callBannerAdClick();
                    }
                    @Override
                    public void onClosed() {
                        LogcatUtil.d(TAG, "onClosed");
                        callBannerAdClosed();
                    }
                    @Override
                    public void onAdFailed(FLError ydError) {
                        LogcatUtil.d(TAG, "error:" + ydError.toString());
                        callLoadFail(new WMAdapterError(ydError.getCode(), ydError.getMsg()));
                    }
                })
                .build();
        ydBanner.requestBanner();
    }

    @Override
    public void notifyBiddingResult(boolean isWin, String winnerBidPrice, Map<String, Object> serverExtra) {
        // The base class is told first, so its handling runs even when the price below cannot be
        // parsed.
        super.notifyBiddingResult(isWin, winnerBidPrice, serverExtra);
        try {
            if (ydBanner != null) {
                // The winning price is truncated to an int, so "12.8" uploads 12. A null or
                // non-numeric price throws and is caught, and nothing is uploaded.
                ydBanner.biddingResultUpload(isWin, (int) Float.parseFloat(winnerBidPrice), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void destroyAd() {
        if (ydBanner != null) {
            ydBanner.destroy();
            ydBanner = null;
            bannerView = null;
        }
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public boolean isReady() {
        return bannerView != null;
    }
}
