package com.jalnotra.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.jalnotra.interfaces.AdSpreadListener;
import com.jalnotra.open.AdSize;

/** The network's splash ad (plain stand-in, see Ad): shown for a second, then it closes. */
public class SpreadAd extends Ad {

    public SpreadAd(Context context, String appId, String posId, AdSize size) {
        super(context, appId, posId);
    }

    public void setOnAdSpreadListener(AdSpreadListener listener) {
        setListener(listener);
    }

    public void setBackgroundColor(int color) {
    }

    public void setSpreadNotifyType(int type) {
    }

    public void showAd(final ViewGroup viewGroup) {
        viewGroup.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdDisplayed(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewGroup.removeView(adView);
                if (listener != null) listener.onAdSpreadPrepareClosed();
            }
        }, 1000);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
        listener = null;
    }
}
