package com.tapsdk.tapad;

import android.content.Context;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Plain stand-in for the device gesture (shake) that may trigger a banner's interaction: it keeps the bound ad
 * and its started state; no device gesture reaches it.
 */
public final class InteractionGestureHelper {

    public interface Listener {
        void onGesture();
    }

    public final Context context;
    public final Listener listener;
    public AdInfo adInfo;
    public boolean started;

    public InteractionGestureHelper(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void bind(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
