/*
 * Starts the SDK request for a self-rendered native ad once the shared loader step calls
 * success(). The slot is built from the presenter's adInfo.slotId with self-render enabled and
 * loaded through the native express loader, with the presenter as listener. onFailure forwards the
 * code and message as a load failure.
 */
package com.selvavio.sa.ads;

import com.selvavio.adsdk.lib.PtgAdSdk;
import com.selvavio.adsdk.lib.model.AdSlot;
import com.selvavio.core.bean.StarsAdError;

public final class SelfRenderLoadCallback implements LoadCallback {

    public final SelfRenderPresenter presenter;

    public SelfRenderLoadCallback(SelfRenderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success() {
        AdSlot slot = new AdSlot.Builder().setPtgSlotId(presenter.adInfo.slotId).setSelfRender(true).build();
        PtgAdSdk.get().loadNativeExpressAd(presenter.getActivity(), slot, presenter);
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        presenter.reportFailure(StarsAdError.parseErr(errCode, errMsg));
    }
}
