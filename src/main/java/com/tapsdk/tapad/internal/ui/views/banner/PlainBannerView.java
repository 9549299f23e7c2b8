package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Plain stand-in for the network's styled banners: a solid view of the style's colour that reports show when
 * attached to a window and click when clicked.
 */
public abstract class PlainBannerView extends RelativeLayout {
    public AdInfo adInfo;
    public TapBannerAd.BannerInteractionListener listener;

    protected PlainBannerView(Context context, int color) {
        super(context);
        setBackgroundColor(color);
    }

    public void bind(Activity activity, AdInfo adInfo, TapBannerAd.BannerInteractionListener listener) {
        this.adInfo = adInfo;
        this.listener = listener;
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
