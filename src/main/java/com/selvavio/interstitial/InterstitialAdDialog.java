/*
 * Shows an interstitial ad in a dialog, built from the first ad of a bid response. onCreate
 * inflates the layout and calls initViews. initViews reads the interaction settings, sets up image
 * or video media, inflates a shake, rotate or slide stub, sets the close countdown, reports the
 * impression, and renders the image or starts a download. show() then starts video autoplay, the
 * close countdown, and motion detection or animations for whichever interaction view initViews
 * kept. Clicks go through onAdClick, and dismiss releases players, timers and detectors and drops
 * the references to the activity, holder, response and config.
 */
package com.selvavio.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvavio.ad.AdHolder;
import com.selvavio.ad.AdLifecycleListener;
import com.selvavio.ad.InterstitialAdImpl;
import com.selvavio.feedback.AdLandingItem;
import com.selvavio.feedback.AdSettings;
import com.selvavio.feedback.BidResponse;
import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.shake.ShakeDetector;
import com.selvavio.shake.SwipeDetector;
import com.selvavio.shake.TriggerHolder;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdHelper2;
import com.selvavio.support.ActionHolder;
import com.selvavio.support.BiddingReporter;
import com.selvavio.support.CacheHolder;
import com.selvavio.support.DownloaderHolder;
import com.selvavio.support.FileCache;
import com.selvavio.support.WidgetHolder;
import com.selvavio.support.PausableTimer;
import com.selvavio.support.ResourceDownloader;
import com.selvavio.open.api.interstitial.StarsInterstitialAd;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.open.widget.CountdownImageTimer;
import com.selvavio.open.widget.FeedbackDialog;
import com.selvavio.open.widget.StarsCountdownImageView;
import com.selvavio.open.widget.StarsRotateView;
import com.selvavio.open.widget.StarsShakeView;
import com.selvavio.open.widget.StarsSlideView;
import com.selvavio.open.widget.video.StarsVideoView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Set non-cancelable in the constructor, so the back key and touches outside the window do not
 * close it; closing goes through the close button or the other listeners wired in initViews.
 */
public final class InterstitialAdDialog extends Dialog {

    /**
     * These three identifiers are copied from the AdSlot once; slotUuid also keys the
     * TriggerHolder registration made in show() and removed in dismiss().
     */
    public final long slotId;
    public final long mediaId;
    public final String slotUuid;
    /**
     * Nulled in dismiss(), so methods that use it afterwards see null.
     */
    public Activity activity;
    public AdHolder interstitialAdHolder;
    public BidResponse adResponse;
    public ConfigBean.SlotConfigBean slotConfig;
    /**
     * Created or restarted only in reportShow when AdHelper2.isTimerEnabled holds, and reset and
     * cleared on click and on dismiss.
     */
    public ResetTimer autoCloseTimer;
    public StarsCountdownImageView closeButton;
    public ImageView imageView;
    public StarsVideoView videoView;
    public ImageView soundButton;
    /**
     * Assigned only when the image was not already in the file cache; dismiss() clears it.
     */
    public ImageDownloadListener renderCallback;
    /**
     * Shared by the shake and rotate paths; initViews keeps at most one of shakeView and
     * rotateView, so show() creates one detector per call.
     */
    public ShakeDetector motionDetector;
    public StarsShakeView shakeView;
    public StarsRotateView rotateView;
    public StarsSlideView slideView;

    // From server property
    public boolean fullScreenClick;
    /**
     * Zero means the interaction is off; the first nonzero value, checked in the order shake,
     * rotate, slide, decides interactionType.
     */
    public int shakeSensitivity;
    public int rotateSensitivity;
    public int minSlideDistance;
    public String placementId;
    /**
     * The inverse of the sound setting: !soundOn from ad settings, or videoSound == 0 from slot
     * config.
     */
    public boolean muted;
    /**
     * True when either hiddenCloseTime or closeTime was positive; show() reads it to start the
     * close button countdown.
     */
    public boolean countdownEnabled;

