/*
 * Relays events of a self-rendered native ad to its SelfRenderPresenter for a NativeAdHolder. A
 * show reports the eCPM and a click is tracked. A dismiss reports the close, calls the holder's
 * listener and clears the holder's container. A render failure is reported with the SDK's own code
 * and message.
 */
package com.selvavio.sa.ads;

import android.view.View;

import com.selvavio.adsdk.lib.interf.PtgNativeExpressAd;
import com.selvavio.adsdk.lib.model.AdError;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.model.AdInfo2;
import com.selvavio.sa.nativead.NativeAdHolder;

public final class SelfRenderInteractionListener implements PtgNativeExpressAd.AdInteractionListener {

    public final SelfRenderPresenter presenter;

    public SelfRenderInteractionListener(SelfRenderPresenter presenter) {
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
        NativeAdHolder holder = (NativeAdHolder) presenter.holder;
        if (holder == null) {
            return;
        }
        AdInfo2 info = presenter.adInfo;
        holder.reportClose(info);
        if (holder.listener != null) {
            holder.listener.onAdClose();
        }
        // Besides removing the views, the container's click listener is set to null. Unlike the
        // other listeners, no presenter view reference is cleared here.
        if (((NativeAdHolder) presenter.holder).container != null) {
            ((NativeAdHolder) presenter.holder).container.removeAllViews();
            ((NativeAdHolder) presenter.holder).container.setOnClickListener(null);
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
