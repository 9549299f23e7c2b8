/*
 * Relays interaction ad events to its InteractionPresenter. A show reports the loaded ad's eCPM
 * and a click is tracked. A dismiss reports the close to the InteractionContainer holder, calls
 * its listener and destroys the holder. A render error is passed to the holder as a failure.
 */
package com.selvavio.sa.ads;

import com.selvavio.adsdk.lib.interf.PtgInteractionAd;
import com.selvavio.adsdk.lib.model.AdError;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;
import com.selvavio.sa.base.BaseEvent;
import com.selvavio.sa.interaction.InteractionAdContainer;
import com.selvavio.sa.model.AdInfo2;

public final class InteractionListener2 implements PtgInteractionAd.AdInteractionListener {

    public final InteractionPresenter presenter;

    public InteractionListener2(InteractionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdShow() {
        presenter.reportShowSuccess((float) (int) presenter.interactionAd.getEcpm());
    }

    @Override
    public void onAdClicked() {
        presenter.trackClick();
    }

    @Override
    public void onAdDismiss() {
        InteractionAdContainer holder = (InteractionAdContainer) presenter.holder;
        if (holder == null) {
            return;
        }
        AdInfo2 info = presenter.adInfo;
        holder.reportClose(info);
        if (holder.listener != null) {
            holder.listener.onAdClose();
        }
        // Destroying the holder comes last, after the close report and the listener callback have
        // used it.
        holder.destroy();
    }

    @Override
    public void onRenderError(AdError errorInfo) {
        // Unlike the other events, a render error goes straight to the holder's aDidFailed under a
        // fixed code rather than through reportFailure. Any exception it raises is only logged.
        try {
            if (presenter.holder != null) {
                StarsAdError error = StarsAdError.parseErr("9904", "onAdFailed");
                AdInfo2 info = presenter.adInfo;
                ((BaseEvent) presenter.holder).aDidFailed(error, info);
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }
}
