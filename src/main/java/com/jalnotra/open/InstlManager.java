package com.jalnotra.open;

import android.app.Activity;
import android.content.Context;

import com.jalnotra.open.interfaces.AdViewInstlListener;

/**
 * Loading and showing are separate steps; showInstl needs an Activity.
 */
public interface InstlManager{

    void loadInstlAd(Context context, String appID, String pid, boolean showLoadingDlg);
    void showInstl(Activity mainActivity);
    void setInstlListener(AdViewInstlListener listener);
    void notifyWinPrice(long winPrice);
    void notifyLossReason(AdLossInfo adLossInfo);
    long getPrice();

}
