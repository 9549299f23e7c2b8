/*
 * Relays banner SDK events back to the loader that owns the banner. Shows and clicks become
 * reports on the loader, a close clears the container and notifies its listener, and a render
 * failure is reported as a load failure.
 */
package com.selvavio.sa.adload;

import android.view.ViewGroup;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.ad.BaseSupplierAdapter;
import com.selvavio.sa.banner.BannerAd2;
import com.selvavio.sa.banner.BannerEvent;
import com.selvavio.sa.base.SABaseADListener;
import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.ad.SYBannerAd;

public final class BannerInteractionListener implements SYBannerAd.AdInteractionListener {
    public final BannerAdLoader2 loader;
    public final SYBannerAd ad;

    public BannerInteractionListener(final BannerAdLoader2 loader, final SYBannerAd ad) {
        this.loader = loader;
        this.ad = ad;
    }

    /**
     * Uses the ad captured at construction rather than the callback argument, and converts its
     * eCPM to float.
     */
    public void onBannerAdShow(SYBannerAd p0) {
        ((BaseSupplierAdapter) loader).reportShowSuccess((float)ad.getEcpm());
    }

    public void onBannerAdClick(SYBannerAd p0) {
        loader.trackClick();
    }

    /**
     * The container is cast to BannerAd2. The supplier update and the listener's onAdClose both
     * run before the views are removed.
     */
    public void onBannerAdClose(SYBannerAd p0) {
        BannerEvent event = loader.adContainer;
        if (event != null) {
            BannerAd2 bannerAd = (BannerAd2) event;
            bannerAd.updateSupplier(loader.adInfo);
            SABaseADListener listener = bannerAd.bannerListener;
            if (listener != null) {
                listener.onAdClose();
            }
            ViewGroup container = ((BannerAd2) loader.adContainer).container;
            if (container != null) {
                container.removeAllViews();
            }
        }
    }

    public void onBannerAdRenderFail(SYBannerAd p0, AdError error) {
        // The code sent is always 9915. The SDK's own code and message go into the text after
        // logTag, joined by a full-width comma: code 5 and message "x" give logTag + "5， x".
        String err = loader.logTag + error.getCode() + "\uff0c " + error.getMessage();
        loader.reportFailure(StarsAdError.parseErr("9915", err));
    }
}
