// Plain stand-in for the Vlion SDK's interstitial: no Vlion ad service is reachable, so a load is answered on the
// main looper with a plain ad (price 0) for a non-empty slot id (else error 20001); shown, it draws nothing and
// reports exposure and close.
package cn.vlion.ad.inland.core.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import cn.vlion.ad.inland.core.config.VlionAdError;
import cn.vlion.ad.inland.core.config.VlionSlotConfig;

public class VlionInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final VlionSlotConfig config;
    private VlionInterstitialListener listener;
    private boolean valid;

    public VlionInterstitialAd(Context context, VlionSlotConfig config) {
        this.config = config;
    }

    public void setVlionInterstitialListener(VlionInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (config.slotId == null || config.slotId.isEmpty()) {
                listener.onAdLoadFailure(new VlionAdError(20001, "no ad for an empty slot id"));
                return;
            }
            valid = true;
            listener.onAdLoadSuccess(0);
            listener.onAdRenderSuccess();
        });
    }

    public boolean isAdValid() {
        return valid;
    }

    public void showAd(Activity activity) {
        if (!valid) {
            listener.onAdShowFailure(new VlionAdError(20002, "no ad to show"));
            return;
        }
        valid = false;
        main.post(() -> {
            listener.onAdExposure();
            listener.onAdClose();
        });
    }

    public void notifyWinPrice(double price, VlionBidderSource source) {
    }

    public void notifyWinPriceFailure(double price, VlionBidderSource source, VlionLossReason reason) {
    }

    public void destroy() {
        valid = false;
    }
}
