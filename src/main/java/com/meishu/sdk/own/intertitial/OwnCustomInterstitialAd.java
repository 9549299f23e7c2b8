/*
 * Wraps a loaded interstitial ad as a bidding ad entry for its adapter and source. Data, validity
 * checks and win or loss notifications are all passed to the wrapped ad. When the wrapped ad is
 * null, getData falls back to the base class, isAdValid reports true and notifications are
 * silently dropped.
 */
package com.meishu.sdk.own.intertitial;

import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.utils.ResultBean;
import com.meishu.sdk.platform.custom.interstitial.MsCustomInterstitialAd;
import com.meishu.sdk.platform.custom.interstitial.MsCustomInterstitialAdapter;

import java.util.Map;

/**
 * 自有竞价插屏广告信息
 */
public class OwnCustomInterstitialAd extends MsCustomInterstitialAd {

    private InterstitialAd ad;

    public OwnCustomInterstitialAd(MsCustomInterstitialAdapter adapter, String source, InterstitialAd ad) {
        super(adapter, source);
        this.ad = ad;
    }

    @Override
    public ResultBean getData() {
        if(ad != null) {
            return ad.getData();
        }
        return super.getData();
    }

    @Override
    public boolean isAdValid() {
        if(ad != null) {
            return ad.isAdValid();
        }
        // With no wrapped ad there is nothing to expire, so the entry counts as valid.
        return true;
    }

    @Override
    public void sendLossNotification(Map extraInfo) {
        if(ad != null) {
            ad.sendLossNotification(extraInfo);
        }
    }

    @Override
    public void sendWinNotification(Map extraInfo) {
        if(ad != null) {
            ad.sendWinNotification(extraInfo);
        }
    }

}
