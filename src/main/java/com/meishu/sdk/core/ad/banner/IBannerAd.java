// Stand-in for a Meishu banner ad: price 0, shown as a plain view in the container; no server is called.
package com.meishu.sdk.core.ad.banner;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;

import java.util.Map;

public class IBannerAd {
    private final MsAdSlot slot;
    private InteractionListener interactionListener;

    public IBannerAd(MsAdSlot slot) {
        this.slot = slot;
    }

    public ResultBean getData() {
        return new ResultBean(0);
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    public void showAd(ViewGroup container) {
        View adView = new View(container.getContext());
        adView.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClicked();
        });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (interactionListener != null) interactionListener.onAdExposure();
    }

    public void sendWinNotification(Map extraInfo) {
        Log.i("Meishu", "banner " + slot.getPid() + " won " + extraInfo);
    }

    public void sendLossNotification(Map extraInfo) {
        Log.i("Meishu", "banner " + slot.getPid() + " lost " + extraInfo);
    }
}
