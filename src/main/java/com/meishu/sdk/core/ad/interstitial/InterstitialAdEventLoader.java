// Stand-in for the Meishu ad service (AdEventLoader): a request is filled with one interstitial.
package com.meishu.sdk.core.ad.interstitial;

import android.content.Context;

import com.meishu.sdk.core.ad.AdEventLoader;
import com.meishu.sdk.core.ad.MsAdSlot;

public class InterstitialAdEventLoader extends AdEventLoader<Object> {
    public InterstitialAdEventLoader(Context context, MsAdSlot slot, InterstitialAdLoadListener listener) {
        super(slot, listener);
    }

    @Override
    protected Object newAd(MsAdSlot slot) {
        return new InterstitialAd(slot);
    }
}
