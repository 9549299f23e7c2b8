// Stand-in for the Mediatom (YD SaaS) mediation's wrapper of one custom native ad: the host sets the event listener, renders the ad and shows the container it bound.
package com.yd.saas.base.custom.mixnative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yd.saas.api.mixNative.NativeAdView;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;

public abstract class CustomNativeAd<T> {

    public interface EventListener {
        void onNativeAdShow();

        void onNativeAdClicked();

        void onNativeAdClose();

        void onNativeAdError(int code, String message);
    }

    private static final EventListener NONE = new EventListener() {
        public void onNativeAdShow() {
        }

        public void onNativeAdClicked() {
        }

        public void onNativeAdClose() {
        }

        public void onNativeAdError(int code, String message) {
        }
    };

    private final Context context;
    private final T nativeAd;
    private EventListener eventListener;
    private ViewGroup container;

    public CustomNativeAd(Context context, T nativeAd) {
        this.context = context;
        this.nativeAd = nativeAd;
        init(nativeAd);
    }

    public abstract void init(T nativeAd);

    public abstract void render(T nativeAd, NativePrepareInfo nativePrepareInfo);

    public NativeMaterial createNativeMaterial(T nativeAd) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    /** The host shows the ad's view in its own ad view. */
    public void renderAdContainer(NativeAdView nativeAdView, View realAdView) {
        if (realAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) realAdView.getParent()).removeView(realAdView);
        }
        nativeAdView.addView(realAdView);
    }

    public void bindContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public EventListener getEventListener() {
        return eventListener != null ? eventListener : NONE;
    }

    public T getNativeAd() {
        return nativeAd;
    }

    public Context getContext() {
        return context;
    }

    public void destroy() {
        eventListener = null;
        container = null;
    }
}
