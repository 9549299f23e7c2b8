/*
 * Builds and runs a single splash ad. The constructor inflates the layout and picks the countdown
 * and interaction style from the first bid's settings, or from the slot config. It then shows the
 * red-packet and main images from the file cache, or starts downloading them when they are not
 * cached. onShow starts video, animations, motion detection and the skip countdown, attaches the
 * view through the holder and reports the impression. onAdClick and onClose report user actions
 * and close either through the holder's request or through destroy. destroy stops the widgets,
 * detectors and timers, drops references and resets the flags.
 */
package com.selvavio.splash;

import static com.selvavio.core.util.ScreenUtil.dip2px;
import static com.selvavio.core.util.ScreenUtil.getScreenHeight;
import static com.selvavio.core.util.ScreenUtil.getScreenWidth;
import static com.selvavio.core.util.DensityUtils.getStatusBarHeight;
import static com.selvavio.core.util.ResourcesUtils.getDrawableId;
import static com.selvavio.core.util.ResourcesUtils.getViewId;
import static com.selvavio.core.util.ResourcesUtils.getXmlPullParser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.selvavio.ad.ActivityStateHandler;
import com.selvavio.ad.SplashContainer;
import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.feedback.AdImageItem;
import com.selvavio.feedback.AdLandingItem;
import com.selvavio.feedback.AdSettings;
import com.selvavio.feedback.BidItem;
import com.selvavio.feedback.BidResponse;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.open.widget.FeedbackDialog;
import com.selvavio.open.widget.StarsRotateView;
import com.selvavio.open.widget.StarsShakeView;
import com.selvavio.open.widget.StarsSkipView;
import com.selvavio.open.widget.StarsSlideView;
import com.selvavio.open.widget.redpack.StarsRedPacketRainView;
import com.selvavio.open.widget.video.StarsVideoView;
import com.selvavio.shake.ShakeDetector;
import com.selvavio.shake.SwipeDetector;
import com.selvavio.shake.TriggerHolder;
import com.selvavio.support.ActionHolder;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdHelper2;
import com.selvavio.support.BiddingReporter;
import com.selvavio.support.BitmapBlurUtils;
import com.selvavio.support.CacheHolder;
import com.selvavio.support.DownloaderHolder;
import com.selvavio.support.FileCache;
import com.selvavio.support.ResourceDownloader;
import com.selvavio.support.WidgetHolder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 开屏广告View
 */
public final class SplashAdView extends FrameLayout {

    public Activity activity;
    public final AdSlot adSlot;
    public BidResponse adResponse;
    public ConfigBean.SlotConfigBean slotConfig;
    //传递跟踪数据
    public String trackId;
    //音效开关
    public ImageView soundButton;

    public StarsVideoView videoView = null;
    public StarsSkipView skipView = null;
    public SplashContainer splashAdHolder = null;

    public boolean ready = false;
    /**
     * Set to true at the end of setupViews and back to false in destroy.
     */
    public boolean initialized;
    /**
     * Set by onShow and cleared by destroy; onAdClick ignores every click while this is false.
     */
    public boolean showing;
    /**
     * Result of merging the configured countdown with the video duration in setupViews. The skip
     * view counts down from it, and onClose compares it with the video duration.
     */
    public int countdown; //倒计时
    public int shakeSensitivity; //摇一摇晃动频率
    public int rotateSensitivity; //旋转频率
    /**
     * Takes a value from 1 to 9 in setupViews, and keeps its default of 0 when no shake, rotate,
     * slide or click setting matches; onShow and the layout switch branch on it.
     */
    public int interactType; //交互类型
    /**
     * Becomes true after the first handled click; onAdClick uses it to limit listener click
     * callbacks on some slots.
     */
    public boolean clicked;
    public boolean isVideo;
    /**
     * These four coordinates are sent unchanged with the click report in onAdClick.
     */
    public float touchDownX = 0;
    public float touchDownY = 0;
    public float touchUpX = 0;
    public float touchUpY = 0;
    /**
     * Both the shake and the rotate paths in onShow create this detector; only one of them is
     * inflated for a given interactType.
     */
    public ShakeDetector motionDetector;

