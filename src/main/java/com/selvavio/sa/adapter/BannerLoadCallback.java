/*
 * Second step of a banner load, run after StarsSdkHelper.initSdk. success builds an AdSlot for the
 * configured slot id, stamps it with the loader's adSource as request id, and asks the SDK for a
 * banner with the loader itself as listener. An init failure goes straight to reportFailure.
 */
package com.selvavio.sa.adapter;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;

public final class BannerLoadCallback implements AdLoadCallback {

    public final BannerLoader loader;

    public BannerLoadCallback(BannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onLoadFail(String code, String msg) {
        loader.reportFailure(StarsAdError.parseErr(code, msg));
    }

    @Override
    public final void success() {
        BannerLoader owner = loader;
        owner.requestId = owner.adSource;
        StarsAdManage adManage = StarsSdkHelper.getAdManage();
        AdSlot adSlot = new AdSlot.Builder().slotId(StarsSdkHelper.getSlotId(owner.adInfo)).build();
        // Stored on the loader before loading, because BannerAdHandler reads its uuid on repeat
        // shows.
        owner.adSlot = adSlot;
        adSlot.setReqId(owner.requestId);
        adManage.loadBannerAd(owner.adSlot, owner.getActivity(), owner);
    }
}
