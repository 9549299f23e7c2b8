package com.jalnotra.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.jalnotra.interfaces.AdSpreadListener;
import com.jalnotra.open.AdSize;

/** The network's splash ad (plain stand-in: no fill, see Ad). */
public class SpreadAd extends Ad {

    public SpreadAd(Context context, String appId, String posId, AdSize size) {
        super(context, appId, posId);
    }

    public void setOnAdSpreadListener(AdSpreadListener listener) {
        this.listener = listener;
    }

    public void setBackgroundColor(int color) {
    }

    public void setSpreadNotifyType(int type) {
    }

    public void showAd(ViewGroup viewGroup) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
        listener = null;
    }
}
