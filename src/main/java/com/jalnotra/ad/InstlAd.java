package com.jalnotra.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.jalnotra.interfaces.AdSpreadListener;

/** The network's interstitial ad (plain stand-in, see Ad): a dialog shown for a second, then it closes. */
public class InstlAd extends Ad {

    public InstlAd(Context context, String appId, String posId, boolean isTestMode) {
        super(context, appId, posId);
    }

    public void setOnAdInstlListener(AdSpreadListener listener) {
        setListener(listener);
    }

    public void showInstl(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(adView);
        dialog.show();
        if (listener != null) listener.onAdDisplayed(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (listener != null) listener.onAdClosedAd(InstlAd.this);
            }
        }, 1000);
    }
}
