/*
 * Wraps an AdBannerView behind the BannerManager interface. loadBannerAd builds the view and
 * caches its layout, and every other method forwards to that view. Because bannerView is set only
 * by a loadBannerAd call with valid ids, the listener, refresh, close-button, price and stop calls
 * made before that are silently ignored. setBannerListener adapts the public AdViewBannerListener
 * into an AdSpreadListener, relaying the callbacks it has counterparts for and only logging the
 * rest.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.interfaces.AdSpreadListener;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.BannerManager;
import com.jalnotra.open.interfaces.AdViewBannerListener;
import com.jalnotra.utils.AdUtils;

public class AdBannerManager implements BannerManager {

    /**
     * Null until a load succeeds. Each reload replaces it, so a listener set earlier stays
     * attached to the previous view until setBannerListener is called again.
     */
    private AdBannerView bannerView;

    /**
     * Taken from the view once at load time; getBannerLayout returns this cached reference and
     * does not ask the view again.
     */
    private ViewGroup bannerLayout;


    public AdBannerManager() {
    }

    public static BannerManager createBanner() {
        return new AdBannerManager();
    }

    @Override
    public void loadBannerAd(Context context, String appId, String posId, int adType) {
        // Null or empty ids abort with a log and leave any previously loaded view and layout in
        // place.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            AdUtils.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
            return;
        }
        AdUtils.logInfo("loadInstlAd appId: " + appId + "posId" + posId);
        bannerView = new AdBannerView(context, appId, posId, adType, 30);
        bannerLayout = bannerView.getBannerLayout();
    }

    @Override
    public void setBannerListener(final AdViewBannerListener bannerListener) {
        if (null != bannerView) {
            // Only takes effect after loadBannerAd. A null bannerListener is tolerated because
            // every relaying callback checks it before use.
            bannerView.setOnAdViewListener(new AdSpreadListener() {

                // This callback, onRenderSuccess and onAdSpreadPrepareClosed only log; the public
                // listener is not told about them.
                @Override
                public void onAdReady(Ad ad) {

                    AdUtils.logInfo("onAdReady");

                }

                @Override
                public void onAdRecieved(Ad ad) {
                    AdUtils.logInfo("onAdRecieved");
                    if (null != bannerListener) {
                        bannerListener.onAdReceived();
                    }
                }

                @Override
                public void onAdRecieveFailed(Ad ad, String errorCode) {
                    AdUtils.logInfo("onAdRecieveFailederrorCode" + errorCode);
                    if (null != bannerListener) {
                        bannerListener.onAdFailedReceived(errorCode);
                    }
                }


                @Override
                public void onAdClicked(Ad ad) {
                    AdUtils.logInfo("onAdClicked");
                    if (null != bannerListener) {
                        bannerListener.onAdClicked();
                    }
                }

                @Override
                public void onAdDisplayed(Ad ad) {
                    AdUtils.logInfo("onAdDisplayed");
                    if (null != bannerListener) {
                        bannerListener.onAdDisplayed();
                    }
                }

                @Override
                public void onAdClosedAd(Ad ad) {
                    AdUtils.logInfo("onAdClosedAd");
                    if (null != bannerListener) {
                        bannerListener.onAdClosed();
                    }
                }

                @Override
                public void onRenderSuccess() {
                    AdUtils.logInfo("onRenderSuccess");
                }

                @Override
                public void onAdSpreadPrepareClosed() {
                    AdUtils.logInfo("onAdSpreadPrepareClosed");
                }
            });

        }
    }

    @Override
    public void setRefreshTime(int time) {
        AdUtils.logInfo("setRefreshTime time: " + time);
        if (null != bannerView) {
            bannerView.setReFreshTime(time);
        }

    }

    @Override
    public void setShowCloseBtn(boolean show) {
        AdUtils.logInfo("setShowCloseBtn enable: " + show);
        if (bannerView != null) {
            bannerView.setShowCloseBtn(show);
        }
    }

    @Override
    public View getBannerLayout() {
        AdUtils.logInfo("setShowCloseBtn");
        return bannerLayout;
    }

    @Override
    public void notifyWinPrice(long winPrice) {
        AdUtils.logInfo("notifyWinPrice price" + winPrice);

        if (bannerView != null) {
            bannerView.notifyWinPrice(winPrice);
        }
    }

    @Override
    public void notifyLossReason(AdLossInfo lossInfo) {
        AdUtils.logInfo("notifyLossReason");

        if (bannerView != null) {
            // When a view exists, lossInfo must be non-null because its getters are called without
            // a check; its three fields are passed on unchanged.
            bannerView.notifyLossReason(lossInfo.getWinPrice(), lossInfo.getLossReason(), lossInfo.getWinPlatform());
        }
    }

    @Override
    public long getPrice() {
        if (bannerView != null) {
            return bannerView.getPrice();
        }
        // The value 0 is returned both when no view was loaded and when the view itself reports 0.
        return 0;
    }

    @Override
    public void setBannerStopRequest() {
        AdUtils.logInfo("setBannerStopRequest");
        if (null != bannerView) {
            // With no view loaded, nothing is stopped and only the log line is written.
            bannerView.stopRequest();
        }
    }
}
