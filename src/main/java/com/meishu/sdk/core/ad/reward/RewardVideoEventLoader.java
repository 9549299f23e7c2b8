// Stand-in for the Meishu ad service (AdEventLoader): a request is filled with one rewarded video.
package com.meishu.sdk.core.ad.reward;

import android.content.Context;

import com.meishu.sdk.core.ad.AdEventLoader;
import com.meishu.sdk.core.ad.MsAdSlot;

public class RewardVideoEventLoader extends AdEventLoader<RewardVideoAd> {
    public RewardVideoEventLoader(Context context, MsAdSlot slot, RewardAdLoadListener listener) {
        super(slot, listener);
    }

    @Override
    protected RewardVideoAd newAd(MsAdSlot slot) {
        return new RewardVideoAd(slot);
    }
}
