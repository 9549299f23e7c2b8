package com.jalnotra.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.ad.banner.GdtBannerAdapter;
import com.jalnotra.ad.banner.JdBannerAdapter;
import com.jalnotra.ad.banner.KdBannerAdapter;
import com.jalnotra.ad.banner.TtBannerAdapter;
import com.jalnotra.interfaces.AdSpreadListener;

/** The network's banner ad (plain stand-in, see Ad): reported displayed once its layout is on screen; or another network's, through its adapter. */
public class AdBannerView extends Ad {
    private final FrameLayout layout;

    public AdBannerView(Context context, String appId, String posId, int adType, int refreshTime) {
        super(context, appId, posId);
        layout = new FrameLayout(context);
        layout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // an adapter's banner reports its own display
                if (listener != null && adapter == null) listener.onAdDisplayed(AdBannerView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** The banner adapters: gdt (GDT), jd (JD), kd (Dydroid), tt (CSJ). */
    @Override
    protected AdBaseAdapter createAdapter(String aggsrc) {
        switch (aggsrc) {
            case "gdt":
                return new GdtBannerAdapter();
            case "jd":
                return new JdBannerAdapter();
            case "kd":
                return new KdBannerAdapter();
            case "tt":
                return new TtBannerAdapter();
            default:
                return null;
        }
    }

    /** The adapter's banner takes the place of the plain one. */
    @Override
    protected void onAdapterReceived() {
        View view = adapter.getAdView();
        if (view == null || view.getParent() == layout) return;
        layout.removeAllViews();
        layout.addView(view);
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
