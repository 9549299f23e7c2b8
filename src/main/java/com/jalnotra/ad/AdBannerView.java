package com.jalnotra.ad;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnotra.interfaces.AdSpreadListener;

/** The network's banner ad (plain stand-in: no fill, see Ad). */
public class AdBannerView extends Ad {
    private final FrameLayout layout;

    public AdBannerView(Context context, String appId, String posId, int adType, int refreshTime) {
        super(context, appId, posId);
        layout = new FrameLayout(context);
    }

    public ViewGroup getBannerLayout() {
        return layout;
    }

    public void setOnAdViewListener(AdSpreadListener listener) {
        this.listener = listener;
    }

    public void setReFreshTime(int time) {
    }

    public void setShowCloseBtn(boolean show) {
    }

    public void stopRequest() {
        listener = null;
    }
}
