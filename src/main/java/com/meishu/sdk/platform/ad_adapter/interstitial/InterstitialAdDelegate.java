// Stand-in for the Meishu ad service: every load for a slot with a position id is filled at once with one interstitial; no server is called.
package com.meishu.sdk.platform.ad_adapter.interstitial;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.loader.AdDelegate;
import com.meishu.sdk.core.utils.AdError;

public class InterstitialAdDelegate extends AdDelegate {
    public MsInterstitialOwnListener ownListener;
    public Object adAdapter;

    public InterstitialAdDelegate(MsAdSlot adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MsAdSlot slot = (MsAdSlot) adSlot;
            if (TextUtils.isEmpty(slot.getPid())) {
                ownListener.onLoadFail(new AdError(40001, "no ad for an empty position id"));
                return;
            }
            InterstitialAd ad = new InterstitialAd(slot);
            adAdapter = new MsInterstitialAdAdapter(this, ad);
            ownListener.onLoadSuccess(ad);
        });
    }
}
