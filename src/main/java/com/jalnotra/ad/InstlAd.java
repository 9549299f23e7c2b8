package com.jalnotra.ad;

import android.app.Activity;
import android.content.Context;

import com.jalnotra.interfaces.AdSpreadListener;

/** The network's interstitial ad (plain stand-in: no fill, see Ad). */
public class InstlAd extends Ad {

    public InstlAd(Context context, String appId, String posId, boolean isTestMode) {
        super(context, appId, posId);
    }

    public void setOnAdInstlListener(AdSpreadListener listener) {
        this.listener = listener;
    }

    public void showInstl(Activity activity) {
    }
}
