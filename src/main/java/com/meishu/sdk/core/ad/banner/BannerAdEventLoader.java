// Stand-in for the Meishu ad service (AdEventLoader): a request is filled with one banner.
package com.meishu.sdk.core.ad.banner;

import android.content.Context;

import com.meishu.sdk.core.ad.AdEventLoader;
import com.meishu.sdk.core.ad.MsAdSlot;

public class BannerAdEventLoader extends AdEventLoader<IBannerAd> {
    public BannerAdEventLoader(Context context, MsAdSlot slot, BannerAdLoadListener<IBannerAd> listener) {
        super(slot, listener);
    }

    @Override
    protected IBannerAd newAd(MsAdSlot slot) {
        return new IBannerAd(slot);
    }
}
