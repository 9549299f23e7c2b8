package com.jalnotra.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.ad.splash.JdSplashAdapter;
import com.jalnotra.ad.splash.KdSplashAdapter;
import com.jalnotra.ad.splash.TtSplashAdapter;
import com.jalnotra.interfaces.AdSpreadListener;
import com.jalnotra.open.AdSize;

/** The network's splash ad (plain stand-in, see Ad): shown for a second, then it closes; or another network's, through its adapter. */
public class SpreadAd extends Ad {

    public SpreadAd(Context context, String appId, String posId, AdSize size) {
        super(context, appId, posId);
    }

    public void setOnAdSpreadListener(AdSpreadListener listener) {
        setListener(listener);
    }

    /** The splash adapters: jd (JD), kd (Dydroid), tt (CSJ). */
    @Override
    protected AdBaseAdapter createAdapter(String aggsrc) {
        switch (aggsrc) {
            case "jd":
                return new JdSplashAdapter();
            case "kd":
                return new KdSplashAdapter();
            case "tt":
                return new TtSplashAdapter();
            default:
                return null;
        }
    }

    @Override
    protected void onAdapterClosed() {
        if (listener != null) listener.onAdSpreadPrepareClosed();
    }

    public void setBackgroundColor(int color) {
    }

    public void setSpreadNotifyType(int type) {
    }

    public void showAd(final ViewGroup viewGroup) {
        if (adapter != null) {
            adapter.showSpread(viewGroup);
            return;
        }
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
