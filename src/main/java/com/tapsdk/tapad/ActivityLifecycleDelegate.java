/*
 * Runs the ad screen for one Activity. showAd closes the wrapper unless the overlay animation is
 * mid-play, passes the ad to the shared AppCacheUtils singleton with display, close and click
 * callbacks, arms an optional auto-close timer and, unless the cache check said to skip it, builds
 * the overlay popup. attachTrackers links exposure tracking to adWrapper.show(). Overlay clicks go
 * through handleOverlayClick, which reports the click, runs the interaction and forwards
 * onAdClick. A TrackEvent whose id matches adInfo finishes the activity. adInfo must be set before
 * registering, showing or attaching, since those paths read it without a null check.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the overlay, exposure tracking, auto close and track events
 * of an ad activity.
 */
public final class ActivityLifecycleDelegate {


    public final Activity activity;
    public AdWrapper adWrapper;
    public AdInfo adInfo;
    public int adType; // 1 = interstitial, 2 = rewarded

    // Overlay state
    public OverlayPopup overlayView;
    /**
     * Created by attachTrackers; each valid exposure it sees calls adWrapper.show().
     */
    public ExposureTracker overlayTracker;
    /**
     * handler and hideRunnable hold the pending auto-close, so a later scheduleAutoClose can
     * cancel it before posting a new one.
     */
    public Handler handler;
    public Runnable hideRunnable;
    public int lastAnimation = Integer.MIN_VALUE;

    /**
     * Gates handleOverlayClick; when tryAcquire refuses, the click is dropped and false is
     * returned.
     */
    public final ActionThrottle interactionGuard = new ActionThrottle();

    public ActivityLifecycleDelegate(Activity activity) {
        this.activity = activity;
        // Defaults to 1, so setupOverlay uses the "interstitial" tag unless adType is changed to
        // 2.
        this.adType = 1;
    }

    /**
     * Registers the track event listener for this activity.
     */
    public final void registerTrackListener() {
        com.tapsdk.tapad.EventBus.EventSubscriber<TrackEvent> subscriber = this::onTrackEvent;
        ActivityUtils.subscribe(activity, subscriber);
    }

    /**
     * Finishes the activity when the event's track id matches this ad.
     */
    private void onTrackEvent(TrackEvent trackEvent) {
        String eventTrackId = trackEvent.trackId;
        String adTrackId = adInfo.trackId;
        // A null event id, or any id other than this ad's, belongs to another ad and is ignored.
        if (eventTrackId == null || !eventTrackId.equals(adTrackId)) {
            return;
        }
        activity.finish();
    }

    /**
     * Shows the ad and sets up the overlay.
     */
    public final void showAd() {
        if (adWrapper != null) {
            // Skipped while the overlay animation has started and not yet completed
            if (overlayView == null || overlayView.controller == null || overlayView.controller.lottieView == null
                    || !overlayView.controller.lottieView.started || overlayView.controller.lottieView.completed) {
                adWrapper.close();
            }
        }
        // Check the cache for this ad
        AppCacheUtils cacheUtils = AppCacheUtils.Holder.INSTANCE;
        // Computed before show runs; a true result later stops setupOverlay from building the
        // overlay.
        boolean useCache = cacheUtils.shouldSkipOverlay(activity, adInfo);

        // Holding the singleton's lock keeps this show from interleaving with other code that
        // locks the same instance.
        synchronized (cacheUtils) {
            cacheUtils.show(activity, adInfo, "",
                    new AppCacheUtils.Listener() {
                        @Override
                        public void onDisplay() {
                            if (adWrapper != null) {
                                adWrapper.display();
                            }
                        }
                        @Override
                        public void onClose() {
                            if (adWrapper != null) {
                                adWrapper.close();
                            }
                        }
                    },
                    this::notifyAdClick);
        }

        if (adWrapper != null) {
            // The keep time is in seconds, because scheduleAutoClose multiplies by 1000: a keep
            // time of 5 closes after 5000 ms. A value of 0 or a missing adInfo means no timer.
            long autoClose = (adWrapper.adInfo != null) ? adWrapper.adInfo.interstitialAdKeepTime : 0;
            if (autoClose > 0) {
                scheduleAutoClose(autoClose);
            }
        }

        // Set up the overlay after the ad
        if (overlayView == null && !useCache) {
            setupOverlay();
        }
    }

    /**
     * Attaches exposure trackers to the given layout.
     */
    public final void attachTrackers(RelativeLayout layout) {
        if (layout == null || adWrapper == null) return;

        overlayTracker = new ExposureTracker(layout, () -> adWrapper.show());
        if (adInfo.tapADTrackerObject != null && adInfo.tapADTrackerObject.exposureTracker != null) {
            overlayTracker.bind(adInfo.tapADTrackerObject.exposureTracker);
        }

        if (adInfo.tapADTrackerObject != null) {
            // Both the view tracker and the tracker object's valid-show callback lead to the same
            // adWrapper.show().
            adInfo.tapADTrackerObject.validShowCallback = () -> adWrapper.show();
        }

        if (overlayTracker != null) {
            overlayTracker.start();
        }
    }

