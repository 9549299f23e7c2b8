/*
 * Starts the SDK native express request once the shared loader step calls success(). The slot
 * comes from the presenter's adInfo.slotId, and the presenter is the SDK listener. onFailure
 * forwards the code and message as a load failure.
 */
package com.selvavio.sa.ads;

import com.selvavio.adsdk.lib.PtgAdSdk;
import com.selvavio.adsdk.lib.model.AdSlot;
import com.selvavio.core.bean.StarsAdError;

public final class NativeLoadCallback implements LoadCallback {

    public final NativePresenter presenter;

    public NativeLoadCallback(NativePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success() {
        AdSlot slot = new AdSlot.Builder().setPtgSlotId(presenter.adInfo.slotId).build();
        PtgAdSdk.get().loadNativeExpressAd(presenter.getActivity(), slot, presenter);
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        presenter.reportFailure(StarsAdError.parseErr(errCode, errMsg));
    }
}
