package com.jalnotra.open;

import android.content.Context;
import android.view.View;

import com.jalnotra.open.interfaces.AdViewBannerListener;

/**
 * Banner control surface. The bidding result is reported back through notifyWinPrice, or through
 * notifyLossReason with an AdLossInfo.
 */
public interface BannerManager {

    void loadBannerAd(Context context, String appKey, String pid, int refreshInterval);
    void setRefreshTime(int refreshTime);
    void setBannerStopRequest();
    void setShowCloseBtn(boolean Visible);
    void setBannerListener(AdViewBannerListener listener);
    View getBannerLayout();
    void notifyWinPrice(long winPrice);
    void notifyLossReason(AdLossInfo adLossInfo);
    long getPrice();
}
