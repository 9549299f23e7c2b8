package com.fl.saas.adx.api.mixNative;

// Stand-in for the FunLink ad service: a plain express ad (price 0) whose media view is empty; it reports its impression once its container is on screen and a click on the container.

import android.content.Context;
import android.view.View;

/**
 * One loaded native ad. renderAdContainer hands it the container that its events name.
 */
public class NativeAd {
    private final NativeMaterial material;
    private NativeEventListener listener;

    public NativeAd(Context context) {
        material = new NativeMaterial(new View(context));
    }

    public NativeMaterial getAdMaterial() {
        return material;
    }

    public int getECPM() {
        return 0;
    }

    public boolean isNativeExpress() {
        return true;
    }

    public void setNativeEventListener(NativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdContainer(NativeAdView container, View render) {
        container.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(container);
        });
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) listener.onAdImpressed(container);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** The views would register with the FunLink click tracking; the stand-in has none. */
    public void prepare(NativePrepareInfo info) {
    }

    public void release() {
        listener = null;
    }

    /** The bid outcome would go to the FunLink server; the stand-in has none to tell. */
    public void biddingResultUpload(boolean win, int price, int secondPrice) {
    }
}
