// Plain stand-in for what the Vlion SDK's interstitial, rewarded video and splash share: no Vlion ad service is
// reachable, so a load is answered on the main looper with a plain ad (price 0) for a non-empty slot id (else error
// 20001); an ad shows once (else error 20002).
package cn.vlion.ad.inland.core.config;

import android.os.Handler;
import android.os.Looper;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;

public abstract class VlionAdBase<L extends VlionAdListener> {
    protected final Handler main = new Handler(Looper.getMainLooper());
    private final VlionSlotConfig config;
    protected L listener;
    private boolean valid;

    protected VlionAdBase(VlionSlotConfig config) {
        this.config = config;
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

    /** Whether the loaded ad may show now (once per load); if not, the listener hears why. */
    protected boolean takeForShow() {
        if (!valid) {
            listener.onAdShowFailure(new VlionAdError(20002, "no ad to show"));
            return false;
        }
        valid = false;
        return true;
    }

    public void notifyWinPrice(double price, VlionBidderSource source) {
    }

    public void notifyWinPriceFailure(double price, VlionBidderSource source, VlionLossReason reason) {
    }

    public void destroy() {
        valid = false;
    }
}
