// Plain stand-in for the Vlion SDK's banner: no Vlion ad service is reachable, so a load is answered on the main
// looper with a plain ad (price 0) for a non-empty slot id (else error 20001); the banner is itself a plain coloured
// view that reports exposure once on screen and a click when clicked.
package cn.vlion.ad.inland.core.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import cn.vlion.ad.inland.core.config.VlionAdError;
import cn.vlion.ad.inland.core.config.VlionSlotConfig;

public class VlionBannerAd extends FrameLayout {
    private final VlionSlotConfig config;
    private VlionBannerListener listener;
    private boolean valid;

    public VlionBannerAd(Context context, VlionSlotConfig config) {
        super(context);
        this.config = config;
        setBackgroundColor(Color.rgb(40, 160, 200));
        setOnClickListener(v -> listener.onAdClick());
    }

    public void setVlionBannerListener(VlionBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.slotId == null || config.slotId.isEmpty()) {
                listener.onAdLoadFailure(new VlionAdError(20001, "no ad for an empty slot id"));
                return;
            }
            valid = true;
            listener.onAdLoadSuccess(0);
            listener.onAdRenderSuccess();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (valid) listener.onAdExposure();
    }

    public boolean isAdValid() {
        return valid;
    }

    public void notifyWinPrice(double price, VlionBidderSource source) {
    }

    public void notifyWinPriceFailure(double price, VlionBidderSource source, VlionLossReason reason) {
    }

    public void destroy() {
        valid = false;
    }
}
