/*
 * Wraps a single interstitial ad object and exposes it through the public InstlManager interface.
 * loadInstlAd checks the ids and creates the ad, and setInstlListener adapts the ad's internal
 * callbacks to the caller's listener. showInstl displays the ad, and the win and loss
 * notifications pass bidding results on to it. Every other call does nothing until a load
 * succeeds, and getPrice returns 0 until then.
 */
package com.jalnotra.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalnotra.interfaces.AdSpreadListener;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.InstlManager;
import com.jalnotra.open.interfaces.AdViewInstlListener;
import com.jalnotra.utils.AdUtils;

/**
 * 插屏广告管理类
 */
public class InstlManagerImpl implements InstlManager {
    private InstlAd instlAd;

    @Override
    public void loadInstlAd(Context context, String appId, String posId, boolean isTestMode) {
        // Null or empty ids are rejected without touching instlAd, so any instance created by an
        // earlier load stays in use.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            AdUtils.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
            return;
        }
        AdUtils.logInfo("loadInstlAd appId: " + appId + "posId" + posId);
        // Each call replaces the previous instance, and the new one is not given the earlier
        // listener, so setInstlListener must be called after this.
        instlAd = new InstlAd(context, appId, posId, isTestMode);
    }

    @Override
    public void setInstlListener(final AdViewInstlListener adListener) {
        // If no ad has been loaded yet, the listener is dropped without any notice.
        if (instlAd != null) {
            // Each callback logs the event and then forwards it to the caller without the Ad
            // argument, skipping the forward when adListener is null.
            instlAd.setOnAdInstlListener(new AdSpreadListener() {
                @Override
                public void onAdClicked(Ad instl) {
                    AdUtils.logInfo("onAdClicked");
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onAdDisplayed(Ad instl) {
                    AdUtils.logInfo("onAdDisplayed");
                    if (adListener != null) {
                        adListener.onAdDisplayed();
                    }
                }

                @Override
                public void onAdReady(Ad instl) {
                    AdUtils.logInfo("onAdDisplayed");
                    if (adListener != null) {
                        adListener.onAdReady();
                    }
                }

                @Override
                public void onAdRecieved(Ad instl) {
                    AdUtils.logInfo("onAdDisplayed");
                    if (adListener != null) {
                        adListener.onAdReceived();
                    }
                }

                @Override
                public void onAdRecieveFailed(Ad instl, String error) {
                    AdUtils.logInfo("onAdRecieveFailed errorCode:" + error);
                    if (adListener != null) {
                        adListener.onAdFailedReceived(error);
                    }
                }

                @Override
                public void onAdClosedAd(Ad instl) {
                    AdUtils.logInfo("onAdClosedAd");
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                // These two events have no counterpart in the public listener, so they are only
                // logged.
                @Override
                public void onAdSpreadPrepareClosed() {
                    AdUtils.logInfo("onAdSpreadPrepareClosed");
                }

                @Override
                public void onRenderSuccess() {
                    AdUtils.logInfo("onRenderSuccess");
                }
            });
        }
    }

    @Override
    public void showInstl(Activity activity) {
        AdUtils.logInfo("showInstl");
        if (instlAd != null) {
            instlAd.showInstl(activity);
        }
    }

    @Override
    public void notifyWinPrice(long p) {
        AdUtils.logInfo("notifyWinPrice " + p);
        if (instlAd != null) {
            instlAd.notifyWinPrice(p);
        }
    }

    @Override
    public void notifyLossReason(AdLossInfo lossInfo) {
        AdUtils.logInfo("notifyLossReason");
        if (instlAd != null) {
            // The loss info is split into win price, loss reason and winning platform. It is read
            // only when an ad exists, so lossInfo must be non-null in that case.
            instlAd.notifyLossReason(lossInfo.getWinPrice(), lossInfo.getLossReason(), lossInfo.getWinPlatform());
        }
    }

    @Override
    public long getPrice() {
        // Returns 0 when no ad has been loaded.
        if (instlAd != null)
            return instlAd.getPrice();
        else
            return 0;
    }
}
