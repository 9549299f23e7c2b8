/*
 * After SDK init succeeds, builds an AdSlot for the configured slot id and tags it with the
 * loader's adSource as request id. It then requests a feed ad sized to the container's
 * expressWidth, with the loader as listener. Init failures go to reportFailure.
 */
package com.selvavio.sa.adapter;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.sa.feed.FeedContainerImpl;

public final class NativeExpressLoadCallback implements AdLoadCallback {

    public final NativeExpressLoader loader;

    public NativeExpressLoadCallback(NativeExpressLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onLoadFail(String code, String msg) {
        loader.reportFailure(StarsAdError.parseErr(code, msg));
    }

    @Override
    public final void success() {
        NativeExpressLoader owner = loader;
        owner.requestId = owner.adSource;
        StarsAdManage adManage = StarsSdkHelper.getAdManage();
        AdSlot adSlot = new AdSlot.Builder().slotId(StarsSdkHelper.getSlotId(owner.adInfo)).build();
        owner.adSlot = adSlot;
        adSlot.setReqId(owner.requestId);
        // holder is cast to FeedContainerImpl to read expressWidth, so the loader's container must
        // be of that type.
        adManage.loadNativeExpressAd(owner.adSlot, owner.getActivity(), ((FeedContainerImpl) owner.holder).expressWidth, owner);
    }

}
