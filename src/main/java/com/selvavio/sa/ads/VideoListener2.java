/*
 * Forwards video playback events from the self-rendered ad to the videoListener on the
 * SelfRenderPresenter's NativeAdHolder. Each callback reads the holder when the event arrives. A
 * callback does nothing when the holder or its videoListener is null, and resume events are
 * ignored.
 */
package com.selvavio.sa.ads;

import com.selvavio.adsdk.lib.interf.PtgVideoAdListener;
import com.selvavio.sa.nativead.NativeAdHolder;

public final class VideoListener2 implements PtgVideoAdListener {

    public final SelfRenderPresenter presenter;

    public VideoListener2(SelfRenderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVideoStart() {
        NativeAdHolder holder = (NativeAdHolder) presenter.holder;
        if (holder == null) return;
        if (holder.videoListener != null) {
            holder.videoListener.onVideoStart();
        }
    }

    @Override
    public void onVideoComplete() {
        NativeAdHolder holder = (NativeAdHolder) presenter.holder;

        if (holder == null) return;
        if (holder.videoListener != null) {
            holder.videoListener.onVideoComplete();
        }
    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoPause() {
        NativeAdHolder holder = (NativeAdHolder) presenter.holder;

        if (holder == null) return;
        if (holder.videoListener != null) {
            holder.videoListener.onVideoPause();
        }
    }

    @Override
    public void onVideoProgressUpdate(long elapsedTime, long duration) {
        NativeAdHolder holder = (NativeAdHolder) presenter.holder;

        if (holder == null) return;
        if (holder.videoListener != null) {
            // elapsedTime and duration are passed through unchanged, in whatever units the SDK
            // supplies.
            holder.videoListener.onVideoProgressUpdate(elapsedTime, duration);
        }
    }

    @Override
    public void onVideoError(int what, String msg) {
        NativeAdHolder holder = (NativeAdHolder) presenter.holder;

        if (holder == null) return;
        if (holder.videoListener != null) {
            // The error code and message are forwarded as received, and nothing is reported to the
            // presenter as a failure.
            holder.videoListener.onVideoError(what, msg);
        }
    }
}
