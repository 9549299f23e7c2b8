/*
 * Wraps an FL mixed native ad in the GroMore custom native loader. load turns the slot's accepted
 * express size into AdParams and asks FLSDK for a native ad. A loaded ad is wrapped in
 * FLGromoreFeedNativeAd and passed to callLoadSuccess in a one-element list. The NativeAd is kept
 * so that receiveBidResult can report the auction outcome back to it.
 */
package com.fl.saas.s2s.gromore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.fl.saas.adx.api.AdParams;
import com.fl.saas.adx.api.FLSDK;
import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeLoadListener;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FLGromoreNativeLoader extends MediationCustomNativeLoader {
    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreNativeLoader.class);

    private NativeAd mNativeAd;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig iMediation) {
        String slotId = iMediation.getADNNetworkSlotId();
        float expressViewAcceptedWidth = adSlot.getExpressViewAcceptedWidth();
        float expressViewAcceptedHeight = adSlot.getExpressViewAcceptedHeight();
        AdParams adParams;
        AdParams.Builder builder = new AdParams.Builder(slotId);
        // Width and height are only passed when positive, so a slot with no accepted size (0)
        // leaves the builder's defaults in place.
        if (expressViewAcceptedWidth > 0) {
            builder.setExpressWidth(expressViewAcceptedWidth);
        }
        if (expressViewAcceptedHeight > 0) {
            builder.setExpressHeight(expressViewAcceptedHeight);
        }
        adParams = builder.build();
        FLSDK.loadMixNative(context, adParams, new NativeLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                LogcatUtil.d(TAG, "onNativeAdLoaded");
                // This is stored before the null check, so a null delivery also drops any earlier
                // ad, and receiveBidResult then does nothing.
                mNativeAd = nativeAd;
                if (nativeAd != null) {
                    List ads = new ArrayList<>();
                    FLGromoreFeedNativeAd nativeAdWrap = new FLGromoreFeedNativeAd(nativeAd, context);
                    // Under client bidding the wrapper carries the eCPM as its price, and a
                    // negative value such as -2 is clamped to 0.
                    if (isClientBidding()) {
                        double biddingPrice = nativeAd.getECPM();
                        if (biddingPrice < 0) {
                            biddingPrice = 0;
                        }
                        nativeAdWrap.setBiddingPrice(biddingPrice);
                    }
                    ads.add(nativeAdWrap);
                    callLoadSuccess(ads);
                } else {
                    // A null ad is reported as a load failure with code -1, not as an empty
                    // success list.
                    callLoadFail(-1, "native ad is null");
                }
            }

            @Override
            public void onAdFailed(FLError flError) {
                LogcatUtil.d(TAG, "onAdFailed");
                callLoadFail(flError.getCode(), flError.getMsg());
            }
        });
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        try {
            if (mNativeAd != null) {
                // The price is truncated to int (9.99 becomes 9) and the third argument is always
                // 0. Failures are caught and only printed.
                mNativeAd.biddingResultUpload(win, (int) winnerPrice, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
