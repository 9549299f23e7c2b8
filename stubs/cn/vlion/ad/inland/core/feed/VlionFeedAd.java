// Plain stand-in for the Vlion SDK's feed ad: no Vlion ad service is reachable, so a load is answered on the main
// looper with a plain ad (price 0) for a non-empty slot id (else error 20001), rendered as a plain coloured view that
// reports exposure once on screen and a click when clicked.
package cn.vlion.ad.inland.core.feed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import cn.vlion.ad.inland.core.config.VlionAdError;
import cn.vlion.ad.inland.core.config.VlionSlotConfig;

public class VlionFeedAd {
    private final Context context;
    private final VlionSlotConfig config;
    private VlionFeedListener listener;

    public VlionFeedAd(Context context, VlionSlotConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setVlionFeedListener(VlionFeedListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.slotId == null || config.slotId.isEmpty()) {
                listener.onAdLoadFailure(new VlionAdError(20001, "no ad for an empty slot id"));
                return;
            }
            listener.onAdLoadSuccess(0);
            View view = new View(context) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    listener.onAdExposure();
                }
            };
            view.setBackgroundColor(Color.rgb(60, 200, 120));
            view.setOnClickListener(v -> listener.onAdClick());
            listener.onAdRenderSuccess(view);
        });
    }

    public void notifyWinPrice(double price, VlionBidderSource source) {
    }

    public void notifyWinPriceFailure(double price, VlionBidderSource source, VlionLossReason reason) {
    }

    public void destroy() {
    }
}
