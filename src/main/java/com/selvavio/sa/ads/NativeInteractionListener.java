/*
 * Relays native express ad events to its NativePresenter for a FeedContainerImpl holder. A show
 * reports the eCPM and a click is tracked. A dismiss reports the close, calls the holder's
 * listener and empties the feed container. A render failure is reported with the SDK's own code
 * and message.
 */
package com.selvavio.sa.ads;

import android.view.View;

import com.selvavio.adsdk.lib.interf.PtgNativeExpressAd;
import com.selvavio.adsdk.lib.model.AdError;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.feed.FeedContainerImpl;
import com.selvavio.sa.model.AdInfo2;

public final class NativeInteractionListener implements PtgNativeExpressAd.AdInteractionListener {

    public final NativePresenter presenter;

    public NativeInteractionListener(NativePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdShow() {
        presenter.reportShowSuccess((float) (int) presenter.expressAd.getEcpm());
    }

    @Override
    public void onAdClicked() {
        presenter.trackClick();
    }

    @Override
    public void onAdDismiss() {
        FeedContainerImpl holder = (FeedContainerImpl) presenter.holder;
        if (holder == null) return;
        AdInfo2 info = presenter.adInfo;
        holder.reportClose(info);
        if (holder.listener != null) {
            holder.listener.onAdClose();
        }
        if (((FeedContainerImpl) presenter.holder).container != null) {
            ((FeedContainerImpl) presenter.holder).container.removeAllViews();
            // Clearing expressAdView makes later showAd calls on this presenter do nothing until
            // another ad loads.
            presenter.expressAdView = null;
        }
    }

    @Override
    public void onRenderSuccess(View view) {

    }

    @Override
    public void onRenderFail(AdError errorInfo) {
        presenter.reportFailure(StarsAdError.parseErr(String.valueOf(errorInfo.getErrorCode()), errorInfo.getMessage()));
    }
}
