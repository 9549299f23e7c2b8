/*
 * Runs after SDK init for a NativeAdapter. success builds an AdSlot for the configured slot id,
 * sets the adapter's adSource as its request id, and requests a native ad with the adapter as
 * listener. onLoadFail reports the init error's code and message.
 */
package com.selvavio.sa.adapter;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;

public final class NativeLoadCallback implements AdLoadCallback {

    public final NativeAdapter loader;

    public NativeLoadCallback(NativeAdapter loader) {
        this.loader = loader;
    }

    @Override
    public final void onLoadFail(String code, String msg) {
        loader.reportFailure(StarsAdError.parseErr(code, msg));
    }

    @Override
    public final void success() {
        NativeAdapter owner = loader;
        // requestId is copied from adSource, so the SDK request carries the same id.
        owner.requestId = owner.adSource;
        StarsAdManage adManage = StarsSdkHelper.getAdManage();
        AdSlot adSlot = new AdSlot.Builder().slotId(StarsSdkHelper.getSlotId(owner.adInfo)).build();
        owner.adSlot = adSlot;
        adSlot.setReqId(owner.requestId);
        adManage.loadNativeAd(owner.adSlot, owner.getActivity(), owner);
    }
}
