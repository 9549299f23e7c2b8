/*
 * Relays the native ad's video events (start, pause, complete, progress and error) to the
 * videoListener of the NativeAdapter's NativeAdHolder container. Each method checks the holder and
 * its listener first, so events are dropped silently when either is missing. No state is kept
 * here.
 */
package com.selvavio.sa.adapter;

import com.selvavio.open.api.StartsVideoListener;
import com.selvavio.sa.nativead.NativeAdHolder;

public final class VideoEventHandler implements StartsVideoListener {
    public final NativeAdapter loader;

    public VideoEventHandler(NativeAdapter loader) {
        this.loader = loader;
    }

    @Override
    public final void onVideoStart() {
        // holder is cast to NativeAdHolder, so the adapter's container must be of that type.
        if (loader.holder != null && ((NativeAdHolder) loader.holder).videoListener != null) {
            ((NativeAdHolder) loader.holder).videoListener.onVideoStart();
        }
    }

    @Override
    public final void onVideoPause() {
        if (loader.holder != null && ((NativeAdHolder) loader.holder).videoListener != null) {
            ((NativeAdHolder) loader.holder).videoListener.onVideoPause();
        }
    }

    @Override
    public final void onVideoComplete() {
        if (loader.holder != null && ((NativeAdHolder) loader.holder).videoListener != null) {
            ((NativeAdHolder) loader.holder).videoListener.onVideoComplete();
        }
    }

    @Override
    public final void onVideoProgressUpdate(long currentPosition, long duration) {
        // Position and duration pass through unchanged, in whatever unit the SDK reports them.
        if (loader.holder != null && ((NativeAdHolder) loader.holder).videoListener != null) {
            ((NativeAdHolder) loader.holder).videoListener.onVideoProgressUpdate(currentPosition, duration);
        }
    }

    @Override
    public final void onVideoError(int errorCode, String errorMsg) {
        // The SDK's error code and message pass through as they are, without conversion to a
        // StarsAdError.
        if (loader.holder != null && ((NativeAdHolder) loader.holder).videoListener != null) {
            ((NativeAdHolder) loader.holder).videoListener.onVideoError(errorCode, errorMsg);
        }
    }
}
