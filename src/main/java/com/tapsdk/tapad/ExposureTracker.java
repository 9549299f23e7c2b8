package com.tapsdk.tapad;

import android.view.View;
import android.view.ViewTreeObserver;

import com.tapsdk.tapad.internal.tracker.ExposureTrackerObject;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Watches a feed ad's container while it is drawn: once its visible share reaches the bound tracker's
 * threshold (50 percent without one) the tracker reports the exposure and onValid runs, once.
 */
public final class ExposureTracker {
    public final View container;
    public Runnable onValid;
    public ExposureTrackerObject tracker;
    public boolean reported;
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        check();
        return true;
    };

    public ExposureTracker(View container, Runnable onValid) {
        this.container = container;
        this.onValid = onValid;
        container.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    public void bind(ExposureTrackerObject tracker) {
        this.tracker = tracker;
    }

    public void check() {
        int threshold = tracker != null && tracker.enabled ? tracker.threshold : 50;
        if (reported || ViewWatcher.visiblePercent(container) < threshold) {
            return;
        }
        reported = true;
        if (tracker != null) {
            tracker.onExpose();
        }
        if (onValid != null) {
            onValid.run();
        }
    }

    public void stop() {
        container.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    public void release() {
        onValid = null;
        tracker = null;
    }

    /** Whether the splash's material (its picture) has loaded. */
    public static final class LoadState {
        public boolean loaded;

        public void markLoaded() {
            loaded = true;
        }
    }

    public final LoadState loadState = new LoadState();

    /** The splash's material load, tracked with whether it loaded and the splash type. */
    public void track(AdInfo adInfo, String splashType) {
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("material_loaded", loadState.loaded);
        params.put("splash_type", splashType);
        ObservabilityManager.getInstance().track(AdType.SplashAd, adInfo, params);
    }

    /** Checks at once (the container may be drawn already); the draws that follow check again. */
    public void start() {
        check();
    }
}