    public final void setupOverlay() {
        if (adInfo == null) return;
        // No overlay is built while a dialog is showing for this activity.
        if (AppCacheUtils.Holder.INSTANCE.isShowingDialog(activity)) return;
        if (adInfo.getLottieOverlayJson() == null) return;

        // Overlay unit type
        String unitType;
        switch (adType) {
            case 1: unitType = "interstitial"; break;
            case 2: unitType = "rewarded"; break;
            // Any adType other than 1 or 2 gets no overlay.
            default: return;
        }

        try {
            // Use the ad's overlay container if available
            FrameLayout overlayParent = null;
            // Without an overlay container, setAnchor is never called and the builder keeps its
            // own placement.
            if (adWrapper != null && adWrapper.adData != null && adWrapper.adData.extra != null) {
                overlayParent = adWrapper.adData.extra.overlayContainer;
            }

            OverlayPopup.OverlayPopupBuilder builder = new OverlayPopup.OverlayPopupBuilder(activity);
            builder.setTag(unitType);
            OverlayPopup.OverlayPopupBuilder adBuilder = builder.bind(adInfo);
            adBuilder.setOnClick(this::handleOverlayClick);

            if (overlayParent != null) {
                adBuilder.setAnchor(overlayParent);
            }

            // Stored so that showAd builds it only once and can read its lottieView state when
            // deciding whether to close the wrapper.
            overlayView = adBuilder.build().show();
        } catch (Exception e) {
            // On any exception the overlay is skipped and overlayView stays null.
            TapADLogger.e("ActivityLifecycleDelegate: Failed to setup overlay", e);
        }
    }

    public final void scheduleAutoClose(long seconds) {
        if (seconds <= 0 || adWrapper == null) {
            return;
        }

        try {
            // Cancels the earlier runnable first, so only one auto-close is ever pending.
            if (handler != null && hideRunnable != null) {
                handler.removeCallbacks(hideRunnable);
            }
            handler = null;
            hideRunnable = null;

            // The main looper makes onAutoClose, and thus finish(), run on the UI thread.
            handler = new Handler(Looper.getMainLooper());
            hideRunnable = () -> {
                onAutoClose(seconds);
            };
            // Converts seconds to milliseconds, so 3 becomes 3000 ms.
            handler.postDelayed(hideRunnable, seconds * 1000);
        } catch (Exception ignored) {
        }
    }

    private void notifyAdClick() {
        if (adWrapper != null && adWrapper.listener != null) {
            adWrapper.listener.onAdClick();
        }
    }

    private void onAutoClose(long seconds) {
        // Does nothing if the activity is already going away, so onAdClose is not sent for a
        // screen that has been closed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (adWrapper.listener != null) {
            adWrapper.listener.onAdClose();
        }
        activity.finish();
    }

    public final boolean handleOverlayClick() {
        if (!interactionGuard.tryAcquire()) {
            return false;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        if (adWrapper == null) return false;
        // Without adData the click counts as handled (true) but nothing is reported or opened.
        if (adWrapper.adData == null) {
            return true;
        }

        if (adWrapper.adData.clickHandler != null) {
            Map<String, Object> clickTrackParams = new HashMap<>();
            clickTrackParams.put("click_area", "overlay");
            clickTrackParams.put("click_type", "interaction");
            if (adWrapper.adData.interaction != null) {
                // The interaction presenter's download parameters are merged into the overlay
                // click's tracking map.
                clickTrackParams.putAll(AdDebugConfig.buildDownloadParams(adWrapper.adData.interaction.presenter));
            }
            adWrapper.adData.clickHandler.report(0, "overlay_click", clickTrackParams);
        }
        if (adWrapper.adData.interaction != null) {
            adWrapper.adData.interaction.click();
        }
        // The click listener is cast to AdWrapper, so it must be one; that wrapper's listener
        // receives onAdClick.
        if (adWrapper.adData.clickListener != null
                && ((AdWrapper) adWrapper.adData.clickListener).listener != null) {
            ((AdWrapper) adWrapper.adData.clickListener).listener.onAdClick();
        }
        // The result is whatever isInteractionBlocked decides; a null presenter is passed when
        // there is no interaction.
        return AdClickUtils.isInteractionBlocked(adWrapper.adData.activity,
                 adWrapper.adData.interaction != null ? adWrapper.adData.interaction.presenter : null,
                 adWrapper.adData.adInfo);
    }

    /** Event carrying the track id of an ad whose activity should finish. */
    public static final class TrackEvent {
        public final String trackId;

        public TrackEvent(String trackId) {
            this.trackId = trackId;
        }
    }
}