    public ImageView splashImage;
    public ImageView splashBgImage;
    public ImageView videoBgImage;

    /**
     * Passed to downloadImages when renderImage finds nothing in the cache; imageLoadCallback
     * serves the same role for the red-packet download.
     */
    public ImageDownloadCallback videoLoadCallback;
    public VisibilityCallback imageLoadCallback;
    /**
     * Assigned only from bid settings, so it stays null when the slot config is used instead.
     */
    public String redPackUrl;
    public StarsShakeView shakeView;
    public StarsRotateView rotateView;
    public StarsSlideView slideView;
    public StarsRedPacketRainView redPacketRainView;
    public DelayedResetTask adTimer;
    public String chargeCode;

    /**
     * Order matters: setupViews must run first, because it reads redPackUrl and isVideo and looks
     * up the image views that the two render calls then fill.
     */
    public SplashAdView(Activity activity, AdSlot adSlot, String trackId, BidResponse adResponse, ConfigBean.SlotConfigBean slotConfig, SplashContainer adHolder) {
        super(activity, null, 0);
        this.activity = activity;
        this.adSlot = adSlot;
        this.trackId = trackId;
        this.adResponse = adResponse;
        this.slotConfig = slotConfig;
        this.splashAdHolder = adHolder;
        setupViews();
        // A false result means the red-packet bitmap is neither cached nor decodable, so the
        // download starts with the same hashed file name that the cache lookup uses.
        if (!renderRedPacket()) {
            this.imageLoadCallback = new VisibilityCallback(this);
            FileCache fileCache = CacheHolder.fileCache;
            File redPackFile = new File(fileCache.imageDir, fileCache.getHashedName(redPackUrl));
            ConcurrentHashMap downloadTasks = ResourceDownloader.pendingCallbacks;
            DownloaderHolder.downloader.downloadResource(redPackUrl, redPackFile, imageLoadCallback);
        }
        // renderImage returns true both when it rendered and when there is no image URL, so a
        // download starts only for a missing or unrendered cached image.
        if (renderImage()) return;
        this.videoLoadCallback = new ImageDownloadCallback(this);
        ConcurrentHashMap downloadTasks = ResourceDownloader.pendingCallbacks;
        DownloaderHolder.downloader.downloadImages(adSlot.getSlotId(), adResponse, videoLoadCallback);
    }

    /**
     * 反馈
     */
    public final void onFeedbackClick(View view) {
        // The feedback dialog always targets the first bid item and does nothing when the response
        // has no items.
        if (AdChecks.hasItems(adResponse)) {
            FeedbackDialog.start(activity, adResponse.adList.get(0));
        }
    }

