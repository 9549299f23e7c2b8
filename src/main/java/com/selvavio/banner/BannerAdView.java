/*
 * Shows one bid response as a banner inside a FrameLayout, reports its impression and handles its
 * clicks. The constructor and reset both call init, which inflates a base layout, reads the shake
 * sensitivity and picks a template style. getTemplateStyles then inflates one of three ViewStubs
 * and binds text, images, the feedback and close buttons, touch and click handlers. reportShow
 * runs on the first attach, or right after rendering if the view is already attached; it notifies
 * the owning BannerAdImpl through adSession and starts refresh timers. handleClick only acts after
 * that impression, so the shown flag gates every click report.
 */
package com.selvavio.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvavio.ad.AppStateListener;
import com.selvavio.ad.BannerAdImpl;
import com.selvavio.ad.DetachListener;
import com.selvavio.ad.TaskHolder;
import com.selvavio.feedback.AdImageItem;
import com.selvavio.feedback.BidResponse;
import com.selvavio.core.StarsCoreSdk;
import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.support.ActionHolder;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdHelper2;
import com.selvavio.support.BiddingReporter;
import com.selvavio.support.CacheHolder;
import com.selvavio.support.DownloaderHolder;
import com.selvavio.support.ImageLoadCallback;
import com.selvavio.support.ResourceDownloader;
import com.selvavio.support.TemplateLayouts;
import com.selvavio.support.TemplateMapper;
import com.selvavio.support.WidgetHolder;
import com.selvavio.open.api.banner.StarsBannerAd;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.open.widget.FeedbackDialog;
import com.selvavio.open.widget.StarsShakeHintView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A banner view built in code with the SDK application context rather than an Activity, so it
 * cannot be inflated from XML; the hosting Activity is looked up on attach.
 */
@SuppressLint("ViewConstructor")
public final class BannerAdView extends FrameLayout {

    // feedback view id parts
    final String TXT_FEEDBACK = "text";
    final String IMG_FEEDBACK = "image";
    final String IAT_FEEDBACK = "iat";

    /**
     * Event name for the view-level impression sent by reportShow; the session-level success event
     * is sent separately as "sdk_show_success".
     */
    private final String BANNER_AD_SHOW = "sdk_show";

    /**
     * Both ids are copied from the AdSlot at construction and are final, so a reset with new bid
     * data keeps the same slot.
     */
    public final long mid;
    public final long slotId;
    public final Context context;
    /**
     * Zero means no shake hint is configured; the per-ad setting takes priority over the slot
     * configuration, as chosen in calculateSensitivity.
     */
    public int shakeSensitivity;
    public String uuid;
    public BidResponse slotData;
    public ConfigBean.SlotConfigBean slotConfig;
    /**
     * Raw style before TemplateLayouts.layoutOf maps it to a layout; reset sets it back to 0 so
     * the fallback in getTemplateStyles can run again.
     */
    public int templateStyle;
    @Nullable
    public String sourceTag;
    /**
     * Used as the impression price only when the slot's charge type is nonzero and this text is
     * non-empty; otherwise the ad's own ecpm is reported.
     */
    @Nullable
    public String chargeInfo;//计费金额

    /**
     * Set by reportShow; handleClick ignores every click until it is true.
     */
    public boolean shown = false; //是否曝光
    public boolean clicked = false; //是否点击
    /**
     * True once a template's views were bound without an exception; a thrown exception during
     * binding sets it back to false.
     */
    public boolean rendered = false; //是否渲染成功
    /**
     * Set after the first reportShow from onAttachedToWindow; stays true through reset, so a
     * refreshed ad reports its impression as soon as it renders.
     */
    public boolean attached = false;
    public boolean loadStarted = false;
    /**
     * View-level timer started in reportShow when the ad enables it; a click or destroy resets and
     * drops it.
     */
    @Nullable
    public BannerTimeoutTask refreshTimer;

    /**
     * Link to the owning ad task; reportShow and handleClick use its listener, and attach or
     * detach resumes or pauses its refresh timer.
     */
    @Nullable
    public TaskHolder adSession;

    //触摸坐标
    public float touchDownX = 0;
    public float touchDownY = 0;
    public float touchUpX = 0;
    public float touchUpY = 0;

