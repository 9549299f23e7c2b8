// Plain stand-in for the Vlion SDK's splash: no Vlion ad service is reachable, so a load is answered on the main
// looper with a plain ad (price 0) for a non-empty slot id (else error 20001); shown, it puts a plain view into the
// container, reports exposure, and a second later removes it and reports close.
package cn.vlion.ad.inland.core.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import cn.vlion.ad.inland.core.config.VlionAdError;
import cn.vlion.ad.inland.core.config.VlionSlotConfig;

public class VlionSplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final VlionSlotConfig config;
    private VlionSplashListener listener;
    private boolean valid;

    public VlionSplashAd(Context context, VlionSlotConfig config) {
        this.config = config;
    }

    public void setVlionSplashListener(VlionSplashListener listener) {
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

    public void showAd(Context context, ViewGroup container) {
        if (!valid) {
            listener.onAdShowFailure(new VlionAdError(20002, "no ad to show"));
            return;
        }
        valid = false;
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(120, 60, 160));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdExposure();
        main.postDelayed(() -> {
            container.removeView(view);
            listener.onAdClose();
        }, 1000);
    }

    public void notifyWinPrice(double price, VlionBidderSource source) {
    }

    public void notifyWinPriceFailure(double price, VlionBidderSource source, VlionLossReason reason) {
    }

    public void destroy() {
        valid = false;
    }
}
