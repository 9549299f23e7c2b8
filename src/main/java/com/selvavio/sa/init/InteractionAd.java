/*
 * Drives one interaction ad from the AiClkAdManager SDK through the BaseInteractionAd lifecycle.
 * loadAd requests the slot with an InteractionLoadListener, which stores the result in multiAd;
 * bid notices, showAd and destroyAd then act on that object and skip while it is null. showAd
 * shows the ad on the activity from getActivity with this object as listener, so exposure reports
 * show success, a close notifies the container's listener and then destroys the container, and a
 * failure is forwarded to the container as a BaseEvent.
 */
package com.selvavio.sa.init;

import android.os.Bundle;

import com.selvavio.advlib.api.AiClkAdManager;
import com.selvavio.advlib.core.AdRequestParam;
import com.selvavio.advlib.core.IMultiAdObject;
import com.selvavio.advlib.core.IMultiAdRequest;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;
import com.selvavio.sa.loader.BaseInteractionAd;
import com.selvavio.sa.base.SABaseADListener;
import com.selvavio.sa.base.BaseEvent;
import com.selvavio.sa.interaction.InteractionAdContainer;
import com.selvavio.sa.interaction.InteractionContainer;
import com.selvavio.sa.model.AdConfig2;

import java.lang.ref.SoftReference;

public final class InteractionAd extends BaseInteractionAd implements AdRequestParam.ADInteractionListener {

    public IMultiAdObject multiAd;
    public final InteractionContainer container;

    public InteractionAd(SoftReference reference, InteractionContainer container) {
        super(reference, container);
        this.container = container;
    }

    @Override
    public void loadAd() {
        // Nothing is requested unless AdInitializer.initAd accepts this ad.
        if (AdInitializer.initAd(this)) {
            AdRequestParam requestParam = new AdRequestParam.Builder()
                    .adslotID(adInfo.slotId)
                    .adType(2)
                    .adLoadListener(new InteractionLoadListener(this))
                    .build();
            IMultiAdRequest mAdRequest = AiClkAdManager.getInstance().createAdRequest();
            // A null request from createAdRequest means nothing is sent and the load listener is
            // not called.
            if (mAdRequest != null) {
                mAdRequest.invokeADV(requestParam);
            }
        }
    }

    @Override
    public void onADExposed() {
        // Depends on InteractionLoadListener having stored multiAd before the exposure callback;
        // the eCPM is passed as float.
        reportShowSuccess((float) multiAd.getECPM());
    }

    @Override
    public void reportBidResult(boolean isWin, AdConfig2 nextWinConfig) {
        // Both notices carry the highest price from nextWinConfig and are sent only once an ad
        // exists.
        if (multiAd != null) {
            if (isWin) {
                multiAd.winNotice(nextWinConfig.highestPrice);
            } else {
                // noAdFlag 0 selects "101", any other value "104".
                multiAd.lossNotice(nextWinConfig.highestPrice, nextWinConfig.noAdFlag == 0 ? "101" : "104", "other");
            }
        }
    }

    @Override
    public void destroyAd() {
        if (multiAd != null) {
            multiAd.destroy();
        }
    }

    @Override
    public void showAd() {
        if (multiAd != null) {
            multiAd.showInteractionAd(getActivity(), this);
        }
    }

    @Override
    public void onAdClose(Bundle bundle) {
        if (container != null) {
            // The cast requires an InteractionAdContainer; the supplier is updated before the
            // listener is told.
            InteractionAdContainer adContainer = (InteractionAdContainer) container;
            adContainer.updateSupplier(adInfo);
            SABaseADListener listener = adContainer.listener;
            if (listener != null) {
                listener.onAdClose();
            }
            // The container is destroyed only after its listener has received onAdClose.
            adContainer.destroy();
        }
    }

    @Override
    public void onAdFailed(String s) {
        try {
            // The container is cast to BaseEvent and given a 9904 error together with this ad's
            // info.
            if (container != null) {
                ((BaseEvent) container).aDidFailed(StarsAdError.parseErr("9904", "onAdFailed"), adInfo);
            }
        } catch (Throwable e) {
            // Any Throwable from the cast or from aDidFailed is logged, so the failure callback
            // itself does not throw.
            Timber.e(e);
        }
    }
}