    /**
     * Found from the window's content view on attach; reportShow reports a show failure when it is
     * still null.
     */
    @Nullable
    public Activity activity;

    /**
     * Callback handed to the downloader when cached images were missing, so the images are set
     * once the download completes.
     */
    @Nullable
    public ImageLoadCallback renderTask;

    /**
     * Each stub is kept after inflation so a later render can toggle the inflated layout through
     * setVisibility instead of inflating twice.
     */
    public ViewStub imageStub;
    public ViewStub textStub;
    public ViewStub iatStub;
    /**
     * Only present when shakeSensitivity is nonzero and the chosen layout contains the shake view;
     * released on reset and destroy.
     */
    public StarsShakeHintView shakeView;


    /**
     * All fields are assigned before init, because calculateSensitivity and getTemplateStyles read
     * slotData and slotConfig.
     */
    public BannerAdView(BidResponse slotData, AdSlot adSlot, ConfigBean.SlotConfigBean slotConfig, String sourceTag, TaskHolder adSession) {
        super(StarsCoreSdk.getInstance().getContext(), null, 0);
        this.context = StarsCoreSdk.getInstance().getContext();
        this.slotData = slotData;
        this.uuid = adSlot.getUuid();
        this.mid = adSlot.getMid();
        this.slotId = adSlot.getSlotId();
        this.slotConfig = slotConfig;
        this.sourceTag = sourceTag;
        this.adSession = adSession;
        init();
    }

