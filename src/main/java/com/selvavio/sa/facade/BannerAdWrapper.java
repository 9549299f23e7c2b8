/*
 * Adapts the banner ad API onto a BannerAd2 that it creates and keeps for its whole life,
 * forwarding each call to it. Loading, bidding and showing happen inside BannerAd2; the wrapper
 * only resets the price before a load and writes settings straight into its fields.
 */
package com.selvavio.sa.facade;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.selvavio.sa.api.SAAdBanner;
import com.selvavio.sa.banner.BannerAd2;

public final class BannerAdWrapper implements SAAdBanner {

    public final BannerAd2 bannerAd;

    public BannerAdWrapper(Activity activity, ViewGroup viewGroup, String slotId) {
        bannerAd = new BannerAd2(activity, viewGroup, slotId);
    }

    @Override
    public void destroy() {
        bannerAd.destroy();
    }

    @Override
    public void doBiding(boolean isBidding, int bidPrice) {
        bannerAd.onBiddingResult(isBidding, bidPrice);
    }

    @Override
    public void show() {
        bannerAd.show();
    }

    @Override
    public View getBannerAdView() {
        return bannerAd.bannerView != null ? bannerAd.bannerView : null;
    }

    @Override
    public int getECPM() {
        return bannerAd.bestPrice;
    }

    @Override
    public void load() {
        // The price is reset to zero so getECPM reports 0, not the previous ad's price, until the
        // new load sets a best price.
        bannerAd.bestPrice = 0;
        bannerAd.startLoad();
    }

    @Override
    public void setADListener(SAAdBanner.SABannerListener listener) {
        bannerAd.listener = listener;
        // The same listener object is written into both listener fields of BannerAd2.
        bannerAd.bannerListener = listener;
    }

    @Override
    public void setRefreshInterval(int interval) {
        // The interval is stored as given in loadState, with no unit conversion or range check in
        // this call.
        bannerAd.loadState = interval;
    }

}
