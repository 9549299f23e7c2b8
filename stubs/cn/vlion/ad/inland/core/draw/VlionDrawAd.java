// Plain stand-in for the Vlion SDK's draw (full-screen video feed) ad: no Vlion ad service is reachable, so a load is
// answered on the main looper with a plain ad (price 0) for a non-empty slot id (else error 20001), rendered as a
// plain coloured "video" view that, once on screen, reports exposure and video start.
package cn.vlion.ad.inland.core.draw;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import cn.vlion.ad.inland.base.natives.VlionNativesAdVideoListener;
import cn.vlion.ad.inland.core.config.VlionAdError;
import cn.vlion.ad.inland.core.config.VlionSlotConfig;

public class VlionDrawAd {
    private final Context context;
    private final VlionSlotConfig config;
    private VlionDrawListener listener;
    private VlionNativesAdVideoListener videoListener;

    public VlionDrawAd(Context context, VlionSlotConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setVlionDrawListener(VlionDrawListener listener) {
        this.listener = listener;
    }

    public void setAdVideoListener(VlionNativesAdVideoListener videoListener) {
        this.videoListener = videoListener;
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
                    if (videoListener != null) videoListener.onVideoAdStartPlay();
                }
            };
            view.setBackgroundColor(Color.rgb(120, 60, 200));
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