    /**
     * Resolves the settings, inflates the layout and the stub that matches interactType, wires up
     * the listeners, then sets up either the video or the image branch and finally the skip view.
     */
    public final void setupViews() {

        boolean fullScreenClick = false;
        boolean fullScreenClickRegion = false;
        boolean soundOperate = false;
        int minSlideDistance = 0;
        // Per-bid settings take precedence; without them the slot config supplies the values, and
        // region click and the red-packet URL are unavailable.
        if (AdChecks.hasSettings(adResponse)) {
            BidItem bidItem = adResponse.adList.get(0);
            AdSettings settings = bidItem.settings;
            countdown = settings.countdown;
            shakeSensitivity = settings.shakeSensitivity;
            rotateSensitivity = settings.rotateSensitivity;
            minSlideDistance = settings.minSlideDistance;
            fullScreenClick = settings.fullScreenClick;
            fullScreenClickRegion = settings.regionClick;
            // soundOperate true means the video starts muted: either the bid turns sound off, or
            // the config's videoSound is 0.
            soundOperate = !settings.soundOn;
            redPackUrl = settings.redPackUrl;
        } else {
            countdown = slotConfig.getCountdown();
            shakeSensitivity = slotConfig.getShakeSensitivity();
            rotateSensitivity = slotConfig.getShakeSensitivity();
            minSlideDistance = slotConfig.getMinSlideDistance();
            fullScreenClick = slotConfig.getFullScreenClick() == 1;
            fullScreenClickRegion = false;
            soundOperate = slotConfig.getVideoSound() == 0;
        }

        AdLandingItem adLandingItem = null;
        // Only the first video of the first bid is considered; its duration and URL decide the
        // countdown and whether the video branch runs.
        if (AdChecks.hasVideos(adResponse)) {
            BidItem item = adResponse.adList.get(0);
            adLandingItem = item.extra.media.videos.get(0);
        }
        int videoCountdown = 0; //视频的倒计时
        if (adLandingItem != null) {
            videoCountdown = adLandingItem.duration;
        }
        // Countdown merge: both 0 gives 5. If only one is nonzero, that one is used. If both are
        // set, the smaller wins; for example, video 15 and configured 5 gives 5.
        if (videoCountdown == 0 && countdown == 0) {
            //默认值
            countdown = 5;
        } else if (videoCountdown == 0) {
            countdown = countdown;
        } else if (countdown == 0) {
            countdown = videoCountdown;
        } else {
            //取小
            countdown = Math.min(videoCountdown, countdown);
        }

        //按优先级确定交互方式，以最上面的一种为主
        if (shakeSensitivity != 0) { //摇一摇优先级高
            // Shake has the highest priority, then rotate, slide and plain clicks. Within shake,
            // full-screen click gives 1, region click gives 3 and anything else gives 2.
            if (fullScreenClick) { //全屏点击
                interactType = 1;
            } else if (fullScreenClickRegion) { //区域点击
                interactType = 3;
            } else {  //默认区域点击
                interactType = 2;
            }
        } else if (rotateSensitivity != 0) {  //第二优先级
            // Rotate mirrors the shake mapping shifted by three: full screen gives 4, region click
            // gives 6, otherwise 5.
            if (fullScreenClick) { //全屏点击
                interactType = 4;
            } else if (fullScreenClickRegion) { //区域点击
                interactType = 6;
            } else { //区域点击
                interactType = 5;
            }
        } else if (minSlideDistance != 0) { //滑动优先级
            // Slide only applies when neither shake nor rotate is set; after that, full-screen
            // click gives 8 and region click gives 9.
            interactType = 7;
        } else if (fullScreenClick) { //点击
            interactType = 8;
        } else if (fullScreenClickRegion) {
            //区域点击
            interactType = 9;
        }

        //添加开屏布局
        LayoutInflater.from(activity).inflate(getXmlPullParser(activity, "starsad_splash_layout"), this, true);
        //获取布局，设置TouchListener
        ConstraintLayout rootLayout = findViewById(getViewId(activity, "starsad_splash_root"));
        // Top padding equal to the status bar height keeps the top controls below the system bar.
        int statusBarHeight = getStatusBarHeight(activity);
        findViewById(getViewId(activity, "starsad_splash_top")).setPadding(0, statusBarHeight, 0, 0);
        // This root touch listener stays in place unless the slide case below replaces it.
        rootLayout.setOnTouchListener(new TouchPositionListener(this));

        //红包雨
        this.redPacketRainView = findViewById(getViewId(activity, "starsad_skip_red_pack_rain"));
        // The red-packet rain reports its own click positions through a separate listener.
        redPacketRainView.setOnRedPacketClickListener(new RedPackPositionListener(this));

        //广告标签
        findViewById(getViewId(activity, "starsad_splash_btn_feedback")).setOnClickListener(this::onFeedbackClick);

        //动画方式：0=区域点击显示原生样式广告； 1=全屏摇一摇 带icon；2=区域摇一摇点击； 3=区域点击摇一摇； 4=全屏旋转；5=区域旋转点击； 6=区域点击旋转；7=滑动；8|9=全屏/区域点击，不展示icon
        ViewStub svStub;
        LinearLayout native_view;
        // Each case inflates its own ViewStub, so the shake, rotate and slide views stay null for
        // every other type, and onShow uses exactly those nulls to decide what to start.
        switch (interactType) {
            case 0: //区域点击显示原生样式广告
                svStub = findViewById(getViewId(activity, "starsad_splash_actionbar_native_stub"));
                svStub.inflate();
                native_view = findViewById(getViewId(activity, "starsad_splash_actionbar_native"));
                // Region layouts attach the touch listener to the native bar as well as the root.
                native_view.setOnTouchListener(new TouchPositionListener(this));
                native_view.setOnClickListener(new ClickStartListener(this));
                break;
            case 1:
                //全屏摇一摇 带icon
                svStub = findViewById(getViewId(activity, "starsad_shake_layout"));
                svStub.inflate();
                shakeView = findViewById(getViewId(activity, "starsad_shake_view"));
                //全屏点击
                rootLayout.setOnClickListener(new ClickStartListener(this));
                break;
            case 2:
            case 3:
                //区域摇一摇点击,区域点击摇一摇
                svStub = findViewById(getViewId(activity, "starsad_shake_region_layout"));
                svStub.inflate();
                shakeView = findViewById(getViewId(activity, "starsad_shake_region_view"));
                native_view = findViewById(getViewId(activity, "starsad_shake_region_native"));
                native_view.setOnTouchListener(new TouchPositionListener(this));
                native_view.setOnClickListener(new ClickStartListener(this));
                break;
            case 4:
                //全屏旋转
                svStub = findViewById(getViewId(activity, "starsad_rotate_layout"));
                svStub.inflate();
                rotateView = findViewById(getViewId(activity, "starsad_rotate_view"));
                //全屏点击
                rootLayout.setOnClickListener(new ClickStartListener(this));
                break;
            case 5:
            case 6:
                //区域点击旋转，区域旋转点击
                svStub = findViewById(getViewId(activity, "starsad_rotate_region_layout"));
                svStub.inflate();
                rotateView = findViewById(getViewId(activity, "starsad_rotate_region_view"));
                native_view = findViewById(getViewId(activity, "starsad_rotate_region_native"));
                native_view.setOnTouchListener(new TouchPositionListener(this));
                native_view.setOnClickListener(new ClickStartListener(this));
                break;
            case 7:
                //滑动
                svStub = findViewById(getViewId(activity, "starsad_slide_layout"));
                svStub.inflate();
                slideView = findViewById(getViewId(activity, "starsad_slide_view"));
                // A view keeps a single OnTouchListener, so the swipe detector replaces the touch
                // listener set on the root above; a swipe of at least minSlideDistance triggers
                // the click path.
                rootLayout.setOnTouchListener(new SwipeDetector(minSlideDistance, new TouchRectListener(this)));
                break;
            case 8:
                //点击
                rootLayout.setOnClickListener(new ClickStartListener(this));
                break;
            // Type 9 lands here, so no stub is inflated and no click listener is set in this
            // switch for it.
            default:
                break;
        }
        //如果有视频
        if (adLandingItem != null && !TextUtils.isEmpty(adLandingItem.videoUrl)) {
            // The video branch runs only when the first video has a non-empty URL; otherwise the
            // image views are used.
            isVideo = true;
            videoView = findViewById(getViewId(activity, "starsad_splash_video"));
            soundButton = findViewById(getViewId(activity, "starsad_splash_sound"));
            //显示视频
            videoView.setVisibility(View.VISIBLE);
            soundButton.setVisibility(View.VISIBLE);
            //初始化视频播放
            FileCache fileCache = CacheHolder.fileCache;
            // The local file is named by hashing the URL under the cache's video directory, which
            // matches how cached resources are looked up elsewhere.
            File videoFile = new File(fileCache.videoDir, fileCache.getHashedName(adLandingItem.videoUrl));
            videoView.sourceType = 2;
            videoView.file = videoFile;
            videoView.url = adLandingItem.videoUrl;
            // Muting and the sound button's selected state are opposites: selected means sound is
            // on.
            videoView.setMuted(soundOperate);
            videoView.setMode(4);
            //设置点击监听事件
            soundButton.setSelected(!soundOperate);
            // The toggle listener is bound to this view; the progress tracker receives the player
            // callbacks.
            soundButton.setOnClickListener(new ToggleClickListener(this));
            videoView.setPlayerCallBack(new VideoProgressTracker(this));
            videoBgImage = findViewById(getViewId(activity, "starsad_splash_video_bg"));
            videoBgImage.setVisibility(View.VISIBLE);
        } else {
            //显示图片
            isVideo = false;
            // In the image branch only these two views are looked up, which renderImage requires
            // to be non-null.
            splashImage = findViewById(getViewId(activity, "starsad_splash_iv"));
            splashBgImage = findViewById(getViewId(activity, "starsad_splash_iv_bg"));
        }

        //跳过
        skipView = findViewById(getViewId(activity, "starsad_splash_skip_view"));
        View skipListener = findViewById(getViewId(activity, "starsad_skip_view_area"));
        // Clicks on the wider skip area are routed to this listener rather than to the skip view
        // itself.
        skipListener.setOnClickListener(new ClickPlayListener(this));
        skipView.setSkipText("跳过");
        skipView.setCallback(new PlayStateListener(this));
        // The skip view starts from the merged countdown, but the countdown itself only begins in
        // onShow.
        skipView.setDownTime(countdown);
        initialized = true;
    }

