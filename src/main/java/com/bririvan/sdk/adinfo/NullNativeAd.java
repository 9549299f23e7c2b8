/*
 * A DMNativeAd that does nothing except remember a bid price and shake info set by its owner. The
 * bidding callbacks, interaction registration, resetState and destroy are empty. getDMAdInfo and
 * getNativeResponse return null, so callers holding one must check for null before they read ad
 * info or material.
 */
package com.bririvan.sdk.adinfo;

import android.content.Context;
import android.view.View;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;

import java.util.List;

/**
 * 空实现的信息流广告，只保存出价和摇一摇信息。
 */

public class NullNativeAd implements DMNativeAd {
    public ShakeInfo shakeInfo;
    /**
     * Stays 0 until setBidPrice is called. AdRecord's native constructor reads it once, so set it
     * before building the record.
     */
    public long bidPrice = 0;

    public void setBidPrice(long dbl_price) {
        this.bidPrice = dbl_price;
    }

    @Override
    public void biddingSuccess(long dbl_price) {
    }

    @Override
    public void biddingFailed(long dbl_win_price, DMAdBiddingCode dmAdBiddingCode) {
    }

    public void reportBiddingResult(long result, DMAdBiddingCode dmAdBiddingCode) {
    }

    @Override
    public DMAdInfo getDMAdInfo() {
        return null;
    }

    @Override
    public void registerNativeAdInteraction(Context context, View view, List<View> clickViews, NativeAdListener listener) {
    }

    public void resetState() {

    }

    @Override
    public DMFeedMaterial getNativeResponse() {
        return null;
    }

    public void setShakeInfo(ShakeInfo shakeInfo) {
        this.shakeInfo = shakeInfo;
    }

    @Override
    public ShakeInfo getShakeInfo() {
        return shakeInfo;
    }

    @Override
    public long getBidPrice() {
        return bidPrice;
    }

    @Override
    public void destroy() {
    }
}
