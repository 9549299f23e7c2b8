/*
 * Relays the SDK's banner express ad events to its BannerPresenter. A show reports the ad's eCPM,
 * a click is tracked, and a render failure is reported as a load failure. A dismiss reports the
 * close to the BannerAd2 holder, calls its listener and empties its container. The presenter's
 * holder and adInfo are read when each event arrives.
 */
package com.selvavio.sa.ads;

import android.view.View;

import com.selvavio.adsdk.lib.interf.PtgNativeExpressAd;
import com.selvavio.adsdk.lib.model.AdError;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.banner.BannerAd2;
import com.selvavio.sa.model.AdInfo2;

public final class BannerInteractionListener implements PtgNativeExpressAd.AdInteractionListener {

    public final PtgNativeExpressAd ad;
    public final BannerPresenter presenter;

    public BannerInteractionListener(BannerPresenter presenter, PtgNativeExpressAd ad) {
        this.presenter = presenter;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        // Any fractional eCPM is dropped before widening to float, so if the SDK returns 12.7 it
        // is reported as 12.0.
        presenter.reportShowSuccess((float) (int) ad.getEcpm());
    }

    @Override
    public void onAdClicked() {
        presenter.trackClick();
    }

    @Override
    public void onAdDismiss() {
        BannerAd2 holder = (BannerAd2) presenter.holder;
        if (holder == null) {
            return;
        }
        AdInfo2 info = presenter.adInfo;
        holder.reportClose(info);
        if (holder.listener != null) {
            holder.listener.onAdClose();
        }
        if (holder.container != null) {
            // Clearing the presenter's view after emptying the container makes a later
            // BannerPresenter.showAd do nothing, because showAd requires expressAdView to be
            // non-null.
            holder.container.removeAllViews();
            presenter.expressAdView = null;
        }
    }

    @Override
    public void onRenderSuccess(View view) {

    }

    @Override
    public void onRenderFail(AdError errorInfo) {
        presenter.reportFailure(StarsAdError.parseErr("9915", presenter.logTag +
                errorInfo.getErrorCode() + "， " + errorInfo.getMessage()));
    }
}
