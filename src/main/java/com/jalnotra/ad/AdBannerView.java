package com.jalnotra.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnotra.interfaces.AdSpreadListener;

/** The network's banner ad (plain stand-in, see Ad): reported displayed once its layout is on screen. */
public class AdBannerView extends Ad {
    private final FrameLayout layout;

    public AdBannerView(Context context, String appId, String posId, int adType, int refreshTime) {
        super(context, appId, posId);
        layout = new FrameLayout(context);
        layout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdDisplayed(AdBannerView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public ViewGroup getBannerLayout() {
        return layout;
    }

    public void setOnAdViewListener(AdSpreadListener listener) {
        setListener(listener);
    }

    public void setReFreshTime(int time) {
    }

    public void setShowCloseBtn(boolean show) {
    }

    public void stopRequest() {
        listener = null;
    }
}
