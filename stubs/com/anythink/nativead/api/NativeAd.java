// Plain stand-in for the TopOn (AnyThink) native ad: a self-rendered ad (never a template) whose material has texts
// only; rendered, the app's view goes into the container; prepared, the container reports impression and revenue
// when it reaches a window, a click from its click views and the close button from its close view.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;

public class NativeAd {
    private final ATAdInfo adInfo;
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATAdRevenueListener revenueListener;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;

    NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void renderAdContainer(ATNativeView container, View selfRenderView) {
        if (container == null || selfRenderView == null || selfRenderView.getParent() == container) return;
        if (selfRenderView.getParent() instanceof ViewGroup) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        container.addView(selfRenderView);
    }

    public void prepare(final ATNativeView container, ATNativePrepareInfo info) {
        if (container == null) return;
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (destroyed) return;
                if (eventListener != null) eventListener.onAdImpressed(container, adInfo);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(adInfo);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (info == null) return;
        for (View view : info.getClickViewList()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!destroyed && eventListener != null) eventListener.onAdClicked(container, adInfo);
                }
            });
        }
        if (info.getCloseView() != null) {
            info.getCloseView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!destroyed && dislikeListener != null) dislikeListener.onAdCloseButtonClick(container, adInfo);
                }
            });
        }
    }

    public void destory() {
        destroyed = true;
        eventListener = null;
        revenueListener = null;
        dislikeListener = null;
    }
}
