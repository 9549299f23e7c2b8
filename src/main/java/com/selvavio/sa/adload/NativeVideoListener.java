/*
 * Forwards native ad video events to the videoListener of the NativeAdHolder held as
 * loader.listener. Each callback checks for a null listener and a null videoListener, so events
 * are dropped until both are set.
 */
package com.selvavio.sa.adload;

import com.selvavio.sa.nativead.NativeAdHolder;
import com.selvavio.sy.api.ad.SYNativeAd;

public final class NativeVideoListener implements SYNativeAd.AdVideoListener {
    public final NativeAdLoader loader;

    public NativeVideoListener(final NativeAdLoader loader) {
        this.loader = loader;
    }

    public void onVideoStart() {
        if (loader.listener != null) {
            // loader.listener is cast to NativeAdHolder, so any other non-null type throws here.
            NativeAdHolder holder = (NativeAdHolder) loader.listener;
            if (holder.videoListener != null) {
                holder.videoListener.onVideoStart();
            }
        }
    }

    public void onVideoPause() {
        if (loader.listener != null) {
            NativeAdHolder holder = (NativeAdHolder) loader.listener;
            if (holder.videoListener != null) {
                holder.videoListener.onVideoPause();
            }
        }
    }

    public void onVideoError() {
        if (loader.listener != null) {
            NativeAdHolder holder = (NativeAdHolder) loader.listener;
            if (holder.videoListener != null) {
                // The SDK callback carries no details, so a fixed code of -1 and a generic message
                // are passed on instead.
                holder.videoListener.onVideoError(-1, "unknow error");
            }
        }
    }

    public void onVideoComplete() {
        if (loader.listener != null) {
            NativeAdHolder holder = (NativeAdHolder) loader.listener;
            if (holder.videoListener != null) {
                holder.videoListener.onVideoComplete();
            }
        }
    }
}
