// Stand-in for the Mediatom (YD SaaS) mediation's base of a custom native (mix native) adapter: the host sets hostListener and hears what the adapter loaded.
package com.yd.saas.base.custom.mixnative;

import android.content.Context;

import java.util.Map;

public abstract class CustomMixNativeHandler {

    /** What the mediation hears: the loaded ad, or the load error. */
    public interface HostListener {
        void onLoaded(CustomNativeAd<?> ad);

        void onLoadError(int code, String message);
    }

    public HostListener hostListener;

    public abstract void loadExpress(Context context, Map<String, Object> serverExtra, float expressViewWidth, float expressViewHeight);

    public abstract void loadNative(Context context, Map<String, Object> serverExtra);

    public void onNativeAdLoaded(CustomNativeAd<?> ad) {
        if (hostListener != null) {
            hostListener.onLoaded(ad);
        }
    }

    public void onNativeAdLoadError(int code, String message) {
        if (hostListener != null) {
            hostListener.onLoadError(code, message);
        }
    }
}