    // 0: image, 1 or 2: video
    public int mediaType;
    public String imageUrl;
    /**
     * Gate for onAdClick: clicks before reportShow has run are ignored, and dismiss() clears it
     * again.
     */
    public boolean adShown;
    //1: shake fullScreen 2: shake button 3: rotate fullScreen 4: rotate button 5: slide
    public int interactionType;
    /**
     * Set on the first accepted click; for slots where AdHelper2.isNotDrcrSlot is false it stops
     * further click callbacks.
     */
    public boolean adClicked;

    /**
     * Sent with every click to BiddingReporter.reportClick.
     */
    public float touchDownX = 0, touchDownY = 0, touchUpX = 0, touchUpY = 0;

    public boolean pendingShow = false;


    /**
     * adSlot must be non-null because its uuid, mid and slot id are read at once; the dialog theme
     * is looked up by resource name at runtime.
     */
    public InterstitialAdDialog(Activity activity, BidResponse adResponse, ConfigBean.SlotConfigBean slotConfig, AdSlot adSlot, String placementId, AdHolder interstitialAdHolder) {
        super(activity, ResourcesUtils.getStyleId(activity, "StarsDialogStyle"));
        this.activity = activity;
        this.interstitialAdHolder = interstitialAdHolder;
        this.adResponse = adResponse;
        this.slotConfig = slotConfig;
        this.slotUuid = adSlot.getUuid();
        this.mediaId = adSlot.getMid();
        this.slotId = adSlot.getSlotId();
        this.placementId = placementId;
        setCancelable(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is looked up by name, so a missing resource shows up only here at runtime.
        int layoutId = ResourcesUtils.getLayoutId(activity, "starsad_interstitial_dialog");
        setContentView(layoutId);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Sizes the window from the display, not the activity; a 1080 x 2400 display gives 864 x
        // 1680.
        layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        layoutParams.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.7);
        getWindow().setAttributes(layoutParams);
        // Must follow setContentView, since initViews finds every view in the inflated layout.
        initViews();
    }

    @Override
    public final void show() {
        // Dialog.show() runs onCreate on the first show, so initViews has already set
        // countdownEnabled, shakeView, rotateView and slideView before the checks below.
        super.show();
        if (mediaType == 1 || mediaType == 2) {
            videoView.setAutoPlay(true);
        }
        if (countdownEnabled) {
            // The countdown timer is made once and reused; dismiss() resets it and clears the
            // field.
            if (closeButton.tickListener == null) {
                closeButton.tickListener = new CountdownImageTimer(closeButton, closeButton.countdownTime);
            }
            closeButton.tickListener.start();
        }
        if (shakeView != null) {
            motionDetector = new ShakeDetector(activity, new ResetStateListener(this));
            if (shakeSensitivity != 0) {
                // The threshold is a tenth of the sensitivity, so 15 gives 1.5f; zero keeps the
                // detector's default.
                motionDetector.threshold = shakeSensitivity * 0.1f;
            }
            // Registered under slotUuid; dismiss() unregisters the same uuid.
            TriggerHolder.instance.register(activity, slotUuid, 3);
            motionDetector.start();
            shakeView.startShake();
        }
        if (rotateView != null) {
            // Rotation also uses a ShakeDetector, with rotateSensitivity scaling the threshold.
            motionDetector = new ShakeDetector(activity, new ResetStateListener(this));
            if (rotateSensitivity != 0) {
                motionDetector.threshold = rotateSensitivity * 0.1f;
            }
            TriggerHolder.instance.register(activity, slotUuid, 3);
            motionDetector.start();
            rotateView.startRotateAnimation();
        }
        if (slideView != null) {
            slideView.startAnimation();
        }
    }

