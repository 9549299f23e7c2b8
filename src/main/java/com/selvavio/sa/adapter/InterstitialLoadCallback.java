/*
 * After SDK init succeeds, builds an AdSlot for the loader's configured slot id and tags it with
 * the loader's adSource as request id. It then requests an interstitial with the loader as
 * listener. An init failure becomes a reportFailure.
 */
package com.selvavio.sa.adapter;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;

public final class InterstitialLoadCallback implements AdLoadCallback {

    public final InterstitialLoader loader;

    public InterstitialLoadCallback(InterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onLoadFail(String code, String msg) {
        loader.reportFailure(StarsAdError.parseErr(code, msg));
    }

    @Override
    public final void success() {
        InterstitialLoader owner = loader;
        owner.requestId = owner.adSource;
        StarsAdManage adManage = StarsSdkHelper.getAdManage();
        AdSlot adSlot = new AdSlot.Builder().slotId(StarsSdkHelper.getSlotId(owner.adInfo)).build();
        // The slot is kept on the loader before loading, so later callbacks can reach it.
        owner.adSlot = adSlot;
        adSlot.setReqId(owner.requestId);
        adManage.loadInterstitialAD(owner.adSlot, owner.getActivity(), owner);
    }

}
