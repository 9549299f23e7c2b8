/*
 * Bridges the FLSDK mixed-native loader into the mediation custom native adapter. loadAd turns the
 * size extras into AdParams and starts loadMixNative. A successful load wraps the ad into a
 * one-element list kept in the list field. isReady, getNativeAdDataList and notifyBiddingResult
 * all read that list, so they have effect only after a load has succeeded.
 */
package com.fl.saas.s2s.tobid;

import android.content.Context;

import com.fl.saas.adx.api.AdParams;
import com.fl.saas.adx.api.FLSDK;
import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeLoadListener;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.models.BidPrice;
import com.windmill.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FLToBidNativeAdapter extends WMCustomNativeAdapter {
    private static final String TAG = CommConstant.getClassTag("FLToBid",FLToBidNativeAdapter.class);
    /**
     * Holds the wrapped ad from the latest successful load, always a single element; null until
     * then and replaced, not appended to, on each new load.
     */
    private List<WMNativeAdData> list;
    public void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        String placementId = (String) serverExtras.get("placementId");
        // Zero means no size was given; only positive values reach the builder, so a missing, zero
        // or negative extra leaves the size unset.
        float dpWidth = 0f,dpHeight = 0f;
        try {
            // Extras are parsed from their string form, so "320" or 320 both give 320f; a
            // non-numeric width throws before the height is read, leaving both at zero.
            Object objectWidth = localExtras.get("ad_key_width");
            if (objectWidth != null) {
                dpWidth = Float.parseFloat(String.valueOf(objectWidth));
            }
            Object objectHeight = localExtras.get("ad_key_height");
            if (objectHeight != null) {
                dpHeight = Float.parseFloat(String.valueOf(objectHeight));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdParams.Builder params = new AdParams.Builder(placementId);
        if (dpWidth>0){
            params.setExpressWidth(dpWidth);
        }
        if (dpHeight>0){
            params.setExpressHeight(dpHeight);
        }
        FLSDK.loadMixNative(context,params.build(),new NativeLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                list = new ArrayList<>();
                list.add(new FLToBidNativeAd(nativeAd,FLToBidNativeAdapter.this,context));
                LogcatUtil.d(TAG,"onNativeAdLoaded");
                // The bid price is sent only when getBiddingType() returns 1, always before
                // callLoadSuccess, using the ad's eCPM as a string.
                if (FLToBidNativeAdapter.this.getBiddingType() == 1) {
                    if (nativeAd != null) {
                        FLToBidNativeAdapter.this.callLoadBiddingSuccess(new BidPrice(String.valueOf(nativeAd.getECPM())));
                    }
                }
                FLToBidNativeAdapter.this.callLoadSuccess(list);
            }

            @Override
            public void onAdFailed(FLError adError) {
                FLToBidNativeAdapter.this.callLoadFail(new WMAdapterError(adError.getCode(), adError.getMsg()));
            }
        });
    }

    @Override
    public boolean isReady() {
        return list != null && !list.isEmpty() && list.get(0).isReady();
    }

    @Override
    public void notifyBiddingResult(boolean isWin, String winnerEcpm, Map<String, Object> adapterExtras) {
        super.notifyBiddingResult(isWin, winnerEcpm, adapterExtras);
        try {
            if (list != null && !list.isEmpty()) {
                // The cast holds because onNativeAdLoaded adds only FLToBidNativeAd objects;
                // winnerEcpm is parsed and truncated, so "12.9" uploads 12, while a null or
                // non-numeric value is caught and nothing is uploaded.
                FLToBidNativeAd nativeAd = (FLToBidNativeAd)list.get(0);
                nativeAd.getNativeAd().biddingResultUpload(isWin,(int)Float.parseFloat(winnerEcpm),0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyAd() {

    }

    @Override
    public List<WMNativeAdData> getNativeAdDataList() {
        return list;
    }
}
