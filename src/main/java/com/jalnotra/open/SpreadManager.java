package com.jalnotra.open;

import android.content.Context;
import android.view.ViewGroup;

import com.jalnotra.open.interfaces.AdViewSpreadListener;

/**
 * Two load overloads, one with an AdSize. onResume, onPause and destroy take lifecycle calls from
 * the host.
 */
public interface SpreadManager  {

    void loadSpreadAd(Context context, String appKey, String pid);
    void loadSpreadAd(Context context, String appKey, String pid, AdSize adSize);
    void showAd(ViewGroup view);
    void setSpreadNotifyType(int notifyType);
    void setSpreadListener(AdViewSpreadListener listener);
    void setBackgroundColor(int backgroundColor);
    void onResume();
    void onPause();
    void destroy();
    void notifyWinPrice(long winPrice);
    void notifyLossReason(AdLossInfo adLossInfo);
    long getPrice();

}
