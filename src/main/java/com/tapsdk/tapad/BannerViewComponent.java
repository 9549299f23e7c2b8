/*
 * Builds the banner ad view tree, wires its click, close, attach and layout listeners, and fires
 * one-shot tracking for exposure, show, valid show, click and close. The constructor copies
 * settings from a Builder and routes the tracker's callback into the click path. buildView() then
 * creates the root layout, the content, an optional download footer and the close button.
 * trackExposure() sends each of its reports at most once, guarded by boolean flags on the
 * instance, and posts ExposureCheckRunnable one second later. That runnable checks the container
 * field, not the view it was posted on, so it reports nothing while container is null or hidden.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tapsdk.tapad.internal.tracker.ExposureTrackerObject;
import com.tapsdk.tapad.internal.tracker.TapADTrackerObject;
import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.HashMap;

public final class BannerViewComponent {

    public final Context context;
    public final AdInfo adInfo;
    public final ComponentConfig layoutConfig;
    public final ComponentListener listener;
    public final AdButtonViews.BannerContentListener renderListener;
    public final TapBannerAd.BannerInteractionListener bannerListener;
    /**
     * Baseline for time_to_show, and the start of the close duration when no show time was
     * recorded.
     */
    public final long createTime;

    public AdButtonViews bannerView;

    public InteractionGestureHelper gestureHelper;
    public RelativeLayout container;
    public AdFooterView controlView;
    public boolean layoutCreated = false;

    /**
     * Set true only by buildView, and only when the root already passes isViewVisible at build
     * time.
     */
    public boolean exposed = false;
    /**
     * Each flag lets its report fire at most once per instance. Each is set before its report
     * call, so a report that throws is not retried. clickTracked is set only in trackExposure,
     * where it guards the exposure observability report and the onExposure call, not a click.
     */
    public boolean exposureTracked = false;
    public boolean clickTracked = false;
    public boolean showTracked = false;
    public boolean closeTracked = false;
    public boolean viewableTracked = false;
    public boolean showListenerNotified = false;
    public boolean validShowNotified = false;
    /**
     * Stays -1 until the show report completes without throwing; trackClose treats any value <= 0
     * as no show and falls back to createTime.
     */
    public long showTimeMillis = -1L;

    /**
     * A single shared instance, so removeCallbacks in trackExposure can cancel a pending check
     * before posting it again.
     */
    public final ExposureCheckRunnable visibilityChecker = new ExposureCheckRunnable();

    // Runs one second after exposure to report the ad as validly shown while it is still visible.
    private final class ExposureCheckRunnable implements Runnable {
        @Override
        public void run() {
            if (viewableTracked) return;
            RelativeLayout rootView = container;
            // Returns without setting viewableTracked, so a later post of this runnable can still
            // succeed once the container is visible.
            if (rootView == null || !isViewVisible(rootView)) return;

            // Set before reporting, so the valid-show path runs once even if the reports below
            // throw.
            viewableTracked = true;
            try {
                if (adInfo.trackBackData != null) {
                    HashMap<String, Object> trackingMap = new HashMap<>();
                    trackingMap.put("render_type", "banner_component");
                    trackingMap.put("layout_type", layoutConfig.layoutType.name().toLowerCase());
                    trackingMap.put("visibility_pixels", 0);

                    ObservabilityManager.getInstance().report(
                            adInfo.trackBackData.id,
                            adInfo.trackId,
                            100,
                            1000L,
                            trackingMap
                    );
                }
            } catch (Throwable ignored) {
            }

            // Runs even when the observability report above threw, since that failure is caught.
            notifyValidShow();

            try {
                TapADTrackerObject trackerObject = adInfo.tapADTrackerObject;
                if (trackerObject != null && trackerObject.exposureTracker != null) {
                    ExposureTrackerObject exposureTracker = trackerObject.exposureTracker;
                    // Marks exposure as started before sending the show URL; the exposure info is
                    // measured from container.
                    exposureTracker.exposureStarted = true;
                    exposureTracker.track(
                            exposureTracker.showTrackUrl,
                            null,
                            ExposureTrackerObject.buildExposureInfo(container));
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public BannerViewComponent(Builder builder) {
        this.context = Builder.getContext(builder);
        this.adInfo = Builder.getAdInfo(builder);
        // A missing config falls back to the default, which is HORIZONTAL with close disabled;
        // later code reads layoutType.name() from it.
        this.layoutConfig = Builder.getLayoutConfig(builder) != null ? Builder.getLayoutConfig(builder) : ComponentConfig.createDefault();
        this.listener = Builder.getListener(builder);
        this.renderListener = Builder.getRenderListener(builder);
        this.bannerListener = Builder.getBannerListener(builder);
        this.createTime = System.currentTimeMillis();

        // Needs adInfo already assigned; tracker-triggered clicks then take the same path as a tap
        // on the root.
        bindTrackerCallback();
    }

    public RelativeLayout buildView() {
        RelativeLayout rootLayout = new RelativeLayout(context);
        // HORIZONTAL uses a fixed 375dp width; VERTICAL fills the parent width. Height always
        // wraps the content.
        int layoutWidth = layoutConfig.layoutType == Orientation.HORIZONTAL
                ? ScreenUtils.dpToPx(375)
                : ViewGroup.LayoutParams.MATCH_PARENT;

        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                layoutWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setBackgroundColor(Color.WHITE);
        rootLayout.setId(View.generateViewId());

        try {
            // The gesture helper and its detach and layout listeners exist only when the
            // interaction info is valid. Any failure is swallowed, so the banner still builds
            // without gesture handling.
            if (adInfo != null && adInfo.btnInteractionInfo != null && InteractionChecker.isValid(adInfo.btnInteractionInfo)) {
                BannerLayoutListener gestureListener = new BannerLayoutListener(this, rootLayout);
                gestureHelper = new InteractionGestureHelper(context, gestureListener);
                gestureHelper.bind(adInfo);
                rootLayout.addOnAttachStateChangeListener(new DetachTrackListener(this));
                rootLayout.addOnLayoutChangeListener(new LayoutVisibilityListener(this));
            }
        } catch (Throwable ignored) {
        }

        LinearLayout layout = new LinearLayout(context);

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setId(View.generateViewId());
        layout.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        bannerView = new AdButtonViews(context, adInfo, new ContentEventListener(this), renderListener);
        layout.addView(bannerView.getView());

        // The footer row is added only for download interactions and sits below the content in the
        // vertical layout.
        if (AdClickUtils.isDownloadInteraction(adInfo)) {
            AdFooterView.ControlPanelOptions options = new AdFooterView.ControlPanelOptions();

            options.paddingDp = 10;
            options.spacingDp = 4;
            options.style = AdFooterView.DEFAULT_STYLE;
            options.backgroundColor = Color.WHITE;
            options.showBorder = false;

            controlView = new AdFooterView(context, options, adInfo);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            layout.addView(controlView.view, lp);
        }

        rootLayout.addView(layout);

        // Unlike the guarded block above, this reads adInfo directly, so buildView needs a
        // non-null adInfo.
        boolean isInteractable = InteractionChecker.isClickable(adInfo.btnInteractionInfo);
        rootLayout.setClickable(isInteractable);

        if (isInteractable) {
            // trackClick reports and forwards only when a ComponentListener was supplied;
            // otherwise a tap does nothing.
            rootLayout.setOnClickListener(this::trackClick);
        } else {
            rootLayout.setOnClickListener(null);
        }

        // Added after the content, so RelativeLayout draws the close button on top of it in the
        // top-right corner.
        addCloseButton(rootLayout);

        rootLayout.addOnAttachStateChangeListener(new AttachTrackListener(this));
        rootLayout.addOnLayoutChangeListener(new LayoutTrackListener(this));

        if (isViewVisible(rootLayout)) {
            exposed = true;
            trackVisibilityChange(true);
            trackExposure(rootLayout);
        }

        return rootLayout;
    }

    /**
     * All five conditions must hold. An alpha of 0 or a zero width or height counts as hidden, and
     * isShown() also needs every ancestor visible. How much of the view is on screen is not
     * checked.
     */
    public static boolean isViewVisible(View view) {
        return view.getVisibility() == View.VISIBLE &&
                view.isShown() &&
                view.getAlpha() > 0 &&
                view.getWidth() > 0 &&
                view.getHeight() > 0;
    }

    public void trackVisibilityChange(boolean isVisible) {
        // Without trackBackData nothing is reported, not even a log entry.
        if (adInfo == null || adInfo.trackBackData == null) return;

        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("request_id", adInfo.trackBackData.id);
            data.put("track_id", adInfo.trackId);
            data.put("ad_type", "Banner");
            data.put("is_visible", isVisible);
            // false is always reported as GONE, even when the view was INVISIBLE.
            data.put("visibility_code", isVisible
                    ? View.VISIBLE
                    : View.GONE);

            ObservabilityManager.getInstance().reportEvent(
                    "f2e556bc",
                    data
            );
        } catch (Exception e) {
            TapADLogger.e("BannerViewComponent: Error tracking banner_visibility_change", e);
        }
    }

    /**
     * Runs four once-only stages: third-party exposure, an exposure report, the show report with
     * onAdShow, and arming the one-second viewable check. Repeat calls only re-arm the check until
     * viewableTracked is set.
     */
    public void trackExposure(final View view) {
        if (!exposureTracked) {
            exposureTracked = true;

            try {
                // Uses the exposure tracker when it is enabled, and otherwise falls back to
                // viewMonitorUrls. If anything in the tracker path throws, the catch sends the
                // monitor URLs instead.
                if (adInfo.tapADTrackerObject != null && adInfo.tapADTrackerObject.exposureTracker != null && adInfo.tapADTrackerObject.exposureTracker.enabled) {
                    adInfo.tapADTrackerObject.exposureTracker.track(
                            adInfo.tapADTrackerObject.exposureTracker.exposeTrackUrl,
                            null,
                            ExposureTrackerObject.buildExposureInfo(view));
                } else if (adInfo.viewMonitorUrls != null && !adInfo.viewMonitorUrls.isEmpty()) {
                    MonitorSender.getInstance().sendUrls(adInfo.viewMonitorUrls, null, adInfo.getViewMonitorHeaderListWrapper());
                }
            } catch (Throwable ignored) {
                if (adInfo.viewMonitorUrls != null && !adInfo.viewMonitorUrls.isEmpty()) {
                    MonitorSender.getInstance().sendUrls(adInfo.viewMonitorUrls, null, adInfo.getViewMonitorHeaderListWrapper());
                }
            }
        }

        if (!clickTracked) {
            clickTracked = true;

            try {
                if (adInfo.trackBackData != null) {
                    HashMap<String, Object> trackingMap = new HashMap<>();
                    trackingMap.put("render_type", "banner_component");
                    trackingMap.put("layout_type", layoutConfig.layoutType.name().toLowerCase());
                    ObservabilityManager.getInstance().report(
                            adInfo.trackBackData.id,
                            adInfo.trackId,
                            trackingMap
                    );
                }
            } catch (Throwable ignored) {
            }

            try {
                if (adInfo.tapADTrackerObject != null && adInfo.tapADTrackerObject.exposureTracker != null) {
                    adInfo.tapADTrackerObject.exposureTracker.onExposure(view);
                }
            } catch (Throwable ignored) {
            }
        }

        // Without trackBackData this stage, including onAdShow, is skipped and showTracked stays
        // false, so a later call can still run it.
        if (!showTracked && adInfo.trackBackData != null) {
            showTracked = true;

            try {
                HashMap<String, Object> trackingMap = new HashMap<>();

                // bid_price is included only when positive; a zero or negative price is left out
                // of the map.
                if (adInfo.bidPrice > 0) {
                    trackingMap.put("bid_price", adInfo.bidPrice);
                }

                trackingMap.put("render_type", "banner_component");
                trackingMap.put("layout_type", layoutConfig.layoutType.name().toLowerCase());

                // For example, created at 1000 ms and shown at 1450 ms gives 450. The max clamps a
                // clock that moved backwards to 0.
                trackingMap.put("time_to_show", Math.max(0L, System.currentTimeMillis() - createTime));

                ObservabilityManager.getInstance().report(
                        adInfo.trackBackData.id,
                        adInfo.trackId,
                        AdType.Banner,
                        adInfo.trackBackData.extraType,
                        trackingMap);

                // Set only when the report above did not throw, so a failed show report leaves
                // close durations measured from createTime.
                showTimeMillis = System.currentTimeMillis();
            } catch (Throwable ignored) {
            }

            // onAdShow has its own flag and is called at most once; listener exceptions are
            // swallowed.
            if (bannerListener != null && !showListenerNotified) {
                showListenerNotified = true;
                try {
                    bannerListener.onAdShow();
                } catch (Throwable ignored) {
                }
            }
        }

        if (!viewableTracked) {
            // Acts as a debounce: calls at 0 s and 0.6 s leave one check, running at 1.6 s.
            view.removeCallbacks(visibilityChecker);
            view.postDelayed(visibilityChecker, 1000L);
        }
    }

    /**
     * With no listener, neither the supplement report nor onAdClicked happens. A missing
     * trackBackData is reported with an empty request id.
     */
    private void trackClick(View view) {
        if (listener != null) {
            String requestId = adInfo.trackBackData != null ? adInfo.trackBackData.id : "";

            HashMap<String, Object> supplementMap = new HashMap<>();
            supplementMap.put("is_click_supplement", true);
            supplementMap.put("layout_type", layoutConfig.layoutType.name().toLowerCase());

            ObservabilityManager.getInstance().report(
                    requestId,
                    adInfo.trackId,
                    AdType.Banner,
                    supplementMap);

            listener.onAdClicked(adInfo);
        }
    }

    /**
     * The close report is sent once and needs trackBackData, but onAdClosed and
     * gestureHelper.stop() run on every close tap.
     */
    private void trackClose(View view) {
        if (!closeTracked && adInfo.trackBackData != null) {
            long endTime = System.currentTimeMillis();
            // For example, shown at 5000 ms and closed at 12000 ms gives 7000. If the show was
            // never recorded, the duration counts from createTime.
            long startTime = showTimeMillis > 0 ? showTimeMillis : createTime;
            long duration = Math.max(0L, endTime - startTime);

            HashMap<String, Object> data = new HashMap<>();
            data.put("view_duration", duration);
            data.put("layout_type", layoutConfig.layoutType.name().toLowerCase());
            data.put("close_component", "close_button");

            closeTracked = true;

            ObservabilityManager.getInstance().report(
                    adInfo.trackBackData.id,
                    adInfo.trackId,
                    AdType.Banner,
                    "manual",
                    "close_button",
                    data
            );
        }

        if (listener != null) {
            listener.onAdClosed();
        }
        if (gestureHelper != null) {
            try {
                gestureHelper.stop();
            } catch (Throwable ignored) {

            }
        }
    }

    public void addCloseButton(RelativeLayout parent) {
        RelativeLayout closeLayout = new RelativeLayout(context);


        closeLayout.setId(View.generateViewId());

        // A 16dp square box pinned to the parent's top-right corner with 6dp margins; it holds the
        // drawn X.
        RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(
                ScreenUtils.dpToPx(16),
                ScreenUtils.dpToPx(16)
        );


        closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);


        closeLayoutParams.topMargin = ScreenUtils.dpToPx(6);
        closeLayoutParams.rightMargin = ScreenUtils.dpToPx(6);
        closeLayout.setLayoutParams(closeLayoutParams);

        // Two 1dp by 10dp grey bars, centered and rotated 315 and 45 degrees, cross to form the X.
        int lineLength = ScreenUtils.dpToPx(10);
        int width = ScreenUtils.dpToPx(1);

        View line1 = new View(context);
        line1.setBackgroundColor(Color.LTGRAY);

        RelativeLayout.LayoutParams line1Params = new RelativeLayout.LayoutParams(width, lineLength);

        line1Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        line1.setLayoutParams(line1Params);
        line1.setRotation(315);

        View line2 = new View(context);
        line2.setBackgroundColor(Color.LTGRAY);

        RelativeLayout.LayoutParams line2Params = new RelativeLayout.LayoutParams(width, lineLength);

        line2Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        line2.setLayoutParams(line2Params);
        line2.setRotation(45);
        line2.setScaleY(-1f);

        closeLayout.addView(line1);
        closeLayout.addView(line2);

        closeLayout.setOnClickListener(this::trackClose);
        // Returns false so the click listener still receives the tap. The listener only dims the
        // button to half alpha while pressed and restores it on release or cancel.
        closeLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1.0f);
                    break;
            }
            return false;
        });

        parent.addView(closeLayout);
    }

    /**
     * Only context and adInfo are required. The other fields are public and set directly before
     * the component is constructed; a null layoutConfig is replaced with the default.
     */
    public static final class Builder {
        public final Context context;
        public final AdInfo adInfo;
        public ComponentConfig layoutConfig;
        public ComponentListener listener;
        public AdButtonViews.BannerContentListener renderListener;
        public TapBannerAd.BannerInteractionListener bannerListener;

        public Builder(Context context, AdInfo adInfo) {
            this.context = context;
            this.adInfo = adInfo;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static AdInfo getAdInfo(Builder builder) {
            return builder.adInfo;
        }

        public static ComponentConfig getLayoutConfig(Builder builder) {
            return builder.layoutConfig;
        }

        public static ComponentListener getListener(Builder builder) {
            return builder.listener;
        }

        public static AdButtonViews.BannerContentListener getRenderListener(Builder builder) {
            return builder.renderListener;
        }

        public static TapBannerAd.BannerInteractionListener getBannerListener(Builder builder) {
            return builder.bannerListener;
        }
    }

    /**
     * Within this class only onAdClicked and onAdClosed are called on this listener.
     */
    public interface ComponentListener {
        void onAdShown(AdInfo adInfo);

        void onAdClicked(AdInfo adInfo);

        void onAdDismissed();

        void onAdClosed();

        void onLayoutReady();
    }

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    public static final class ComponentConfig {
        public Orientation layoutType = Orientation.HORIZONTAL;
        public boolean closeEnabled = false;

        public static ComponentConfig createDefault() {
            return new ComponentConfig();
        }

    }

    /**
     * Fires onAdValidShow at most once. The flag is set before the call, and any exception the
     * listener throws is swallowed.
     */
    public void notifyValidShow() {
        TapBannerAd.BannerInteractionListener currentListener = bannerListener;
        if (currentListener == null || validShowNotified) {
            return;
        }
        validShowNotified = true;
        try {
            currentListener.onAdValidShow();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Replaces any callback already on the tracker object. Without a tracker object it does
     * nothing.
     */
    public void bindTrackerCallback() {
        if (adInfo == null || adInfo.tapADTrackerObject == null) {
            return;
        }

        adInfo.tapADTrackerObject.callback = this::trackClick;
    }



    /**
     * Rebinds the gesture helper only when the container is attached and the interaction info is
     * valid. It skips the rebind when the download presenter's status code is 2. A renderListener
     * that is not a BannerLoadResult throws on the cast, which is caught, and nothing is
     * rebound.
     */
    public static void restartGestureHelper(BannerViewComponent viewModel) {
        try {
            if (viewModel.gestureHelper == null || viewModel.container == null || !viewModel.container.isAttachedToWindow() || viewModel.adInfo == null) {
                return;
            }
            if (viewModel.adInfo.btnInteractionInfo == null || !InteractionChecker.isValid(viewModel.adInfo.btnInteractionInfo)) {
                return;
            }
            if (viewModel.renderListener != null &&
                    ((BannerLoadResult) viewModel.renderListener).binder.interactionHandler != null &&
                    ((BannerLoadResult) viewModel.renderListener).binder.interactionHandler.getStatusCode() == 2) {
                return;
            }
            viewModel.gestureHelper.bind(viewModel.adInfo);
            // start() is called again only when the helper reports it was already started; a
            // stopped helper is rebound but stays stopped.
            if (viewModel.gestureHelper.started) {
                viewModel.gestureHelper.start();
            }
        } catch (Throwable ignored) {
        }
    }
}
