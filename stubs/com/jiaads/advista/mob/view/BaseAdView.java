// Plain stand-in for the AdVista SDK's drawn ad: a plain coloured view that reports exposure once on screen.
package com.jiaads.advista.mob.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.jiaads.advista.mob.ad.listener.AdListener;

public class BaseAdView extends FrameLayout {
    private final AdListener listener;

    public BaseAdView(Context context, AdListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(Color.rgb(60, 160, 90));
        setOnClickListener(v -> listener.onAdClicked());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onAdExposure();
    }
}
