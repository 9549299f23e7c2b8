package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Plain stand-in for the network's train-style banner: a solid view that reports show when attached to a window and
 * click when clicked.
 */
public final class TrainBannerView extends RelativeLayout {
    public AdInfo adInfo;
    public TapBannerAd.BannerInteractionListener listener;

    public TrainBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x6a, 0x1b, 0x9a));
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
