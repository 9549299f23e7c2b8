/*
 * Starts the SDK interaction ad request once the shared loader step calls success(). It builds a
 * slot from the presenter's adInfo.slotId and loads an interaction express ad with the presenter
 * as listener. onFailure forwards the code and message to the presenter as a load failure.
 */
package com.selvavio.sa.ads;

import com.selvavio.adsdk.lib.PtgAdSdk;
import com.selvavio.adsdk.lib.model.AdSlot;
import com.selvavio.core.bean.StarsAdError;

public final class InteractionLoadCallback implements LoadCallback {

    public final InteractionPresenter presenter;

    public InteractionLoadCallback(InteractionPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void success() {
        AdSlot slot = new AdSlot.Builder().setPtgSlotId(presenter.adInfo.slotId).build();
        PtgAdSdk.get().loadInteractionExpressAd(presenter.getActivity(), slot, presenter);
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        presenter.reportFailure(StarsAdError.parseErr(errCode, errMsg));
    }
}
