package com.jalnotra.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.ad.adapter.interstitial.GdtInterstitialAdapter;
import com.jalnotra.ad.adapter.interstitial.JdInterstitialAdapter;
import com.jalnotra.ad.adapter.interstitial.KdInterstitialAdapter;
import com.jalnotra.ad.adapter.interstitial.TtFullScreenVideoAdapter;
import com.jalnotra.interfaces.AdSpreadListener;

/** The network's interstitial ad (plain stand-in, see Ad): a dialog shown for a second, then it closes; or another network's, through its adapter. */
public class InstlAd extends Ad {

    public InstlAd(Context context, String appId, String posId, boolean isTestMode) {
        super(context, appId, posId);
    }

    public void setOnAdInstlListener(AdSpreadListener listener) {
        setListener(listener);
    }

    /** The interstitial adapters: gdt (GDT), jd (JD), kd (Dydroid), tt (CSJ's full-screen video). */
    @Override
    protected AdBaseAdapter createAdapter(String aggsrc) {
        switch (aggsrc) {
            case "gdt":
                return new GdtInterstitialAdapter();
            case "jd":
                return new JdInterstitialAdapter();
            case "kd":
                return new KdInterstitialAdapter();
            case "tt":
                return new TtFullScreenVideoAdapter();
            default:
                return null;
        }
    }

    public void showInstl(Activity activity) {
        if (adapter != null) {
            adapter.showInstl(activity);
            return;
        }
        final Dialog dialog = new Dialog(activity);
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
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
