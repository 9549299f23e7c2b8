// Stand-in for the Wangmai ad service: every request for a slot id is filled at once (price 0); no server is called.
package com.talnobex.appsdkdex.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talnobex.common.Ilistener;
import com.talnobex.common.bean.WMAdSlot;

public class WMAdSplashad {
    private final WMAdSlot slot;
    private final Ilistener.XAdSplashListener listener;

    public WMAdSplashad(WMAdSlot slot, Ilistener.XAdSplashListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slot.getSlotId())) {
                listener.onNoAd("no ad for an empty slot id");
                return;
            }
            listener.onAdRequest();
        });
    }

    /** The ad is a plain view in the container that reports a click and closes itself after 5 s. */
    public void show(ViewGroup container) {
        View adView = new View(container.getContext());
        adView.setOnClickListener(v -> listener.onClick());
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onExposure();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(adView);
            listener.onAdDismissed();
        }, 5000);
    }

    public int getECPM() {
        return 0;
    }
}
