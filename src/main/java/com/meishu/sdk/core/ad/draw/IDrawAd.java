// Stand-in for a Meishu draw ad: price 0, a plain view that counts as exposed once on screen; no server is called.
package com.meishu.sdk.core.ad.draw;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;

import java.util.Map;

public class IDrawAd {
    private final MsAdSlot slot;
    private final View adView;
    private InteractionListener interactionListener;
    private DrawAd.IDrawVideoListener videoListener;

    public IDrawAd(Context context, MsAdSlot slot) {
        this.slot = slot;
        adView = new View(context);
        adView.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClicked();
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (interactionListener != null) interactionListener.onAdExposure();
                if (videoListener != null) videoListener.playRenderingStart();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getAdView() {
        return adView;
    }

    public ResultBean getData() {
        return new ResultBean(0);
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setOnDrawVideoListener(DrawAd.IDrawVideoListener listener) {
        this.videoListener = listener;
    }

    public void sendWinNotification(Map extraInfo) {
        Log.i("Meishu", "draw " + slot.getPid() + " won " + extraInfo);
    }

    public void sendLossNotification(Map extraInfo) {
        Log.i("Meishu", "draw " + slot.getPid() + " lost " + extraInfo);
    }
}
