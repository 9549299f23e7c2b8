/*
 * Receives the show, show-error, close and click callbacks of one loaded banner and turns them
 * into reports on the owning BannerLoader and its BannerAd2 container. Shows take one of two
 * paths. The first show of a loader makes a plain show report. Each later show records a new
 * request id and start time on the loader, sends a show success with the eCPM, and posts an
 * ExposureListener to the main thread. The loader's showCount selects the path, and
 * BannerLoader.destroyAd resets it to 0.
 */
package com.selvavio.sa.adapter;

import android.view.ViewGroup;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;
import com.selvavio.open.api.banner.StarsBannerAd;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.sa.ad.ExposureListener;
import com.selvavio.sa.banner.BannerAd2;
import com.selvavio.sa.util.ThreadUtils2;

public final class BannerAdHandler implements StarsBannerAd.BannerAdListener {
    public final BannerLoader loader;
    public final StarsBannerAd bannerAd;

    public BannerAdHandler(BannerLoader loader, StarsBannerAd bannerAd) {
        this.loader = loader;
        this.bannerAd = bannerAd;
    }

    @Override
    public final void onBannerAdShow() {
        try {
            // Pre-increments, then caps at 2. From 0 the first show gives 1 and takes the else
            // branch, the second show gives 2, and every later show stays at 2, so the counter
            // cannot overflow however many shows arrive.
            loader.showCount = Math.min(++loader.showCount, 2);
            if (loader.showCount > 1) {
                // The slot's uuid becomes the loader's adSource for this exposure;
                // BannerLoadCallback.success stores adSlot on the loader before the banner is
                // requested.
                String requestId = loader.adSlot.getUuid();
                long showStartTime = System.currentTimeMillis();
                float customBiddingPrice = bannerAd.getECPM();
                try {
                    loader.adSource = requestId;
                    loader.showStartTime = showStartTime;
                    loader.sendShowSuccess(customBiddingPrice);
                    ThreadUtils2.runOnMainThread(
                            new ExposureListener(loader,
                                    requestId, showStartTime));
                } catch (Throwable t) {
                    Timber.e(t);
                }
            } else {
                loader.reportShowSuccess((float) bannerAd.getECPM());
            }
        } catch (Exception e) {
            StarsLog.e(e);
        }
    }

    @Override
    public final void onBannerAdShowError(StarsAdError error) {
        // The reported code is fixed at "9915"; the SDK's own code and message are folded into the
        // text, after the loader's logTag.
        loader.reportFailure(StarsAdError.parseErr("9915",
                loader.logTag + error.getCode() + "， " + error.getMsg()));
    }

    @Override
    public final void onBannerAdClose() {
        // holder is cast to BannerAd2, so the container given to BannerLoader must be of that type
        // or the cast throws.
        if (loader.holder != null) {
            ((BannerAd2) loader.holder).reportClose(loader.adInfo);
            if (((BannerAd2) loader.holder).bannerListener != null)
                ((BannerAd2) loader.holder).bannerListener.onAdClose();
            ViewGroup container = ((BannerAd2) loader.holder).container;
            // Clearing the container removes the closed banner's view from the layout.
            if (container != null) container.removeAllViews();
        }
    }

    @Override
    public final void onBannerAdClick() {
        loader.trackClick();
    }
}