    public void setUUId(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Shows another ad in this view (a banner refresh): the new data, then the views built again.
     */
    public void reset(BidResponse slotData) {
        this.slotData = slotData;
        // Clearing shown and clicked makes clicks on the new ad wait for its own impression, and
        // lets the first click call the listener again.
        shown = false;
        clicked = false;
        // Without this, a slot with no configured styles would keep the previous ad's style, since
        // the fallback only runs when the style is 0.
        templateStyle = 0;
        if (shakeView != null) {
            shakeView.release();
            shakeView = null;
        }
        // Removing all children drops the inflated layouts, so the stub references are cleared and
        // init inflates a fresh base layout with new stubs.
        removeAllViews();
        imageStub = null;
        textStub = null;
        iatStub = null;
        init();
    }

    /**
     * Stops the view timer and releases the shake view before clearing children; the session's own
     * refresh timer is not touched here.
     */
    public void destroy() {
        if (refreshTimer != null) {
            refreshTimer.reset();
            refreshTimer = null;
        }
        if (shakeView != null) {
            shakeView.release();
            shakeView = null;
        }
        removeAllViews();
    }

    /**
     * Order matters: the base layout holds the stubs looked up later, and the sensitivity must be
     * known before a template decides whether to show the shake view.
     */
    public final void init() {
        LayoutInflater.from(context).inflate(ResourcesUtils.getXmlPullParser(context, "starsad_banner_ad_view"), this, true);
        calculateSensitivity();
        getTemplateStyles();
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // The view is built with the application context, so the Activity comes from the
            // content view's context; if that context is not an Activity, the cast throws, the
            // error is logged and activity keeps its last value.
            View windowDecorView = getRootView();
            activity = (Activity) windowDecorView.findViewById(android.R.id.content).getContext();
        } catch (Throwable t) {
            StarsLog.e(t);
        }

        // The session timer resumes on every attach and pauses on every detach, while the
        // impression below is reported only on the first attach.
        if (this.adSession != null && this.adSession.task.refreshTimer != null)
            this.adSession.task.refreshTimer.resume();
        if (attached) return;
        reportShow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.adSession != null && this.adSession.task.refreshTimer != null)
            this.adSession.task.refreshTimer.pause();
    }

    /**
     * Picks a style and binds one layout: a single configured style is used directly, several are
     * chosen at random, and a text-only ad prefers style 8 if the slot lists it.
     */
    private void getTemplateStyles() {
        int[] styles = slotConfig.getTemplateStyles();
        if (styles != null && styles.length > 0) {
            if (styles.length == 1) {
                templateStyle = TemplateMapper.toTemplateStyle(styles[0]);
            } else {
                // With styles {5, 7, 8} each has a one-in-three chance; the raw value is mapped
                // through TemplateMapper.
                int index = new Random().nextInt(styles.length);
                templateStyle = TemplateMapper.toTemplateStyle(styles[index]);
            }
            // This scan compares the raw configured values against 8, not the mapped ones.
            if (!AdChecks.hasImages(slotData)) {
                for (int templateStyle : slotConfig.getTemplateStyles()) {
                    if (templateStyle == 8) {
                        this.templateStyle = 8;
                        break;
                    }
                }
            }
        }
        // Fallback when nothing was configured: an ad with 3 or more images becomes 7, one with 1
        // or 2 images becomes 5, and one without images becomes 8.
        if (templateStyle == 0) {
            if (AdChecks.hasImages(slotData)) {
                if (slotData.adList.get(0).extra.media.images.size() >= 3) {
                    //图组
                    templateStyle = 7;
                } else {
                    //图片
                    templateStyle = 5;
                }
            } else {
                //文字
                templateStyle = 8;
            }
        }

        // Hides any layout inflated by an earlier render so only the newly chosen one is visible.
        if (imageStub != null)
            imageStub.setVisibility(GONE);
        if (textStub != null)
            textStub.setVisibility(GONE);
        if (iatStub != null)
            iatStub.setVisibility(GONE);

        // 6: image layout, 7: text layout, anything else: image and text layout
        switch (TemplateLayouts.layoutOf(templateStyle)) {
            default:
                // The first use inflates the stub, which replaces it in the hierarchy; later uses
                // set visibility on the stub, which Android forwards to the inflated layout.
                if (iatStub == null) {
                    iatStub = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_iat_layout"));
                    iatStub.inflate();
                } else {
                    iatStub.setVisibility(VISIBLE);
                }

                try {
                    ConstraintLayout root = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_iat_root"));
                    TextView title = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_iat_title"));
                    TextView desc = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_iat_desc"));
                    ImageView icon = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_iat_iv"));
                    ImageView close = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_iat_close"));

                    bindFeedback(IAT_FEEDBACK);

                    // The shake hint starts only if already attached, so the first render before
                    // attach shows the view without starting the hint.
                    if (shakeSensitivity != 0) {
                        shakeView = this.findViewById(ResourcesUtils.getViewId(context, "starsad_banner_shake_view"));
                        if (shakeView != null) {
                            shakeView.setVisibility(VISIBLE);
                            shakeView.configure(uuid, 4, shakeSensitivity, new BannerResetRunnable(this));
                            if (attached) {
                                shakeView.startHint();
                            }
                        }
                    }

                    // An ad with no title but the description "Buy now" shows "Buy now" on the
                    // title line and leaves the description line empty.
                    String t = "";
                    if (AdChecks.hasTitle(slotData)) {
                        t = slotData.adList.get(0).extra.media.title.text;
                    }
                    String d = "";
                    if (AdChecks.hasMedia(slotData) && slotData.adList.get(0).extra.media.desc != null) {
                        d = slotData.adList.get(0).extra.media.desc.text;
                    }
                    if (TextUtils.isEmpty(t)) {
                        t = d;
                        d = "";
                    }

                    title.setText(t);
                    desc.setText(d);

                    // Close, touch and click each get their own handler object holding this view.
                    close.setOnClickListener(new BannerCloseClick(this));
                    root.setOnTouchListener(new BannerTouchListener(this));
                    root.setOnClickListener(new BannerHideClick(this));
                    if (attached) reportShow();
                    rendered = true;
                    // loadSingleImage returns false only when an image URL exists but could not be
                    // shown from cache, which is the one case that starts a download.
                    if (!loadSingleImage(icon)) {
                        renderTask = new BannerImageOnlyCallback(this, icon);
                        // touches the downloader registry so it is initialized before the download starts
                        ConcurrentHashMap pendingTasks = ResourceDownloader.pendingCallbacks;
                        DownloaderHolder.downloader.downloadImages(slotId, slotData, renderTask);
                    }
                } catch (Exception e) {
                    rendered = false;
                    StarsLog.e(e);
                }
                break;
            case 6:
                // Same stub handling as the image-and-text layout: inflate once, then toggle
                // visibility.
                if (imageStub == null) {
                    imageStub = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_image_layout"));
                    imageStub.inflate();
                } else {
                    imageStub.setVisibility(VISIBLE);
                }

                try {
                    FrameLayout root = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_image_root"));
                    ImageView image1 = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_image_iv1"));
                    ImageView image2 = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_image_iv2"));
                    ImageView image3 = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_image_iv3"));
                    ImageView close = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_image_close"));

                    bindFeedback(IMG_FEEDBACK);

                    if (shakeSensitivity != 0) {
                        shakeView = this.findViewById(ResourcesUtils.getViewId(context, "starsad_banner_shake_view"));
                        if (shakeView != null) {
                            shakeView.setVisibility(VISIBLE);
                            shakeView.configure(uuid, 4, shakeSensitivity, new BannerResetRunnable(this));
                            if (attached) {
                                shakeView.startHint();
                            }
                        }
                    }

                    // Unlike the image-and-text branch, rendered is set before the impression
                    // report here.
                    close.setOnClickListener(new BannerExitClick(this));
                    root.setOnTouchListener(new BannerSwipeTracker(this));
                    root.setOnClickListener(new BannerResetClick(this));
                    rendered = true;
                    if (attached) reportShow();

                    // A false result means at least one of the three images was not cached, so all
                    // images are downloaded and set through the callback.
                    if (!loadImageGroup(image1, image2, image3)) {
                        renderTask = new BannerImageLoadCallback(this, image1, image2, image3);
                        // touches the downloader registry so it is initialized before the download starts
                        ConcurrentHashMap pendingTasks = ResourceDownloader.pendingCallbacks;
                        DownloaderHolder.downloader.downloadImages(slotId, slotData, renderTask);
                    }

                } catch (Exception e) {
                    rendered = false;
                    StarsLog.e(e);
                }

                break;
            case 7:
                if (textStub == null) {
                    textStub = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_text_layout"));
                    textStub.inflate();
                } else {
                    textStub.setVisibility(VISIBLE);
                }

                try {
                    LinearLayout root = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_text_root"));
                    TextView title = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_text_title"));
                    TextView desc = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_text_desc"));
                    ImageView close = findViewById(ResourcesUtils.getViewId(context, "starsad_banner_text_close"));

                    bindFeedback(TXT_FEEDBACK);

                    String t = "";
                    if (AdChecks.hasTitle(slotData)) {
                        t = slotData.adList.get(0).extra.media.title.text;
                    }
                    String d = "";
                    if (AdChecks.hasMedia(slotData) && slotData.adList.get(0).extra.media.desc != null) {
                        d = slotData.adList.get(0).extra.media.desc.text;
                    }
                    if (TextUtils.isEmpty(t)) {
                        t = d;
                        d = "";
                    }

                    title.setText(t);
                    desc.setText(d);
                    close.setOnClickListener(new BannerDismissClick(this));
                    root.setOnTouchListener(new BannerTouchTracker(this));
                    root.setOnClickListener(new BannerShowClick(this));
                    rendered = true;
                    if (attached) reportShow();
                } catch (Exception e) {
                    rendered = false;
                    StarsLog.e(e);
                }
                break;
        }
    }


    /**
     * Per-ad settings in the bid response take priority; the slot configuration only supplies the
     * value when the ad has none.
     */
    private void calculateSensitivity() {
        if (AdChecks.hasSettings(slotData)) {
            shakeSensitivity = slotData.adList.get(0).settings.shakeSensitivity;
        } else {
            shakeSensitivity = slotConfig.getShakeSensitivity();
        }
    }

    /**
     * Returns true when there is nothing left to do: no image URL, or the cached image was set;
     * false tells the caller to download.
     */
    public final boolean loadSingleImage(ImageView mIvSingle) {
        try {
            String imgSrc = "";
            if (AdChecks.hasImages(slotData)) {
                imgSrc = slotData.adList.get(0).extra.media.images.get(0).url;
            }
            // An ad without an image URL counts as done, so no download is started for it.
            if (TextUtils.isEmpty(imgSrc)) {
                return true;
            }
            // A null result means the file is not cached yet, which leads to the false return
            // below.
            byte[] data = CacheHolder.fileCache.readCachedFile(imgSrc);

            if (mIvSingle != null && context != null && data != null) {
                mIvSingle.setImageDrawable(new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(data, 0, data.length)));
                return true;
            }
        } catch (Exception e) {
            StarsLog.e(e, "banner ad image render error");
        }
        return false;
    }

    /**
     * Same contract as loadSingleImage but for three views: true when there are no images or all
     * three were set from cache.
     */
    public final boolean loadImageGroup(ImageView mIvImage1, ImageView mIvImage2, ImageView mIvImage3) {
        try {
            ArrayList<String> imgSrcs = new ArrayList<>();
            if (AdChecks.hasImages(slotData)) {
                for (Object ai : slotData.adList.get(0).extra.media.images) {
                    imgSrcs.add(((AdImageItem) ai).url);
                }
                // The first URL is appended twice more so a single image still fills three slots;
                // with one image a the list is [a, a, a], and with three images only the first
                // three entries are used.
                imgSrcs.add(slotData.adList.get(0).extra.media.images.get(0).url);
                imgSrcs.add(slotData.adList.get(0).extra.media.images.get(0).url);
            } else {
                return true;
            }

            if (AdChecks.isNonEmpty(imgSrcs)) {
                byte[] data1 = CacheHolder.fileCache.readCachedFile(imgSrcs.get(0));
                byte[] data2 = CacheHolder.fileCache.readCachedFile(imgSrcs.get(1));
                byte[] data3 = CacheHolder.fileCache.readCachedFile(imgSrcs.get(2));

                // If any one of the three is missing from cache, nothing is set and the caller
                // downloads all images instead.
                if (data1 == null || data2 == null || data3 == null) {
                    return false;
                }

                if (context != null && mIvImage1 != null && mIvImage2 != null && mIvImage3 != null) {
                    BitmapDrawable b1 = new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(data1, 0, data1.length));
                    BitmapDrawable b2 = new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(data2, 0, data2.length));
                    BitmapDrawable b3 = new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(data3, 0, data3.length));

                    mIvImage1.setImageDrawable(b1);
                    mIvImage2.setImageDrawable(b2);
                    mIvImage3.setImageDrawable(b3);

                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            StarsLog.e(e, "banner ad group image render error");
        }
        return false;
    }

    /**
     * Builds the id from the layout's postfix, e.g. "iat" gives "starsad_banner_iat_feedback", so
     * each layout must contain a view with that id.
     */
    public final void bindFeedback(String postfix) {
        findViewById(ResourcesUtils.getViewId(context, "starsad_banner_" + postfix + "_feedback"))
                .setOnClickListener(this::onFeedbackClick);
    }

    /**
     * Opens feedback for the first ad of the response, using the Activity found on attach.
     */
    public final void onFeedbackClick(View v) {
        if (AdChecks.hasItems(slotData)) {
            FeedbackDialog.start(activity, slotData.adList.get(0));
        }
    }

    /**
     * Reports one impression: the view event, the session callbacks and success event, the bidding
     * impression URLs, then the view timer.
     */
    public final void reportShow() {
        StarsLog.i(slotId, "banner view show");

        StatisticsImpl.getInstance().sendBuriedData(BANNER_AD_SHOW, new BuriedDataBuilder().setSdkShow(slotId, uuid, "a0"));

        // Everything for the session is wrapped so a failure there is logged and still lets shown
        // be set and the impression URLs be reported.
        TaskHolder session = this.adSession;
        if (session != null) {
            Activity current = activity;
            try {
                StarsLog.i(session.task.slotId, "banner ad show");
                // The stored ad record is deleted on show, whether or not an Activity was found.
                DataHelperFactory.getInstance().deleteAdById(session.task.adId);
                // Without an Activity the session gets a show failure instead of a show callback,
                // and only when a listener is registered.
                if (current == null) {
                    BannerAdImpl impl = session.task;
                    if (impl.adListener != null) {
                        impl.reportShowFail("banner ad render error,find activity is null");
                    }
                } else {
                    BannerAdImpl impl = session.task;
                    impl.activity = current;
                    // The app-state listener and the global layout listener are each created once
                    // per task, so repeated impressions after reset do not register them again.
                    if (impl.pendingTask == null) {
                        AppStateListener stateListener = impl.pendingTask = new AppStateListener(session);
                        WidgetHolder.instance.listeners.add(new WeakReference<>(stateListener));
                    }
                    BannerAdImpl layoutOwner = session.task;
                    if (layoutOwner.layoutListener == null) {
                        layoutOwner.layoutListener = new DetachListener(layoutOwner);
                        layoutOwner.adView.getViewTreeObserver().addOnGlobalLayoutListener(layoutOwner.layoutListener);
                    }
                    StarsBannerAd.BannerAdListener adListener = session.task.adListener;
                    if (adListener != null) {
                        adListener.onBannerAdShow();
                    }
                    // The success event carries the task's ecpm and the time since its
                    // showStartTime, e.g. 350 ms if the show began 350 ms earlier.
                    int ecpm = session.task.getECPM();
                    StatisticsImpl statistics = StatisticsImpl.getInstance();
                    BuriedDataBuilder builder = new BuriedDataBuilder();
                    BannerAdImpl shownAd = session.task;
                    statistics.sendBuriedData("sdk_show_success",
                            builder.setSdkShow(shownAd.slotId, shownAd.requestId, "a0")
                                    .setSdkShowSuccess(ecpm, System.currentTimeMillis() - session.task.showStartTime));
                    session.task.startRefreshTimer();
                }
            } catch (Throwable t) {
                StarsLog.e(t);
            }
        }

        // Set after the session work so handleClick only acts once an impression was reported,
        // even if that work failed.
        shown = true;

        if (AdChecks.hasMaterial(slotData)) {
            // A nonzero charge type with a billing amount reports that amount; otherwise the first
            // ad's ecpm is sent as text, e.g. 120 becomes "120".
            if (slotConfig != null && slotConfig.getChargeType() != 0 && !TextUtils.isEmpty(chargeInfo)) {
                BiddingReporter.reportImpression(sourceTag, slotData.adList.get(0).material.impressionUrls, chargeInfo, slotId, uuid);
            } else if (AdChecks.hasItems(slotData)) {
                BiddingReporter.reportImpression(sourceTag, slotData.adList.get(0).material.impressionUrls,
                        String.valueOf(slotData.adList.get(0).ecpm), slotId, uuid);
            }
        }

        // A running view timer is reset and started again, so each impression restarts the
        // countdown.
        if (AdHelper2.isTimerEnabled(slotData)) {
            if (refreshTimer == null) {
                refreshTimer = new BannerTimeoutTask(this);
            } else {
                refreshTimer.reset();
            }
            refreshTimer.start();
        }
    }

    /**
     * area identifies where the click landed and is passed to the click event and the bidding
     * click report.
     */
    public final void handleClick(int area) {
        StarsLog.i(slotId, "banner view click");

        // Clicks before the first impression are ignored entirely: no callback, event or action.
        if (shown) {
            if (AdHelper2.isClickCallbackEnabled(slotData)) {
                // The listener fires on every click for slots that isNotDrcrSlot accepts; for the
                // others only on the first click, since clicked is set below.
                if (AdHelper2.isNotDrcrSlot(slotConfig) || (!AdHelper2.isNotDrcrSlot(slotConfig) && !clicked)) {
                    TaskHolder session = this.adSession;
                    if (session != null) {
                        StarsLog.i(session.task.slotId, "banner ad click");
                        StarsBannerAd.BannerAdListener adListener = session.task.adListener;
                        if (adListener != null) {
                            adListener.onBannerAdClick();
                        }
                    }
                }
            }

            // Set after the callback check, so the first click of a slot rejected by isNotDrcrSlot
            // still reaches the listener.
            clicked = true;

            // A click stops the view timer for good; only a new impression in reportShow creates
            // another one.
            if (refreshTimer != null) {
                refreshTimer.reset();
                refreshTimer = null;
            }

            StatisticsImpl.getInstance()
                    .sendBuriedData("sdk_click", new BuriedDataBuilder().setSdkClick(slotId, uuid, "a0", area));

            if (AdChecks.hasMaterial(slotData)) {
                BiddingReporter.reportClick(sourceTag, slotData.adList.get(0).material.clickUrls, touchDownX, touchDownY, touchUpX, touchUpY,
                        area, slotId, uuid);
            }

            // The click action itself runs last, after all reports, with a
            // BannerVisibilityListener bound to this view.
            ActionHolder.handler.handleClick(activity, slotData, mid, slotId, uuid, new BannerVisibilityListener(this));
        }
    }

}
