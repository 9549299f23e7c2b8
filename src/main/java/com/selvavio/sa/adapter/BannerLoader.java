/*
 * Loads one banner through the Stars SDK and links it to the program's BannerEvent container.
 * loadAd starts SDK init, and BannerLoadCallback then requests the banner. onBannerLoadSuccess
 * stores the ad, attaches a BannerAdHandler, caches the ad's view in the container and reports the
 * eCPM. Bid outcomes go back to the SDK ad, and destroyAd releases it and resets the show counter
 * that BannerAdHandler uses.
 */
package com.selvavio.sa.adapter;

import android.text.TextUtils;
import android.view.View;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.banner.StarsBannerAd;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.sa.banner.BannerAd2;
import com.selvavio.sa.banner.BannerEvent;
import com.selvavio.sa.loader.BannerLoaderBase;
import com.selvavio.sa.model.AdConfig2;

import java.lang.ref.SoftReference;

public final class BannerLoader extends BannerLoaderBase implements StarsAdManage.StarsBannerListener {
    public StarsBannerAd bannerAd;// 横幅广告
    public final BannerEvent holder;// 横幅广告容器
    public String requestId;
    /**
     * Capped at 2 by BannerAdHandler: 0 before any show, 1 after the first, 2 after any later
     * show.
     */
    public int showCount = 0;
    /**
     * Built in BannerLoadCallback.success; BannerAdHandler reads its uuid.
     */
    public AdSlot adSlot;

    public BannerLoader(SoftReference loadingRef, BannerEvent container) {
        super(loadingRef, container);
        this.holder = container;
    }

    @Override
    public final void loadAd() {
        StarsSdkHelper.initSdk(this, new BannerLoadCallback(this));
    }

    @Override
    public final void onBannerLoadSuccess(StarsBannerAd banner) {
        try {
            if (banner == null) {
                // A null ad is reported as a failure, so the caller still gets an outcome.
                reportFailure(StarsAdError.parseErr("9901", "广告数据为空"));
            } else {
                bannerAd = banner;
                setupBannerAd(banner);
                reportLoadSuccess(banner.getECPM());
            }
        } catch (Throwable t) {
            // An exception from setup or from reporting is logged and turned into a failure
            // report, rather than escaping into the SDK callback.
            StarsLog.e(t);
            reportFailure(StarsAdError.parseErr("9902"));
        }
    }

    @Override
    public final void onBannerLoadFail(StarsAdError error) {
        reportFailure(StarsAdError.parseErr(error.getCode(), error.getMsg()));
    }

    @Override
    public final void reportBidResult(boolean win, AdConfig2 bid) {
        if (bannerAd != null) {
            // The loss reason depends on noAdFlag: 0 sends "100" and any other value sends "200".
            // Both outcomes pass highestPrice as text.
            if (win) {
                bannerAd.bidingWin(String.valueOf(bid.highestPrice));
            } else
                bannerAd.bidingLoss(bid.noAdFlag == 0 ? "100" : "200", String.valueOf(bid.highestPrice));
        }
    }

    @Override
    public final void showAd() {
    }

    @Override
    public final void destroyAd() {
        try {
            if (bannerAd != null) bannerAd.destroy();
            // Resetting makes the next first show take the plain report path in BannerAdHandler
            // again.
            showCount = 0;
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    /**
     * 设置广告监听回调
     */
    public final void setupBannerAd(StarsBannerAd ad) {
        try {
            if (holder != null)
                ad.setRefresh(((BannerAd2) holder).loadState);
            ad.setBannerAdListener(new BannerAdHandler(BannerLoader.this, ad));
            if (holder != null) {
                // The view is cached under adInfo.adId. With no adInfo the key is empty and
                // nothing is cached, and the same holds when the SDK returns no view.
                String slot = adInfo != null ? adInfo.adId : "";
                View view = ad.getBannerAdView();
                BannerAd2 bannerAd2 = (BannerAd2) holder;
                if (!TextUtils.isEmpty(slot) && view != null) {
                    bannerAd2.viewCache.put(slot, view);
                    // The cached view becomes the displayed bannerView only when its key matches
                    // the container's current slotId; views for other slots stay in viewCache.
                    if (slot.equals(bannerAd2.slotId)) {
                        bannerAd2.bannerView = view;
                    }
                }
            }
        } catch (Throwable t) {
            StarsLog.e(t);
        }
    }

}