    /**
     * The whole setup runs in one try block: any exception logs, reports error 21004 through the
     * ad when it has a listener, and dismisses the dialog.
     */
    public final void initViews() {
        try {
            closeButton = findViewById(ResourcesUtils.getViewId(activity, "starsad_interstitial_close"));
            imageView = findViewById(ResourcesUtils.getViewId(activity, "starsad_interstitial_iv"));
            soundButton = findViewById(ResourcesUtils.getViewId(activity, "starsad_interstitial_sound"));
            videoView = findViewById(ResourcesUtils.getViewId(activity, "starsad_interstitial_video"));
            View feedbackButton = findViewById(ResourcesUtils.getViewId(activity, "starsad_interstitial_btn_feedback"));
            feedbackButton.setOnClickListener(this::onFeedbackClick);

            int hiddenCloseTime = 0, closeTime = 0;
            // Settings on the ad win over the slot config; only this branch reads closeTime and
            // hiddenCloseTime, so with the fallback both stay 0 and the close button gets no
            // countdown.
            if (AdChecks.hasSettings(adResponse)) {
                AdSettings stg = adResponse.adList.get(0).settings;
                shakeSensitivity = stg.shakeSensitivity;
                rotateSensitivity = stg.rotateSensitivity;
                minSlideDistance = stg.minSlideDistance;
                fullScreenClick = stg.fullScreenClick;
                muted = !stg.soundOn;

                closeTime = stg.closeTime;
                hiddenCloseTime = stg.hiddenCloseTime;
            } else {
                shakeSensitivity = slotConfig.getShakeSensitivity();
                rotateSensitivity = slotConfig.getShakeSensitivity();
                minSlideDistance = slotConfig.getMinSlideDistance();
                fullScreenClick = slotConfig.getFullScreenClick() == 1;
                muted = slotConfig.getVideoSound() == 0;
            }

            // Example: shake 0, rotate 12 and fullScreenClick true skip the first branch and give
            // type 3.
            if (shakeSensitivity != 0) {
                if (fullScreenClick) {
                    interactionType = 1;
                } else {
                    interactionType = 2;
                }
            } else if (rotateSensitivity != 0) {
                if (fullScreenClick) {
                    interactionType = 3;
                } else {
                    interactionType = 4;
                }
            } else if (minSlideDistance != 0) {
                interactionType = 5;
            }
            // Uses the first image of the first ad; if the check fails, imageUrl stays null and
            // renderImage treats it as nothing to draw.
            if (AdChecks.isValidTarget(adResponse)) {
                imageUrl = adResponse.adList.get(0).extra.media.images.get(0).url;
            }
            AdLandingItem landingItem = null;
            if (AdChecks.hasVideos(adResponse)) {
                landingItem = adResponse.adList.get(0).extra.media.videos.get(0);
            }

            // If neither branch matches, for example video mediaType without a URL, the sound
            // button and video view keep the visibility set in the layout.
            if (mediaType == 0 && !TextUtils.isEmpty(imageUrl)) {
                soundButton.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
            } else if ((mediaType == 1 || mediaType == 2) && landingItem != null && !TextUtils.isEmpty(landingItem.url)) {
                soundButton.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.VISIBLE);
                FileCache fileCache = CacheHolder.fileCache;
                // The player gets both the cached file path, named by the hashed URL inside the
                // cache's video directory, and the remote URL.
                File videoFile = new File(fileCache.videoDir, fileCache.getHashedName(landingItem.url));
                videoView.sourceType = mediaType;
                videoView.file = videoFile;
                videoView.url = landingItem.url;
                videoView.setMuted(muted);
                videoView.setMode(3);
                videoView.setPlayerCallBack(new VideoProgressTracker(this));
                // The sound button's selected state means sound is on, the opposite of muted.
                soundButton.setSelected(!muted);
                soundButton.setOnClickListener(new MuteToggleListener(this));
            }

            ConstraintLayout rootLayout = findViewById(ResourcesUtils.getViewId(activity, "starsad_interstitial_root"));
            // Only one stub is inflated per dialog; 0 shares the shake branch, so a dialog with no
            // interaction still gets the shake layout.
            switch (interactionType) {
                default:
                    break;
                case 0:
                case 1:
                case 2:
                    ViewStub stub = findViewById(ResourcesUtils.getViewId(activity, "starsad_interstitial_shake_layout"));
                    stub.inflate();
                    shakeView = findViewById(ResourcesUtils.getViewId(activity, "starsad_shake_view"));
                    // With shake off, the view is hidden and nulled so show() starts no detector,
                    // but the button layout below is still wired.
                    if (shakeSensitivity == 0) {
                        shakeView.setVisibility(View.GONE);
                        shakeView = null;
                        View tvView = findViewById(ResourcesUtils.getViewId(activity, "starsad_shake_tv_view"));
                        tvView.setVisibility(View.GONE);
                    }
                    View shakeButtonLayout = findViewById(ResourcesUtils.getViewId(activity, "starsad_shake_btn_view"));
                    // With full-screen click, the button is hidden and the touch and click
                    // listeners go on the whole root layout.
                    if (fullScreenClick) {
                        shakeButtonLayout.setVisibility(View.GONE);
                        rootLayout.setOnTouchListener(new TouchPositionListener(this));
                        rootLayout.setOnClickListener(new ClickRestartListener(this));
                    } else {
                        shakeButtonLayout.setOnTouchListener(new TouchPointListener(this));
                        shakeButtonLayout.setOnClickListener(new ClickRetryListener(this));
                    }
                    break;
                case 3:
                case 4:
                    stub = findViewById(ResourcesUtils.getViewId(activity, "starsad_interstitial_rotate_layout"));
                    stub.inflate();
                    rotateView = findViewById(ResourcesUtils.getViewId(activity, "starsad_rotate_view"));
                    if (rotateSensitivity == 0) {
                        rotateView.setVisibility(View.GONE);
                        rotateView = null;
                        View tvView = findViewById(ResourcesUtils.getViewId(activity, "starsad_rotate_tv_view"));
                        tvView.setVisibility(View.GONE);
                    }
                    View rotateLayout = findViewById(ResourcesUtils.getViewId(activity, "starsad_rotate_btn_view"));
                    if (fullScreenClick) {
                        rotateLayout.setVisibility(View.GONE);
                        rootLayout.setOnTouchListener(new TouchCoordinateListener(this));
                        rootLayout.setOnClickListener(new ClickSkipListener(this));
                    } else {
                        rotateLayout.setOnTouchListener(new TouchLocationListener(this));
                        rotateLayout.setOnClickListener(new ClickCloseListener(this));
                    }
                    break;
                case 5:
                    stub = findViewById(ResourcesUtils.getViewId(activity, "starsad_slide_layout"));
                    stub.inflate();
                    slideView = findViewById(ResourcesUtils.getViewId(activity, "starsad_slide_view"));
                    slideView.setPhoneSize(40);
                    // Swipes are measured against minSlideDistance and reported through
                    // GestureCoordsListener.
                    rootLayout.setOnTouchListener(new SwipeDetector(minSlideDistance, new GestureCoordsListener(this)));
                    break;
            }

            // A hidden close time takes priority: the button starts hidden, disabled and without
            // an outline, and CountdownFinishListener gets the end of its countdown.
            if (hiddenCloseTime > 0) {
                closeButton.setVisibility(View.GONE);
                closeButton.setDrawOutLine(false);
                closeButton.setCountdownTime(hiddenCloseTime);
                closeButton.setEnabled(false);
                closeButton.setCallBack(new CountdownFinishListener(this));
                countdownEnabled = true;
            } else if (closeTime > 0) {
                closeButton.setDrawOutLine(true);
                closeButton.setCountdownTime(closeTime);
                closeButton.setCallBack(new InterstitialCloseCallback(this));
                countdownEnabled = true;
            } else {
                closeButton.setDrawOutLine(false);
                countdownEnabled = false;
            }
            // Set in all three branches, so the button reacts to clicks whenever it is enabled.
            closeButton.setOnClickListener(new InterstitialCloseClickListener(this));
            // Runs during onCreate, before the image is drawn, so the impression is counted when
            // the dialog is first shown.
            reportShow();
            // A false result means the image was not in the cache; the callback is kept in a field
            // so dismiss() can drop it.
            if (!renderImage()) {
                renderCallback = new ImageDownloadListener(this);
                ConcurrentHashMap pendingDownloads = ResourceDownloader.pendingCallbacks;
                DownloaderHolder.downloader.downloadImages(slotId, adResponse, renderCallback);
            }

        } catch (Exception e) {
            StarsLog.e(e);
            if (interstitialAdHolder != null) {
                StarsLog.d(interstitialAdHolder.ad.slotId, "interstitial ad show fail,render error");
                InterstitialAdImpl ad = interstitialAdHolder.ad;
                if (ad.adListener != null) {
                    // The failure is reported only when the ad has a listener; the dialog is
                    // dismissed either way.
                    ad.reportShowFail(new StarsAdError("21004", "interstitial ad render error,please retry"));
                }
            }
            dismiss();
        }


    }

    /**
     * Reports the impression. With a holder, it sends a show-success statistic with the ecpm and
     * the ms since ad.showTime, deletes the stored ad record by id, attaches a lifecycle listener
     * once, and notifies the app's listener. An error there is only logged, and the URL reporting
     * and timer below still run.
     */
    public final void reportShow() {
        StarsLog.i(slotId, "interstitial view show");
        if (interstitialAdHolder != null) {
            try {
                int ecpm = interstitialAdHolder.ad.adResponse.adList.get(0).ecpm;
                InterstitialAdImpl ad = interstitialAdHolder.ad;
                StatisticsImpl.getInstance().sendBuriedData("sdk_show_success",
                        new BuriedDataBuilder().setSdkShow(ad.slotId, ad.requestId, "a0").setSdkShowSuccess(ecpm, System.currentTimeMillis() - interstitialAdHolder.ad.showTime));
                StarsLog.i(interstitialAdHolder.ad.slotId, "interstitial ad show");
                DataHelperFactory.getInstance().deleteAdById(interstitialAdHolder.ad.adId);
                InterstitialAdImpl shownAd = interstitialAdHolder.ad;
                if (shownAd.lifecycleListener == null) {
                    // Created once per ad and kept by the ad itself; WidgetHolder's list holds it
                    // only through a WeakReference.
                    AdLifecycleListener lifecycleListener = shownAd.lifecycleListener = new AdLifecycleListener(interstitialAdHolder);
                    WidgetHolder.instance.listeners.add(new WeakReference<>(lifecycleListener));
                }
                StarsInterstitialAd.InterstitialAdListener adListener = interstitialAdHolder.ad.adListener;
                if (adListener != null) {
                    adListener.onInterstitialAdShow();
                }
            } catch (Exception e) {
                StarsLog.e(e);
            }
        }
        // Set even without a holder or after an error above, so clicks are accepted from here on.
        adShown = true;
        ArrayList impressionUrls = null;
        if (AdChecks.hasMaterial(adResponse)) {
            impressionUrls = adResponse.adList.get(0).material.impressionUrls;
        }
        if (AdChecks.isNonEmpty(impressionUrls)) {
            if (slotConfig != null && slotConfig.getChargeType() != 0
                    && !TextUtils.isEmpty(null)) {
                BiddingReporter.reportImpression(placementId, impressionUrls, null, slotId, slotUuid);
            } else {
                // The ecpm is sent as a decimal string, so 250 becomes "250".
                String ecpm = String.valueOf(adResponse.adList.get(0).ecpm);
                BiddingReporter.reportImpression(placementId, impressionUrls, ecpm, slotId, slotUuid);
            }
        }
        if (AdHelper2.isTimerEnabled(adResponse)) {
            // A second reportShow resets and restarts the same timer instead of creating another.
            if (autoCloseTimer == null) {
                autoCloseTimer = new ResetTimer(this);
            } else {
                autoCloseTimer.reset();
            }
            autoCloseTimer.start();
        }
    }

    /**
     * Returns true when there is no image URL or the cached bytes were decoded and set. It returns
     * false on a cache miss, missing view or activity, or an exception, and initViews then starts
     * a download.
     */
    public final boolean renderImage() {
        try {
            if (TextUtils.isEmpty(imageUrl))
                return true;
            byte[] imageBytes = CacheHolder.fileCache.readCachedFile(imageUrl);
            if (imageView != null && activity != null && imageBytes != null) {
                Resources resources = activity.getResources();
                BitmapDrawable drawable = new BitmapDrawable(resources,
                        BitmapFactory.decodeByteArray(
                                imageBytes, 0, imageBytes.length
                        )
                );
                imageView.setImageDrawable(drawable);
                return true;
            }
        } catch (Exception e) {
            StarsLog.e(e, "interstitial ad image render error");
        }
        return false;
    }

    @Override
    public final void dismiss() {
        // The window is closed first, then every resource is released; the steps below check for
        // null because initViews may have failed partway.
        super.dismiss();
        if (closeButton != null) {
            PausableTimer countdownTimer = closeButton.tickListener;
            if (countdownTimer != null) {
                countdownTimer.reset();
                closeButton.tickListener = null;
            }
            closeButton = null;
        }
        if (videoView != null) {
            // Runs before adResponse is nulled further down, since it reads the video close URLs
            // from it; it fires only when a video view exists.
            if (AdChecks.hasMaterial(adResponse) && AdChecks.isNonEmpty(adResponse.adList.get(0).material.videoCloseUrls)) {
                BiddingReporter.report(placementId, "VIDEO_CLOSE", adResponse.adList.get(0).material.videoCloseUrls);
            }
            videoView.releasePlayer();
            videoView = null;
        }
        if (renderCallback != null) {
            renderCallback = null;
        }
        if (shakeView != null) {
            shakeView.release();
            shakeView = null;
        }
        if (rotateView != null) {
            rotateView.release();
            rotateView = null;
        }
        if (slideView != null) {
            slideView.release();
            slideView = null;
        }
        if (motionDetector != null) {
            motionDetector.stop();
            motionDetector = null;
        }
        // Called even if show() never registered, and before activity is cleared below, since the
        // call needs it.
        TriggerHolder.instance.unregister(activity, slotUuid);
        if (autoCloseTimer != null) {
            autoCloseTimer.reset();
            autoCloseTimer = null;
        }
        if (activity != null) {
            activity = null;
        }
        if (interstitialAdHolder != null) {
            interstitialAdHolder = null;
        }
        if (adResponse != null) {
            adResponse = null;
        }
        if (slotConfig != null) {
            slotConfig = null;
        }

        // Flags go back to their defaults and placementId to an empty string, so a later click or
        // report finds no shown state.
        countdownEnabled = false;
        muted = false;
        fullScreenClick = false;
        adShown = false;
        placementId = "";
    }

    /**
     * Opens feedback for the first ad only when the response has items.
     */
    public final void onFeedbackClick(View v) {
        if (AdChecks.hasItems(adResponse)) {
            FeedbackDialog.start(activity, adResponse.adList.get(0));
        }
    }


    /**
     * source identifies where the click came from and is passed to both the statistic and the
     * click report.
     */
    public final void onAdClick(int source) {
        StarsLog.i(slotId, "interstitial view click");
        // Clicks that arrive before reportShow has set adShown do nothing at all.
        if (!adShown) {
            return;
        }
        if (AdHelper2.isClickCallbackEnabled(adResponse)) {
            if (AdHelper2.isNotDrcrSlot(slotConfig)
                    || (!AdHelper2.isNotDrcrSlot(slotConfig) && !adClicked)) {
                if (interstitialAdHolder != null) {
                    StarsLog.i(interstitialAdHolder.ad.slotId, "interstitial ad click");
                    StarsInterstitialAd.InterstitialAdListener adListener = interstitialAdHolder.ad.adListener;
                    if (adListener != null) {
                        adListener.onInterstitialAdClick();
                    }
                }
            }
        }
        adClicked = true;
        // The timer from reportShow is reset and dropped, so it does not keep running after a
        // click.
        if (autoCloseTimer != null) {
            autoCloseTimer.reset();
            autoCloseTimer = null;
        }
        StatisticsImpl.getInstance().sendBuriedData("sdk_click",
                new BuriedDataBuilder().setSdkClick(slotId, slotUuid, "a0", source));
        if (AdChecks.hasMaterial(adResponse)) {
            // The touch coordinates captured by the touch listeners go with the click URLs.
            BiddingReporter.reportClick(placementId, adResponse.adList.get(0).material.clickUrls, touchDownX, touchDownY, touchUpX, touchUpY, source, slotId, slotUuid);
        }
        // The click action itself is handled elsewhere; FlagSetListener receives its result with
        // this dialog.
        ActionHolder.handler.handleClick(activity, adResponse, mediaId, slotId, slotUuid, new FlagSetListener(this));
    }
}