    /**
     * 显示红包雨
     */
    public final boolean renderRedPacket() {
        // Returns true when there is nothing to do or the bitmap was set, and false when the
        // caller should download the red packet.
        try {
            // An empty URL counts as success so that no download is attempted.
            if (TextUtils.isEmpty(redPackUrl)) {
                return true;
            }
            byte[] bytes = CacheHolder.fileCache.readCachedFile(redPackUrl);
            // If the rain view was not found yet, or the cache holds no bytes, this returns false
            // even for a valid URL.
            if (redPacketRainView != null && bytes != null && bytes.length > 0) {
                Bitmap redPacket = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (redPacket != null) {
                    redPacketRainView.setRedPacketBitmap(redPacket);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            StarsLog.e(e, "splash redpack render error");
        }
        return false;
    }

    /**
     * 显示时
     */
    public final void onShow() {
        //启动视频播放
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            // Playback starts only when the video branch made the view visible in setupViews.
            videoView.setAutoPlay(true);
        }
        // The red-packet rain runs only for the region-click types 3, 6 and 9, sized to the full
        // screen.
        if (interactType == 3 || interactType == 6 || interactType == 9) {
            //启动红包雨
            redPacketRainView.start(activity, getScreenWidth(), getScreenHeight());
            redPacketRainView.setVisibility(View.VISIBLE);
        }

        if (shakeView != null) {
            //摇一摇
            motionDetector = new ShakeDetector(activity, new PermissionCheckListener(this, activity));
            // The sensitivity is scaled by 0.1; for example, a setting of 25 gives a threshold of
            // 2.5.
            motionDetector.threshold = shakeSensitivity * 0.1f;
            // Registered under the slot's UUID, which destroy uses to unregister.
            TriggerHolder.instance.register(activity, adSlot.getUuid(), 1);
            motionDetector.start();
            shakeView.startShake();
        }
        if (rotateView != null) {
            //旋转
            motionDetector = new ShakeDetector(activity, new PermissionCheckListener(this, activity));
            motionDetector.threshold = rotateSensitivity * 0.1f;
            TriggerHolder.instance.register(activity, adSlot.getUuid(), 1);
            motionDetector.start();
            rotateView.startRotateAnimation();
        }
        if (slideView != null) {
            slideView.startAnimation();
        }

        //跳过，倒计时
        if (skipView != null) {
            // The countdown starts here, not at construction, so the time counts from when the ad
            // is shown.
            skipView.startCountdown();
        }
        //标记广告已显示
        StarsLog.i(adSlot.getSlotId(), "splash view show");
        // From this point onAdClick accepts clicks.
        showing = true;
        SplashContainer holder = splashAdHolder;
        if (holder != null) {
            StarsLog.i(holder.request.slotId, "splash ad show");
            // The ad is removed from local storage once it is shown, so the same stored ad is not
            // shown again.
            DataHelperFactory.getInstance().deleteAdById(holder.request.adId);
            //注册activity状态监听器
            holder.request.stateHandler = new ActivityStateHandler(holder);
            // The state handler is held weakly in the shared listener list, so that list does not
            // keep the request alive.
            WidgetHolder.instance.listeners.add(new WeakReference<>(holder.request.stateHandler));
            holder.request.container = holder.container;
            // The request's splash view is added to the holder's container filling it in both
            // directions.
            holder.request.container.addView(holder.request.splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (holder.request.splashListener != null) {
                holder.request.splashListener.onSplashAdShow();
            }
            //记录埋点
            int price = holder.request.getECPM();
            // The duration is the time from the request's showStartTime to this moment, in
            // milliseconds.
            long duration = System.currentTimeMillis() - holder.request.showStartTime;
            StatisticsImpl.getInstance().sendBuriedData("sdk_show_success", new BuriedDataBuilder()
                    .setSdkShow(holder.request.slotId, holder.request.requestId, "a0")
                    .setSdkShowSuccess(price, duration));
            //设置成false
            holder.request.loaded = false;
        }

        if (AdChecks.hasMaterial(adResponse)) {
            BidItem bidItem = adResponse.adList.get(0);
            if (AdChecks.isNonEmpty(bidItem.material.impressionUrls)) {
                // The charge code replaces the eCPM in the impression report only when a slot
                // config exists, its charge type is nonzero and a charge code is set.
                if (slotConfig == null || slotConfig.getChargeType() == 0 || TextUtils.isEmpty(chargeCode)) {
                    BiddingReporter.reportImpression(trackId, bidItem.material.impressionUrls, String.valueOf(bidItem.ecpm), adSlot.getSlotId(), adSlot.getUuid());
                } else {
                    BiddingReporter.reportImpression(trackId, bidItem.material.impressionUrls, chargeCode, adSlot.getSlotId(), adSlot.getUuid());
                }
            }
        }
        //开启计时器
        if (AdHelper2.isTimerEnabled(adResponse)) {
            // An existing timer is reset and reused instead of being replaced, then started.
            if (adTimer == null) {
                adTimer = new DelayedResetTask(this);
            } else {
                adTimer.reset();
            }
            adTimer.start();
        }
    }

    /**
     * 渲染图片
     *
     * @return 是否渲染成功
     */
    public final boolean renderImage() {
        // Returns true when there is no image URL or the image was shown, and false when bytes are
        // missing, a view is missing or decoding throws.
        try {
            String imageUrl = "";
            if (AdChecks.hasImages(adResponse)) {
                AdImageItem oldImage = adResponse.adList.get(0).extra.media.images.get(0);
                imageUrl = oldImage.url;
            }
            // No image URL counts as success, so the constructor starts no image download.
            if (TextUtils.isEmpty(imageUrl)) {
                return true;
            }
            byte[] bytes = CacheHolder.fileCache.readCachedFile(imageUrl);
            // Missing cache bytes return false, which makes the constructor start the image
            // download.
            if (bytes == null) return false;
            if (isVideo) {
                //如果是视频，设置底部展示图片
                if (videoBgImage != null && activity != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // For video ads the image is only a background, shown blurred with radius 40
                    // behind the player.
                    Bitmap blurBgBitmap = BitmapBlurUtils.blurBitmap(bitmap, 40);
                    BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), blurBgBitmap);
                    videoBgImage.setImageDrawable(drawable);
                    return true;
                }
            } else {
                if (activity != null && splashImage != null && splashBgImage != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                    // A landscape image, for example 1080 by 608, is stretched between the top and
                    // bottom guidelines with 15 dp side margins over a background drawable;
                    // portrait images keep their layout.
                    if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
                        //横图适配
                        splashBgImage.setBackgroundResource(getDrawableId(activity, "starsad_ic_splash_bg"));
                        splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                        Guideline guideline2 = findViewById(getViewId(activity, "starsad_splash_guideline_top"));
                        Guideline g2 = findViewById(getViewId(activity, "starsad_splash_guideline_bottom"));
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.topToTop = guideline2.getId();
                        layoutParams.bottomToBottom = g2.getId();
                        // A height of 0 makes the constraint layout size the image from the two
                        // guidelines.
                        layoutParams.height = 0;
                        layoutParams.setMargins(dip2px(15f), 0, dip2px(15f), 0);
                        splashImage.setLayoutParams(layoutParams);
                    }
                    //图片
                    splashImage.setImageDrawable(drawable);
                    // True only after the drawable is set on the image view.
                    return true;
                }
            }
        } catch (Exception e) {
            StarsLog.e(e, "splash ad image render error");
        }
        // Reached when a required view or the activity is null, or after an exception.
        return false;
    }

    /**
     * 关闭时回调给客户端
     */
    public final void onClose(boolean skipView, boolean clickOnSplash) {
        StarsLog.d(adSlot.getSlotId(), "splash view close");
        // Video reports are sent only when a video view exists and the first bid has completion
        // tracking URLs; the close report is then always sent.
        if (videoView != null && AdChecks.hasMaterial(adResponse) && AdChecks.isNonEmpty(adResponse.adList.get(0).material.completeTrackUrls)) {
            // Completion counts only if the close came from the splash and the countdown equals
            // the video duration. For example, a 15-second video with a configured 5 gives a
            // countdown of 5, so no completion report is sent.
            if (AdChecks.hasVideos(adResponse) && clickOnSplash && this.countdown == adResponse.adList.get(0).extra.media.videos.get(0).duration) {
                BiddingReporter.report(trackId, "VIDEO_COMPLETE", adResponse.adList.get(0).material.completeTrackUrls);
            }
            BiddingReporter.report(trackId, "VIDEO_CLOSE", adResponse.adList.get(0).material.videoCloseUrls);
        }
        //skipView 是否是跳过按钮
        if (splashAdHolder != null) {
            // The skip and close paths differ only in the listener callback; both hand teardown to
            // the request.
            if (skipView) {
                StarsLog.d(adSlot.getSlotId(), "ad view skip");
                SplashContainer holder = splashAdHolder;
                StarsLog.i(holder.request.slotId, "splash ad skip");
                if (holder.request.splashListener != null)
                    holder.request.splashListener.onSplashAdSkip();
                // With a holder present, teardown goes through the request rather than this view's
                // own destroy.
                holder.request.destroy();
            } else {
                StarsLog.d(adSlot.getSlotId(), "ad view close");
                SplashContainer holder = splashAdHolder;
                StarsLog.i(holder.request.slotId, "splash ad close");
                if (holder.request.splashListener != null)
                    holder.request.splashListener.onSplashAdClose();
                holder.request.destroy();
            }
        } else {
            // Without a holder, this view cleans itself up directly.
            destroy();
        }
    }

    /**
     * 处理广告点击
     *
     * @param interactType 交互类型
     */
    public final void onAdClick(int interactType) {
        // Clicks before onShow or after destroy are ignored.
        if (showing) {
            StarsLog.i(adSlot.getSlotId(), "splash view click");
            // The condition reduces to isNotDrcrSlot or not yet clicked. On slots where that check
            // is false, the listener therefore hears only the first click, while reporting below
            // runs on every click.
            if (AdHelper2.isClickCallbackEnabled(adResponse) && (AdHelper2.isNotDrcrSlot(slotConfig) || (!AdHelper2.isNotDrcrSlot(slotConfig) && !clicked))) {
                SplashContainer holder = splashAdHolder;
                if (holder != null) {
                    StarsLog.i(holder.request.slotId, "splash ad click");
                    if (holder.request.splashListener != null)
                        holder.request.splashListener.onSplashAdClick();
                }
            }

            // Set before reporting, so later clicks on restricted slots skip the listener
            // callback.
            clicked = true;
            //取消定时任务
            if (adTimer != null) {
                // A click cancels the running timer and drops it; onShow would create a new one.
                adTimer.reset();
                adTimer = null;
            }

            // The interactType passed here comes from the calling listener, not from the field.
            StatisticsImpl.getInstance().sendBuriedData("sdk_click", new BuriedDataBuilder().setSdkClick(adSlot.getSlotId(), adSlot.getUuid(), "a0", interactType));
            if (AdChecks.hasMaterial(adResponse) && AdChecks.isNonEmpty(adResponse.adList.get(0).material.clickUrls)) {
                BiddingReporter.reportClick(trackId, adResponse.adList.get(0).material.clickUrls, touchDownX, touchDownY, touchUpX, touchUpY, interactType, adSlot.getSlotId(), adSlot.getUuid());
            }
            // The click action is handed to the shared handler, which reports its state back
            // through StateFlagListener.
            ActionHolder.handler.handleClick(activity, adResponse, adSlot.getMid(), adSlot.getSlotId(), adSlot.getUuid(), new StateFlagListener(this));
        }
    }

    /**
     * 销毁对象
     */
    public final void destroy() {
        // Each release step is guarded by a null check, so callers may invoke this more than once.
        StarsLog.d(adSlot.getSlotId(), "splash view destroy");
        if (skipView != null) {
            if (skipView.countdown != null) {
                skipView.countdown.reset();
                skipView.countdown = null;
            }
            skipView = null;
        }
        if (splashAdHolder != null) {
            splashAdHolder = null;
        }
        // Unregistering needs the activity, so it must run before the activity reference is
        // cleared below.
        TriggerHolder.instance.unregister(activity, adSlot.getUuid());
        if (motionDetector != null) {
            motionDetector.stop();
            motionDetector = null;
        }
        if (adTimer != null) {
            adTimer.reset();
            adTimer = null;
        }
        if (redPacketRainView != null) {
            redPacketRainView.stop();
            redPacketRainView = null;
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
        if (videoLoadCallback != null) {
            videoLoadCallback = null;
        }
        if (imageLoadCallback != null) {
            imageLoadCallback = null;
        }
        // The player is released before the reference is dropped so that playback resources are
        // freed.
        if (videoView != null) {
            videoView.releasePlayer();
            videoView = null;
        }
        // Clearing the activity makes renderImage return false and stop touching views afterwards.
        if (activity != null) {
            activity = null;
        }
        if (adResponse != null) {
            adResponse = null;
        }
        if (slotConfig != null) {
            slotConfig = null;
        }
        //标记initialized重置
        initialized = false;
        // With showing reset, any later onAdClick does nothing.
        clicked = false;
        showing = false;
        trackId = "";
        chargeCode = "";
    }
}
