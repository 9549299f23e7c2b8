/*
 * Abstract base for a splash ad screen, whose root RelativeLayout turns window attach, detach and
 * visibility callbacks into the ad lifecycle. The constructor runs the subclass's createViews,
 * then builds the exposure tracker and click handler, then wires exposure, shake detection, app
 * card, download footer and shake view before handing off to subclass hooks. On attach, showAd
 * starts the countdown and skip timers, reports the exposure, notifies the listener and shows an
 * overlay popup. Visibility changes pause or resume shake detection, may raise an app-activation
 * reminder dialog and report the countdown's end. On detach, the timers, sensors, video player,
 * pending download and overlay are released.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.tapsdk.tapad.internal.tracker.ExposureTrackerObject;
import com.tapsdk.tapad.internal.ui.views.shake.ShakeMotionView;
import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import com.tapsdk.tapad.model.entities.TrackBackData;
import com.tapsdk.tapad.model.entities.VideoInfo;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SplashAdView {
    public final Context context;
    public final AdInfo adInfo;
    public final RelativeLayout rootLayout;
    public final DownloadPresenter eventDispatcher;
    /**
     * Set synchronously from the window visibility callback, so checkTimeOver reads the current
     * state even before the posted handler runs.
     */
    public final AtomicBoolean visible = new AtomicBoolean(false);
    /**
     * Created once by initCountdown and drives the skip button text; startCountdown needs it
     * non-null.
     */
    public CountdownController countdownController;
    public ExposureTracker exposureTracker;
    public final TapSplashAd.AdInteractionListener adInteractionListener;
    public VideoMaterialController videoMaterialView;
    /**
     * First built in setupTrackers and replaced in initCountdown; click lambdas read this field at
     * click time, so they pick up the replacement.
     */
    public AdActionListener clickHandler;
    public ImageView logoImage;
    public LinearLayout appInfoCard;
    public AdFooterView adFooter;
    public FrameLayout footerContainer;
    public ShakeMotionView shakeMotionView;
    public FrameLayout overlayContainer;
    /**
     * One-shot guard so onAdValidShow fires at most once, whichever of the two reporting paths
     * reaches it first.
     */
    public boolean validShowReported = false;
    /**
     * Throttles overlay clicks in handleOverlayClick so rapid repeated taps are dropped.
     */
    public final ActionThrottle interactionState = new ActionThrottle();
    public ShakeDetectorController shakeDetector;
    /**
     * Only created by initCountdown; until then every use is skipped by null checks.
     */
    public SplashShakeState splashController;
    /**
     * Kept so detach can cancel the pending skip-enable callback.
     */
    public Runnable skipEnableRunnable;
    /**
     * Held so detach can dismiss the popup shown by showOverlay.
     */
    public OverlayPopup overlayManager;

    /**
     * Null-safe on both the view and its text child, because the countdown may tick before the
     * skip view is inflated or after it is gone.
     */
    public static void setSkipText(SkipButtonView skipView, String text) {
        if (skipView != null && skipView.countdownText != null) {
            skipView.countdownText.setText(text);
        }
    }

    /**
     * The order matters: the root layout must exist before init, because setupTrackers attaches
     * the exposure tracker to it, and init must run before setupViews, which binds that tracker.
     */
    public SplashAdView(Context context, AdInfo adInfo, TapSplashAd.AdInteractionListener adInteractionListener) {
        this.context = context;
        this.adInfo = adInfo;
        this.adInteractionListener = adInteractionListener;
        // An anonymous subclass is used so the ad lifecycle can be driven from the view's own
        // window callbacks without any hook from the host.
        this.rootLayout = new RelativeLayout(context) {
            @Override
            public final void onAttachedToWindow() {
                super.onAttachedToWindow();
                SplashAdView.this.onAttached();
            }

            @Override
            public final void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                // Removing the pending runnable stops it from enabling the skip button on a view
                // that has already left the window.
                if (SplashAdView.this.skipEnableRunnable != null) {
                    SplashAdView.this.rootLayout.removeCallbacks(SplashAdView.this.skipEnableRunnable);
                    SplashAdView.this.skipEnableRunnable = null;
                }
                if (SplashAdView.this.splashController != null) {
                    SplashAdView.this.splashController.release();
                }
                // Clears the detecting flag before stopping the timer, so a later visibility
                // change does not treat detection as still running.
                if (SplashAdView.this.shakeDetector != null) {
                    SplashAdView.this.shakeDetector.detecting.set(false);
                    if (SplashAdView.this.shakeDetector.shakeTimer != null) {
                        SplashAdView.this.shakeDetector.shakeTimer.stop();
                        SplashAdView.this.shakeDetector.shakeTimer.release();
                    }
                }
                VideoMaterialController videoView = SplashAdView.this.videoMaterialView;
                if (videoView != null) {
                    // Player teardown errors are swallowed so that the cleanup steps after this
                    // block still run.
                    try {
                        if (videoView.player != null && videoView.player.mediaPlayer.isPlaying()) {
                            videoView.player.pause();
                        }
                        if (videoView.player != null) {
                            videoView.player.release();
                        }
                        videoView.player = null;
                        videoView.playerListener = null;
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // Reset even when teardown threw, so a reused controller does not look
                    // prepared or playing.
                    videoView.playing.set(false);
                    videoView.prepared.set(false);
                }
                // Cancels any download started from this ad once the view is gone.
                if (SplashAdView.this.eventDispatcher != null) {
                    SplashAdView.this.eventDispatcher.handleEvent(new CancelAction());
                }
                // Drops the click listener so the shake view no longer holds this instance through
                // its lambda.
                if (SplashAdView.this.shakeMotionView != null) {
                    SplashAdView.this.shakeMotionView.setOnShakeMotionClickListener(null);
                }
                if (SplashAdView.this.overlayManager != null) {
                    SplashAdView.this.overlayManager.dismiss();
                    SplashAdView.this.overlayManager = null;
                }
            }

            @Override
            public final void onWindowVisibilityChanged(int visibility) {
                super.onWindowVisibilityChanged(visibility);
                SplashAdView.this.onWindowVisibility(visibility);
            }
        };
        // The presenter's completion callback reads this field later, which works because the
        // download can only finish after the constructor has returned.
        this.eventDispatcher = createEventBus();

        ActivityUtils.getActivity(context);
        init();
        setupViews();
    }

    /**
     * Posting defers showAd until after the current layout pass; showAd rechecks attachment
     * because the view may detach before the post runs.
     */
    public final void onAttached() {
        rootLayout.post(this::showAd);
    }

    /**
     * Shake handling, dialog logic and the time-over check are posted to the UI queue rather than
     * run inside the window callback.
     */
    public final void onWindowVisibility(int visibility) {
        this.visible.set(visibility == View.VISIBLE);
        rootLayout.post(() -> onVisibilityChanged(visibility));
    }

    public final void init() {
        createViews();
        setupTrackers();
    }

    public abstract void createViews();

    /**
     * Only download completion is handled: it dispatches an install event for this ad back through
     * the same presenter. Progress, start, pause and failure are ignored.
     */
    public final DownloadPresenter createEventBus() {
        return new DownloadPresenter(
                context,
                new DownloadPresenter.StartListener() {
                    @Override
                    public final void onProgressChanged(int progress) {
                    }

                    @Override
                    public final void onComplete() {
                        AdInfo ad = adInfo;
                        if (ad != null) {
                            eventDispatcher.handleEvent(new DownloadPresenter.InstallEvent(ad));
                        }
                    }

                    @Override
                    public final void onStartDownload() {
                    }

                    @Override
                    public final void onPause() {
                    }

                    @Override
                    public final void onFail() {
                    }
                },
                null,
                AdType.SplashAd
        );
    }

    /**
     * Runs once from the constructor, after the trackers exist. Subclass hooks come last
     * (setupShakeTrackers, then onLayoutReady), so they see the card, footer and shake view
     * already wired.
     */
    public final void setupViews() {
        Activity activity = ActivityUtils.getActivity(context);

        // A missing tracker object binds null, which leaves the exposure tracker without
        // ad-specific thresholds.
        ExposureTrackerObject exposureTrackerObject =
                null == adInfo.tapADTrackerObject ? null : adInfo.tapADTrackerObject.exposureTracker;
        this.exposureTracker.bind(exposureTrackerObject);
        if (adInfo.tapADTrackerObject != null) {
            // The tracker's own valid-show signal is routed into the same one-shot notifyValidShow
            // used by reportVisibility.
            adInfo.tapADTrackerObject.validShowCallback = this::notifyValidShow;
        }

        ShakeMotionView shakeView = createShakeView();

        // Sensor-driven shake needs both a sensor-capable view from the subclass and a resolvable
        // Activity; otherwise no detector is created and shakeDetector stays null.
        if (shakeView instanceof ShakeSensorView && activity != null) {
            ShakeDetectorController detector = new ShakeDetectorController(activity, shakeView);
            shakeDetector = detector;
            detector.listener = new SplashShakeListener(this);
            AdInfo ad = this.adInfo;

            if (detector.activity != null && ad != null) {
                // The shake timer gets a timeout callback bound to this detector and ad; without
                // an Activity or ad, no timer exists and onVisibilityChanged will never start
                // detection.
                detector.shakeTimer = ShakeTimer.start(detector.activity, new ShakeTimeoutCallback(detector, ad), ad);
            }
        }

        // The subclass's layout supplies appInfoCard as a placeholder; it is swapped for a
        // generated card view, or hidden when no card data can be built or construction throws.
        if (appInfoCard != null && adInfo != null) {
            try {
                AppInfoCardView.Builder builder = new AppInfoCardView.Builder(context, adInfo);
                builder.clickListener = new AppInfoCardClickListener(this);
                builder.downloadPresenter = eventDispatcher;
                builder.trackData = adInfo.trackBackData != null
                        ? adInfo.trackBackData.data
                        : null;
                AppInfoCardView appInfoCardView = new AppInfoCardView(builder);
                if (appInfoCardView.cardData == null) {
                    appInfoCardView.cardData = AppCardDataFactory.create(appInfoCardView.adInfo);
                }
                if (appInfoCardView.cardData != null) {
                    // The placeholder is replaced in its parent at the same index, with the same
                    // layout params and id, so sibling rules and lookups keep working. Without a
                    // parent it is only made visible.
                    ViewGroup parent = (ViewGroup) appInfoCard.getParent();
                    if (parent != null) {
                        int index = parent.indexOfChild(appInfoCard);
                        ViewGroup.LayoutParams params = appInfoCard.getLayoutParams();
                        parent.removeViewAt(index);
                        LinearLayout newCard = appInfoCardView.createView();
                        newCard.setLayoutParams(params);
                        newCard.setId(appInfoCard.getId());
                        parent.addView(newCard, index);
                        appInfoCard = newCard;
                    }
                    appInfoCard.setVisibility(View.VISIBLE);
                } else {
                    appInfoCard.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                TapADLogger.e("AppInfoCard setup failed", e);
                appInfoCard.setVisibility(View.GONE);
            }
        }

        // The footer appears only for download-type interactions and is built once into
        // footerContainer when the subclass has not already supplied one.
        if (adInfo != null && AdClickUtils.isDownloadInteraction(adInfo)) {
            try {
                if (adFooter == null && footerContainer != null) {
                    AdFooterView.ControlPanelOptions config = new AdFooterView.ControlPanelOptions();
                    config.style = AdFooterView.DEFAULT_STYLE;
                    adFooter =
                            new AdFooterView(
                                    context,
                                    config,
                                    adInfo
                            );
                    footerContainer.addView(adFooter.view);
                    footerContainer.setVisibility(View.VISIBLE);
                }
                if (adFooter != null) {
                    adFooter.view.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                TapADLogger.e("AdFooter setup failed", e);
                if (adFooter != null) {
                    adFooter.view.setVisibility(View.GONE);
                }
                if (footerContainer != null) {
                    footerContainer.setVisibility(View.GONE);
                }
            }
        }

        setupShakeView();

        setupShakeTrackers();

        onLayoutReady();
    }

    public abstract void onLayoutReady();

    public abstract ShakeMotionView createShakeView();

    /**
     * Runs inside the constructor before setupViews. The click handler is built with
     * splashController as it stands now, which stays null unless initCountdown has already created
     * it.
     */
    public final void setupTrackers() {
        exposureTracker =
                new ExposureTracker(rootLayout, this::reportVisibility);

        clickHandler = new AdActionListener(splashController, eventDispatcher);

        // A skip also stops shake detection and its timer, so a shake after skipping cannot
        // trigger a click.
        clickHandler.callback = new AdActionListener.Callback() {
            @Override
            public final void onAdSkip() {
                if (adInteractionListener != null) {
                    adInteractionListener.onAdSkip();
                }
                if (shakeDetector != null) {
                    shakeDetector.detecting.set(false);
                    if (shakeDetector.shakeTimer != null) {
                        shakeDetector.shakeTimer.stop();
                        shakeDetector.shakeTimer.release();
                    }
                }
            }

            @Override
            public final void onAdClick() {
                if (adInteractionListener != null) {
                    adInteractionListener.onAdClick();
                }
            }
        };
    }

    /**
     * Runs posted, so the view may have detached meanwhile; the early return avoids touching
     * released sensors and dialogs.
     */
    private void onVisibilityChanged(int visibility) {
        if (!rootLayout.isAttachedToWindow()) {
            return;
        }

        if (shakeDetector != null) {
            boolean isVisible = visibility == View.VISIBLE;
            shakeDetector.visible.set(isVisible);

            // When the window is gone and the ad does not allow background shake, detection and
            // its timer are stopped.
            if (adInfo != null && visibility == View.GONE
                    && !adInfo.splashCanShakeInBack()) { // 配置是否可以后台shake
                shakeDetector.detecting.set(false);
                if (shakeDetector.shakeTimer != null) {
                    shakeDetector.shakeTimer.stop();
                    shakeDetector.shakeTimer.release();
                }
            }

            if (visibility == View.VISIBLE) {
                ShakeDetectorController detector = shakeDetector;
                AdInfo ad = adInfo;
                // Starts detection only if shake is enabled, it is not already running, and both a
                // view and a timer exist. The flag is set before starting, so a second visibility
                // event cannot start a parallel session.
                if (InteractionChecker.isShakeEnabled(ad.btnInteractionInfo)
                        && !detector.detecting.get()
                        && detector.shakeView != null
                        && detector.shakeTimer != null) {
                    try {
                        detector.detecting.set(true);
                        boolean speedStarted = detector.startSpeedDetection(ad);
                        boolean rotationStarted = detector.startRotationDetection(ad);
                        // If neither the speed sensor nor the rotation sensor could start, the
                        // flag is cleared so a later VISIBLE can try again.
                        if (!speedStarted && !rotationStarted) {
                            detector.detecting.set(false);
                        } else {
                            String.format("\ud83c\udf86 Shake detection started: Speed=%s, Rotation=%s",
                                    speedStarted ? "\u2705" : "\u274c", rotationStarted ? "\u2705" : "\u274c");
                        }
                    } catch (Exception e) {
                        TapADLogger.e("Failed to setup shake detection", e);
                        detector.detecting.set(false);
                    }
                }
            }
        }

        // Activation reminder: when the ad's app is already installed, a dialog may prompt the
        // user to open it. The dialog's click is reported as an ad click.
        if (visibility == View.VISIBLE && adInfo != null) {
            Activity activity = ActivityUtils.getActivity(context);
            if (activity != null) {
                // 处理激活提醒对话框
                AppCacheUtils appCache = AppCacheUtils.Holder.INSTANCE;
                AdInfo ad = adInfo;
                Runnable onDialogClick = () -> {
                    if (adInteractionListener != null) {
                        adInteractionListener.onAdClick();
                    }
                };
                // The shared cache is locked so that checking for and registering the per-activity
                // dialog happens as one step.
                synchronized (appCache) {
                    if (!ActivityUtils.isInvalid(activity) && ad != null) {
                        AppInfo appInfo = ad.appInfo;
                        // All of these must hold: a package name, the dialog flag equal to 1, a
                        // button interaction type of 1, and the package installed on the device.
                        if (appInfo != null && appInfo.packageName != null && ad.getShowApkOpenDialog() == 1
                                && (ad.btnInteractionInfo != null && ad.btnInteractionInfo.interactionType == 1
                                && AppInstallChecker.isInstalled(activity, ad.appInfo.packageName))) {
                            String packageName = ad.appInfo.packageName;
                            AppActivationRecorder.getInstance().record(packageName);
                            boolean containsKey = appCache.dialogs.containsKey(activity);
                            // At most one dialog per activity: an existing entry, even one
                            // registered by another ad, suppresses a new one.
                            if ((containsKey ? (Dialog) appCache.dialogs.get(activity) : null) == null) {
                                String iconUrl = "";
                                AppInfo dialogAppInfo = ad.appInfo;
                                ImageInfo appIcon = dialogAppInfo.appIcon;
                                if (appIcon != null) {
                                    String imageUrl = appIcon.imageUrl;
                                    if (imageUrl != null) {
                                        iconUrl = imageUrl;
                                    }
                                }
                                String appName = dialogAppInfo.appName;
                                TrackBackData trackBackData = ad.trackBackData;
                                String trackData = trackBackData != null ? trackBackData.data : null;
                                String trackId = ad.trackId;
                                // The id and show time come from the wall clock and are handed to
                                // the callback, which can then relate later dialog events to this
                                // showing.
                                String dialogId = "apk_open_dialog_" + System.currentTimeMillis();
                                long showTime = System.currentTimeMillis();
                                ApkOpenDialog.Config.Builder configBuilder = new ApkOpenDialog.Config.Builder();
                                configBuilder.iconUrl = iconUrl;
                                configBuilder.appName = appName;
                                ApkOpenDialog.Config config = new ApkOpenDialog.Config(configBuilder);
                                ApkOpenDialogCallback callback = new ApkOpenDialogCallback(appCache, activity, ad,
                                        onDialogClick, trackData, trackId, dialogId, showTime);
                                Dialog dialog = new ApkOpenDialog(activity, config, callback);
                                // Other activities' dialogs are cleared before this one is stored,
                                // so the cache holds only the current activity's dialog.
                                appCache.clearDialogs();
                                appCache.dialogs.put(activity, dialog);
                                // The action macro is set before sending, so the monitor URLs are
                                // expanded with it.
                                appCache.macros.put("__REMINDER_ACTIVATION_ACTION__", "1");
                                MonitorSender.send(
                                        ad.reminderActivationMonitorUrls, appCache.macros, null);
                                ObservabilityManager.getInstance().trackDialogEvent(trackData, trackId,
                                        "apk_open_dialog", dialogId, "activation_reminder_show", true);
                                dialog.show();
                            }
                        }
                    }
                }
            }
        }

        // Run on every visibility change, so a countdown that ended while hidden is reported once
        // the screen is visible again.
        checkTimeOver();
    }

    /** 倒计时结束且界面可见时回调一次广告结束 */
    public final void checkTimeOver() {
        // Fires onAdTimeOver at most once, and only when the countdown has ended, the screen is
        // visible and the countdown was not cancelled. It reads the countdown through
        // splashController, not this class's own countdownController.
        if (splashController != null) {
            if (splashController.splashView.countdownController.timeUp.get()) {
                if (visible.get()) {
                    if (!splashController.splashView.countdownController.timeOverNotified.get()
                            && !splashController.splashView.countdownController.cancelled.get()) {
                        if (clickHandler != null) {
                            if (adInteractionListener != null) {
                                adInteractionListener.onAdTimeOver();
                                // Marked only after the listener was called, so without a click
                                // handler or listener nothing is marked and a later check can
                                // still fire.
                                splashController.splashView.countdownController.timeOverNotified.set(true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by the exposure tracker. An observability record is sent only when trackBackData
     * exists, but the valid-show notification happens in every case.
     */
    public final void reportVisibility() {
        if (exposureTracker != null && adInfo != null && adInfo.trackBackData != null) {
            HashMap<String, Object> debugParams = new HashMap<>();
            debugParams.put("visibility_pixels", 0);
            ObservabilityManager.getInstance()
                    .track(
                            adInfo.trackBackData.data,
                            adInfo.trackId,
                            100,
                            1000L,
                            debugParams
                    );
        }
        notifyValidShow();
    }

    /**
     * Not synchronized: the guard relies on both callers running on the UI thread.
     */
    public final void notifyValidShow() {
        if (adInteractionListener != null && !validShowReported) {
            validShowReported = true;
            adInteractionListener.onAdValidShow();
        }
    }

    /**
     * Precondition: still attached and the host activity still valid; otherwise nothing is shown
     * or reported.
     */
    private void showAd() {
        if (!rootLayout.isAttachedToWindow()) {
            return;
        }

        Activity activity = ActivityUtils.getActivity(context);

        if (ActivityUtils.isInvalid(activity)) {
            return;
        }

        // The splash controller's countdown is started only when initCountdown has created that
        // controller.
        if (splashController != null && adInfo != null) {
            String splashType = getSplashType();
            splashController.countdownTimer = new CountdownTimer(
                    new SplashCountdownCallback(splashController, adInfo, splashType));

            if (adInfo.trackBackData != null) {
                HashMap params =
                        new TrackPropertiesBuilder()
                                .trackBackData(adInfo.trackBackData.data)
                                .trackId(adInfo.trackId)
                                .put(
                                        ScreenUtils.getBeijingTimeMillis(),
                                        "countdown_duration")
                                .put(splashType, "splash_type")
                                .build();

                ObservabilityManager.getInstance()
                        .trackEvent(
                                "eae9b51d",
                                params
                        );
            }

            // The timer is assigned before the tracking event is built and started after it, so
            // the event is recorded before the first tick.
            splashController.countdownTimer.start(new CountdownTimer.Task(adInfo));
        }

        // Skip stays disabled for an exposure-derived delay; see startSkipTimer.
        startSkipTimer();

        // 记录广告展示时间
        long showTime = System.currentTimeMillis();
        // The click handler keeps the show time, so later clicks can be measured against it.
        if (clickHandler != null) {
            clickHandler.showTime = showTime;
        }

        if (adInfo != null && adInfo.trackBackData != null) {
            HashMap<String, Object> debugParams = new HashMap<>();
            debugParams.put("render_type", "splash");

            ObservabilityManager.getInstance()
                    .track(
                            AdType.SplashAd,
                            adInfo,
                            debugParams
                    );
        }

        if (adInfo != null && adInfo.trackBackData != null) {
            HashMap params = new TrackPropertiesBuilder()
                    .trackBackData(adInfo.trackBackData.data)
                    .trackId(adInfo.trackId)
                    .put(System.currentTimeMillis(), "show_time")
                    .put(getSplashType(), "splash_type")
                    .build();
            ObservabilityManager.getInstance()
                    .trackEvent("9f154396", params);
        }

        if (adInfo != null) {
            // Exposure is reported once, on one path: through the tracker object when its exposure
            // tracker is enabled, otherwise by sending the view monitor URLs directly.
            if (adInfo.tapADTrackerObject != null
                    && adInfo.tapADTrackerObject.exposureTracker != null
                    && adInfo.tapADTrackerObject.exposureTracker.enabled) {
                adInfo.tapADTrackerObject.exposureTracker.onExpose();
            } else {
                MonitorSender.send(adInfo.viewMonitorUrls, null,
                        adInfo.getViewMonitorHeaderListWrapper());
            }

            if (adInteractionListener != null) {
                adInteractionListener.onAdShow();
            }
        }

        // The subclass hook runs after onAdShow; the overlay comes last, so it is laid over an ad
        // that is already shown.
        onAdShown();

        // 显示覆盖层广告（在广告展示后显示）
        showOverlay(activity);
    }

    public abstract void onAdShown();

    public abstract String getSplashType();

    /** 启动跳过按钮定时器 */
    public final void startSkipTimer() {
        // Without a skip view the method returns before scheduling anything, so skipEnableRunnable
        // stays unset.
        SkipButtonView skipView = getSkipView();
        if (skipView == null) {
            return;
        }

        skipView.setSkipEnabled(false);

        // The delay is the largest enabled, positive exposure threshold, falling back to 2000 ms.
        // Example: time 1000 and secondary 3000 both enabled, tertiary disabled, gives 3000.
        long delayMillis = 2000;
        if (adInfo != null && adInfo.tapADTrackerObject != null) {
            ExposureTrackerObject trackerObject = adInfo.tapADTrackerObject.exposureTracker;
            if (trackerObject != null) {
                delayMillis = 0;
                if (trackerObject.timeThresholdEnabled && trackerObject.timeThresholdMillis > 0) {
                    delayMillis = trackerObject.timeThresholdMillis;
                }
                if (trackerObject.secondaryThresholdEnabled && trackerObject.secondaryThresholdMillis > delayMillis) {
                    delayMillis = trackerObject.secondaryThresholdMillis;
                }
                if (trackerObject.tertiaryThresholdEnabled && trackerObject.tertiaryThresholdMillis > delayMillis) {
                    delayMillis = trackerObject.tertiaryThresholdMillis;
                }

                // A tracker object with no usable threshold lands at 0 here and is put back to the
                // 2000 ms default.
                if (delayMillis <= 0) {
                    delayMillis = 2000;
                }
            }
        }

        // Capped at 5000 ms: a tertiary threshold of 8000 still enables skip after 5 seconds.
        delayMillis = Math.min(delayMillis, 5000);

        // The skip view is looked up again when this runs, in case the subclass swapped or removed
        // it during the delay.
        skipEnableRunnable =
                () -> {
                    SkipButtonView sv = getSkipView();
                    if (sv != null) {
                        sv.setSkipEnabled(true);
                    }
                };
        rootLayout.postDelayed(skipEnableRunnable, delayMillis);
    }

    public abstract SkipButtonView getSkipView();

    /** 初始化倒计时控制器 */
    public final void initCountdown() {
        // Countdown text needs a skip view to write to, so nothing is created without one.
        SkipButtonView skipView = getSkipView();
        if (skipView == null) {
            return;
        }

        // 创建倒计时控制器
        if (countdownController == null) {
            // The null check makes this a one-time setup: repeat calls keep the first controller.
            // Each tick's text goes straight into the skip view.
            countdownController = new CountdownController(value -> setSkipText(skipView, value));
            countdownController.listener = new CountdownController.Listener() {};

            // 创建动作控制器
            if (clickHandler != null) {
                // The splash controller and a rebuilt click handler are created only once
                // setupTrackers has produced the first handler.
                splashController =
                        new SplashShakeState(this);

                if (clickHandler != null) {
                    // The handler is rebuilt so it is bound to the new splash controller; its
                    // SplashActionListener replaces the callback set in setupTrackers.
                    clickHandler = new AdActionListener(splashController, eventDispatcher);
                    clickHandler.callback = new SplashActionListener(this);
                }
            }
        }
    }

    /** 优先加载视频素材，没有视频时加载图片素材 */
    public final void loadMaterial() {
        // Video takes priority: when the first video entry exists, it plays over a cover image;
        // otherwise the first image is shown. materialInfo is dereferenced without a check, so it
        // must be non-null.
        if (this.videoMaterialView != null) {
            AdInfo ad = this.adInfo;
            if (ad != null) {
                List videoList = ad.materialInfo.videoInfoList;
                if (videoList != null && !videoList.isEmpty() && ad.materialInfo.videoInfoList.get(0) != null) {
                    VideoMaterialController videoView = this.videoMaterialView;
                    Context playerContext = context;
                    AdInfo videoAd = this.adInfo;
                    if (videoAd != null) {
                        List videoInfoList = videoAd.materialInfo.videoInfoList;
                        if (videoInfoList != null && !videoInfoList.isEmpty()) {
                            VideoInfo info = (VideoInfo) videoAd.materialInfo.videoInfoList.get(0);
                            if (info != null) {
                                videoView.surfaceView.setVisibility(View.VISIBLE);
                                // The cover image is loaded into the image view first, so
                                // something is visible before the video is ready.
                                Glide.with(videoView.imageView).load(info.coverImage.imageUrl).into(videoView.imageView);
                                PlayerEventListener playerListener = new PlayerEventListener();
                                TrackBackData trackBackData = videoAd.trackBackData;
                                String trackData = trackBackData != null ? trackBackData.data : null;
                                String trackId = videoAd.trackId;
                                // The player is stored on the controller before the data source is
                                // set, so detach can release it even if setting the source fails.
                                TrackedMediaPlayer player = videoView.player =
                                        new TrackedMediaPlayer(playerListener, trackData, trackId, "Splash");
                                videoView.playerListener = playerListener;
                                try {
                                    player.setDataSource(playerContext, Uri.parse(info.videoUrl));
                                } catch (Exception e) {
                                    e.getMessage();
                                    // On a bad source the method returns before the surface
                                    // callback and playback start, leaving only the cover image.
                                    return;
                                }
                                SurfaceView surfaceView = videoView.surfaceView;
                                if (surfaceView != null) {
                                    // The surface callback is registered before startPlayback, so
                                    // the player gets its display once the surface exists.
                                    surfaceView.getHolder().addCallback(new VideoSurfaceCallback(videoView));
                                }
                                videoView.startPlayback();
                            }
                        }
                    }
                } else {
                    AdInfo imageAd = this.adInfo;
                    if (imageAd != null) {
                        List imageList = imageAd.materialInfo.imageInfoList;
                        if (imageList != null && !imageList.isEmpty() && imageAd.materialInfo.imageInfoList.get(0) != null) {
                            VideoMaterialController imageView = this.videoMaterialView;
                            AdInfo loadAd = this.adInfo;
                            if (loadAd != null) {
                                List imageInfoList = loadAd.materialInfo.imageInfoList;
                                if (imageInfoList != null && !imageInfoList.isEmpty()) {
                                    // The video surface is hidden so that it does not cover the
                                    // image.
                                    imageView.surfaceView.setVisibility(View.GONE);
                                    ImageInfo info = (ImageInfo) loadAd.materialInfo.imageInfoList.get(0);
                                    if (info != null) {
                                        int width = info.width;
                                        if (width > 0) {
                                            int height = info.height;
                                            // Only portrait images (height greater than a positive
                                            // width) switch to CENTER_CROP: 1080x1920 crops to
                                            // fill, while 1920x1080 keeps the current scale type.
                                            if (height > 0 && height > width) {
                                                imageView.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            }
                                        }
                                        // The Glide listener gets the controller, so it can react
                                        // when the image load finishes or fails.
                                        Glide.with(imageView.imageView).load(info.imageUrl)
                                                .addListener(new GlideRequestListener(imageView)).into(imageView.imageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Drives this class's own countdownController, whereas showAd drives the splash controller's
     * timer; it does nothing until initCountdown has run.
     */
    public final void startCountdown() {
        if (countdownController == null || adInfo == null) {
            return;
        }

        String splashType = getSplashType();
        // The timer is assigned before the tracking event and started after it, the same order
        // showAd uses.
        countdownController.timer = new CountdownTimer(new CountdownCallback(countdownController, adInfo, splashType));

        // 埋点：记录倒计时开始
        if (adInfo.trackBackData != null) {
            long currentTime = ScreenUtils.getBeijingTimeMillis();
            HashMap params = new TrackPropertiesBuilder()
                    .trackBackData(adInfo.trackBackData.data)
                    .trackId(adInfo.trackId)
                    .put(currentTime, "countdown_duration")
                    .put(splashType, "splash_type")
                    .build();

            ObservabilityManager.getInstance().trackEvent("eae9b51d", params);
        }

        countdownController.timer.start(new CountdownTimer.Task(adInfo));
    }

    public abstract void onCountdownTick(int remainingSeconds, int totalSeconds);

    /**
     * Shake text and icon depend on whether the button interaction enables shake; without
     * interaction info, shake counts as disabled.
     */
    public final void setupShakeView() {
        if (shakeMotionView != null && adInfo != null) {
            try {
                InteractionInfo btnInteractionInfo = adInfo.btnInteractionInfo;
                boolean shakeEnable =
                        btnInteractionInfo != null && InteractionChecker.isShakeEnabled(btnInteractionInfo);
                String shakeText = AdClickUtils.getActionText(this.adInfo, shakeEnable);
                // Errors from the view's own setters are ignored, so the click listener below is
                // still installed.
                try {
                    shakeMotionView.setShakeText(shakeText);
                    shakeMotionView.setShakeIconVisible(shakeEnable);
                } catch (Throwable ignored) {
                }
                // 设置点击监听器
                shakeMotionView.setOnShakeMotionClickListener(
                        () -> {
                            // The Activity and handler are resolved at click time, so a handler
                            // replaced by initCountdown is the one used.
                            Activity activity = ActivityUtils.getActivity(context);
                            if (activity != null) {
                                AdActionListener handler = clickHandler;
                                if (handler != null) {
                                    handler.performClick(activity, adInfo);
                                }
                            }
                        });
                // Shown only when setup completed; any exception hides the view instead.
                shakeMotionView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                TapADLogger.e("ShakeMotion setup failed", e);
                shakeMotionView.setVisibility(View.GONE);
            }
        }
    }

    public abstract void setupShakeTrackers();

    /**
     * 显示覆盖层广告
     *
     * @param activity 当前Activity
     */
    public final void showOverlay(Activity activity) {
        // Both an activity and an ad are required; the popup needs an activity window to attach
        // to.
        if (activity == null || adInfo == null) {
            return;
        }

        AppCacheUtils appCache = AppCacheUtils.Holder.INSTANCE;

        // The shared cache decides per activity and ad whether the overlay is suppressed.
        if (appCache.shouldSkipOverlay(activity, adInfo)) {
            return;
        }

        // Skipped while a dialog, such as the activation reminder, is showing, so the two never
        // stack.
        if (appCache.isShowingDialog(activity)) {
            return;
        }

        try {
            OverlayPopup.OverlayPopupBuilder builder = new OverlayPopup.OverlayPopupBuilder(activity);
            builder.setTag("splash");
            OverlayPopup.OverlayPopupBuilder adBuilder = builder.bind(this.adInfo);
            adBuilder.setListener(new OverlayListener(this));
            adBuilder.setOnClick(() -> handleOverlayClick(activity));
            // Anchored to the subclass's container when one exists; otherwise the builder places
            // it.
            if (overlayContainer != null) {
                adBuilder.setAnchor(overlayContainer);
            }
            // The shown popup is stored, so detach can dismiss it.
            overlayManager = adBuilder.build().show();
        } catch (Exception e) {
            TapADLogger.e("SplashViewManager: Failed to setup overlay", e);
        }
    }

    /** 处理覆盖层广告点击 */
    private boolean handleOverlayClick(Activity activity) {
        // The throttle is checked first, so even a click rejected for a finishing activity uses up
        // the throttle slot.
        if (!interactionState.tryAcquire() || activity == null || activity.isFinishing()) {
            return false;
        }

        if (clickHandler == null || adInfo == null) {
            return false;
        }

        String splashType = getSplashType();

        // Reporting, interaction and the click callback all require view interaction info; without
        // it, only the final blocked-state check runs.
        if (adInfo.viewInteractionInfo != null) {
            // 记录观察埋点
            if (adInfo.trackBackData != null) {
                HashMap<String, Object> debugParams = new HashMap<>();
                debugParams.put("click_area", "overlay");
                debugParams.put("click_type", "content");
                debugParams.put("splash_type", splashType);
                debugParams.putAll(AdInfoUtils.buildParams(adInfo));

                ObservabilityManager.getInstance()
                        .trackUserClick(
                                adInfo.trackBackData.data,
                                adInfo.trackId,
                                AdType.SplashAd,
                                debugParams
                        );
            }

            // 上报点击监测
            if (adInfo.tapADTrackerObject != null) {
                // The click is reported through the tracker object when there is one, otherwise by
                // sending the click monitor URLs directly; both are given the same click code.
                adInfo.tapADTrackerObject.reportClick(3);
            } else {
                MonitorSender.send(MonitorUrlBuilder.build(3, adInfo.clickMonitorUrls),
                        null, adInfo.getClickMonitorHeaderListWrapper());
            }

            // 处理交互行为
            InteractionHandler.handleInteraction(
                    activity, true, adInfo, clickHandler.clickConfig);

            // 触发点击回调
            if (clickHandler != null && clickHandler.callback != null) {
                // The callback comes from whichever handler is current, so after initCountdown it
                // is the SplashActionListener.
                clickHandler.callback.onAdClick();
            }
        }

        // Returns the blocked state from AdClickUtils, even when no interaction took place.
        return AdClickUtils.isInteractionBlocked(activity, eventDispatcher, adInfo);
    }
}
