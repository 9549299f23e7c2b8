/*
 * Renders and tracks a native feed ad inside a host app. loadAd sends the request, gives each
 * successful response a new sessionId, seeds the two static per-session maps with false, and hands
 * the caller a StubTemplateAd whose startRender drives renderView on the main thread. renderView
 * inflates a layout chosen from app config, wires touch, shake and window-focus handling through
 * setupInteraction, then renders an image or video creative. A global-layout listener reports the
 * impression once per session when the view becomes visible, and canReport lets only the first
 * click per session be reported. destroyView tears everything down once and removes the session's
 * map entries.
 */
package com.bririvan.sdk.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.callback.Callback2;
import com.bririvan.sdk.callback.FeedAdListener;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.download.DownloadListener;
import com.bririvan.sdk.deeplink.AdClickHelper;
import com.bririvan.sdk.deeplink.DeeplinkClickHandler;
import com.bririvan.sdk.deeplink.FeedVideoPlayer;
import com.bririvan.sdk.deeplink.ShakeListener;
import com.bririvan.sdk.deeplink.VideoLoader;
import com.bririvan.sdk.device.ImageLoader;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ResourceUtil;
import com.bririvan.sdk.device.ThreadUtils2;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.incentive.AdRequestFactory;
import com.bririvan.sdk.incentive.BiddingReporter;
import com.bririvan.sdk.model.AdClick;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.templatead.StubTemplateAd;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds view references and per-session state. The context, config, currentAd, creative fields,
 * shake fields and tracking helpers it uses are inherited from BaseViewAd.
 */
public class FeedAdView extends BaseViewAd {
    // sessionId -> 是否已上报曝光
    public static Map<String, Boolean> responseIdRendered = new ConcurrentHashMap<>();
    // sessionId -> 是否已上报点击
    public static Map<String, Boolean> responseIdClicked = new ConcurrentHashMap<>();
    /**
     * Root of the inflated feed layout. It is null before renderView and after destroyView, and
     * the view callbacks read it through getAdView.
     */
    public View adView;
    public DMTemplateAd.AdListener adListener;
    public DMTemplateAd.DislikeAdListener dislikeListener;
    public LoadCallback loadCallback;
    /**
     * Starts at 1 for the default left layout. createFeedView may overwrite it with 2, 3 or 4 from
     * the matching media option, and it is sent with each tracked event.
     */
    public int layoutStyle = 1;
    /**
     * Flipped once by destroyView, so teardown runs a single time even when both the renderer's
     * destroy and a dislike path call it.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public ImageView closeImageView;
    public ImageView shakeImageView;
    public TextView detailsText;
    public LinearLayout feedLayout;
    public TextView sourceText;
    public TextView msgText;
    public ImageView imageView;
    public ImageView logoImageView;

    /**
     * Handle given to the caller on load success. Rendering gives it adView as its template view
     * and marks it ready.
     */
    public StubTemplateAd adRenderer;

    public FeedAdView(Context context, DMAdConfig config) {
        super(context, config);
    }

    /**
     * Results come back through the Callback2. The success path ends in
     * loadCallback.onLoadSuccess. A request failure, or any exception while handling the success,
     * goes to notifyError and then to onLoadFailed.
     */
    public void loadAd(boolean isTest, AdReporter log, LoadCallback callback) {
        isTest = isTest;
        logReporter = log;
        this.loadCallback = callback;

        DMAdsApi.RTBAdsRequest.Impression impression = AdRequestFactory.buildNativeImpression(codeId, isTest);

        requestAd(context, impression, config.getRequestId(), new Callback2() {
            @Override
            public void onSuccess() {
                try {
                    startTime = BaseAd.now();

                    if (adTracker != null) {
                        adTracker.setRequestTime(startTime);
                    }
                    // Each successful response gets a new sessionId. Seeding both maps with false
                    // is what allows the impression and the first click to be reported, because
                    // both checks need the key to exist with the value false.
                    sessionId = ViewUtils.newRequestId();
                    Logger.info("AdKit->信息流->广告请求成功的时间: " + startTime + " ms" + ",sessionId : " + sessionId);
                    getResponseIdRendered().put(sessionId, false);
                    getResponseIdClicked().put(sessionId, false);

                    // Bridges the caller-facing template ad to this view. The listener setters
                    // store into this instance's fields, startRender renders, the bidding methods
                    // report prices, and destroy runs destroyView.
                    adRenderer = new StubTemplateAd() {

                        @Override
                        public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
                            FeedAdView.setAdListener(FeedAdView.this, listener);
                        }

                        @Override
                        public DMAdInfo getDMAdInfo() {
                            return FeedAdView.this.toAdInfo();
                        }

                        @Override
                        public void startRender() {
                            // View inflation and listener calls have to run on the Android main
                            // thread, so a caller on another thread is re-posted through the main
                            // handler. A missing currentAd becomes a render failure instead of a
                            // render.
                            if (ThreadUtils2.isMainThread()) {//在主线程执行
                                if (FeedAdView.this.currentAd != null) {
                                    FeedAdView.this.renderView();
                                } else {
                                    FeedAdView.this.notifyRenderFail("广告内容为空，无法渲染");
                                }
                            } else {
                                FeedAdView.this.getMainHandler().post(() -> {
                                    if (FeedAdView.this.currentAd != null) {
                                        FeedAdView.this.renderView();
                                    } else {
                                        FeedAdView.this.notifyRenderFail("广告内容为空，无法渲染");
                                    }
                                });
                            }
                        }

                        @Override
                        public void setDislikeAdListener(DMTemplateAd.DislikeAdListener listener) {
                            FeedAdView.setDislikeListener(FeedAdView.this, listener);
                        }

                        @Override
                        public void biddingSuccess(long winPrice) {
                            // Tracks the win and sends winPrice to the ad's win-notice URLs.
                            // Without a current ad, only an error is logged.
                            FeedAdView.this.trackEventSimple("bidding", 8001, "AdKit->信息流->竞价成功->");
                            if (FeedAdView.this.currentAd != null) {
                                BiddingReporter.reportWin(FeedAdView.this.currentAd.getWinNoticeUrlList(), winPrice, "");
                            } else {
                                Logger.error("");
                            }
                        }

                        @Override
                        public void biddingFailed(long secondPrice, DMAdBiddingCode reason) {
                            // Sends the second price and the loss reason to the ad's loss URL.
                            FeedAdView.this.trackEventSimple("bidding", 8002, "");
                            if (FeedAdView.this.currentAd != null) {
                                BiddingReporter.reportLoss(FeedAdView.this.currentAd.getLnurl(), secondPrice, reason, "");

                            } else {
                                Logger.error("");
                            }
                        }


                        @Override
                        public void reportBiddingResult(long winPrice, DMAdBiddingCode lossReason) {
                            // Goes through the same loss report as biddingFailed, with winPrice
                            // passed as the price.
                            FeedAdView.this.trackEventSimple("bidding", 8002, "");
                            if (FeedAdView.this.currentAd != null) {
                                BiddingReporter.reportLoss(FeedAdView.this.currentAd.getLnurl(), winPrice, lossReason, "");
                            } else {
                                Logger.error("");
                            }
                        }

                        @Override
                        public void resetState() {
                            FeedAdView.this.trackEventSimple("bidding", 8003, "");
                        }

                        @Override
                        public void destroy() {
                            FeedAdView.this.destroyView();
                        }
                    };
                    adRenderer.setBidPrice(bidPrice);

                    // Interaction settings are looked up by scene, DSP and code id. The
                    // requestType taken from them decides shake handling here and in
                    // setupInteraction.
                    interactionConfig = AdClickHelper.getInteractionConfig(scene, dspId, codeId, "");

                    requestType = interactionConfig.getInteractionType();

                    // Only types 1, 3 and 4 pass shake info to the renderer. Shake mode 2 passes
                    // getShakeInfo(). Mode 1 builds a ShakeInfo from a minimum speed derived from
                    // the sensitivity plus getShakeDistance(). Any other mode passes nothing.
                    boolean allowedRequestType = (requestType == 1 || requestType == 3 || requestType == 4);
                    if (allowedRequestType) {
                        int shakeTemplate = interactionConfig.getShakeMode();
                        if (shakeTemplate == 2) {
                            adRenderer.setShakeInfo(getShakeInfo());
                        } else if (shakeTemplate == 1) {
                            //可能触发摇一摇
                            float minSpeed = calcShakeSpeed(interactionConfig.getShakeSensitivity());
                            Logger.info("AdKit->信息流->触发摇一摇的最低加速度: " + minSpeed);
                            adRenderer.setShakeInfo(new ShakeInfo(minSpeed, getShakeDistance()));
                        }

                    } else {
                        Logger.error("AdKit->信息流->未开启摇动功能,不回传加速度相关内容");
                    }
                    // The load callback runs only after the renderer is fully set up. If it
                    // throws, the catch below also reports a load failure.
                    if (getLoadCallback(FeedAdView.this) != null) {
                        getLoadCallback(FeedAdView.this).onLoadSuccess(adRenderer, FeedAdView.this.adTracker);
                    }
                } catch (Throwable t) {
                    reportError(FeedAdView.this, "请求成功后数据处理异常: " + t);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                reportError(FeedAdView.this, error);
            }
        });
    }

    /**
     * Runs on the main thread via startRender. The steps run in this order: inflate, look up the
     * child views, set up interaction (which needs those views), render the creative, then fill in
     * the texts and logo. A null view, an image ad without imageUrl, an unsupported creative type
     * or any exception ends in notifyRenderFail before the texts are filled.
     */
    public final void renderView() {
        try {
            Logger.info("AdKit->信息流->开始渲染");

            adView = createFeedView();
            // The start event is tracked before the null check, so it is sent even when inflation
            // fails.
            trackEventAt("impression", 3007, layoutStyle, "AdKit->信息流->开始渲染->");
            if (adView == null) {
                notifyRenderFail("View获取为空,渲染失败");
                return;
            }
            // Lookups return null for ids the chosen layout lacks. The logo is null-checked below,
            // but setupInteraction calls the close view directly, so each feed layout needs that
            // view.
            feedLayout = adView.findViewById(R.id.dm_ads_feed_layout);
            msgText = adView.findViewById(R.id.dm_ads_feed_msg);
            sourceText = adView.findViewById(R.id.dm_ads_feed_source);
            logoImageView = adView.findViewById(R.id.dm_ads_feed_logo_img);
            closeImageView = adView.findViewById(R.id.dm_ads_feed_close);
            shakeImageView = adView.findViewById(R.id.dm_ads_feed_shake_image);
            detailsText = adView.findViewById(R.id.dm_ads_feed_see_details);

            // Sets up interaction before any creative is rendered.
            setupInteraction();
            String imgUrl;
            if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                if (!TextUtils.isEmpty(imageUrl)) {
                    renderImage();
                } else {
                    notifyRenderFail("图片素材为空");
                    return;
                }
            } else if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                renderVideoAd();
            } else {
                notifyRenderFail("广告类型暂不支持");
                return;
            }

            AdClickHelper.showShakeText(material.getAdWords(), requestType, detailsText, "");
            if (!TextUtils.isEmpty(currentAd.getAppName())) {
                sourceText.setText(currentAd.getAppName());
            }

            // The title takes priority over the description. When both are empty, the layout's own
            // text stays.
            if (!TextUtils.isEmpty(title)) {
                msgText.setText(title);
            } else if (!TextUtils.isEmpty(description)) {
                msgText.setText(description);
            }
            // 加载LOGO
            imgUrl = material.getIconUrl();
            // The logo is optional: a failed load only hides the logo view and does not fail the
            // render.
            if (logoImageView != null && !TextUtils.isEmpty(imgUrl)) {
                //正常展示LOGO 图片
                ImageLoader.load(context, imgUrl, logoImageView, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public boolean onSuccess() {
                        Logger.info("AdKit->信息流->LOGO 图片加载成功");

                        return false;
                    }

                    @Override
                    public boolean onError(String msg) {
                        ViewUtils.hide(logoImageView);
                        Logger.error("" + msg);
                        return true;
                    }
                });
            }
        } catch (Throwable t) {
            // Any unexpected error becomes a render failure, so the listener still hears back.
            notifyRenderFail("");
        }
    }

    /**
     * Marks the renderer ready and reports render success before the large image download
     * finishes. If that download fails later, the image view is hidden and onRenderFail arrives
     * after the earlier success.
     */
    public final void renderImage() {
        try {
            imageView = adView.findViewById(R.id.dm_ads_feed_img);
            ViewUtils.show(imageView);
            ImageLoader.preload(context, imageUrl);
            if (adRenderer != null) {
                adRenderer.setTemplateView(adView);
                adRenderer.setReady(true);
            }

            if (adListener != null) {
                adListener.onRenderSuccess();
            }

            ImageLoader.loadImage(context, imageUrl, imageView, new ImageLoader.ImageLoadCallback() {
                @Override
                public boolean onSuccess() {
                    Logger.info("AdKit->信息流->大图加载成功");
                    return false;
                }

                @Override
                public boolean onError(String msg) {
                    ViewUtils.hide(imageView);
                    reportRenderFail(FeedAdView.this, "大图加载失败: " + msg);
                    return true;
                }
            });

            trackEventAt("impression", 3008, layoutStyle, "AdKit->信息流->图片渲染成功->");

        } catch (Throwable t) {
            notifyRenderFail("" + t);
        }
    }

    /**
     * VideoLoader reports either a downloaded file or a stream. A file is kept in cacheFile for
     * the player created at impression time, while the stream path leaves cacheFile unchanged. The
     * auto-play variant caches the file but reports render success only when autoPlay is true, so
     * with false this loader sends no render callback.
     */
    public final void renderVideoAd() {
        //渲染
        new VideoLoader(context, videoUrl, currentAd, logReporter, codeId, dspId, scene, isTest, requestType, layoutStyle, "", new VideoLoader.VideoCallback() {
            @Override
            public void onFileReady(File file) {
                cacheFile = file;
                renderVideoSuccess(FeedAdView.this);
            }

            @Override
            public void onStreamReady(String url) {
                renderVideoSuccess(FeedAdView.this);
            }

            @Override
            public void onFileReadyAutoPlay(File file, boolean autoPlay) {
                cacheFile = file;
                if (autoPlay) {
                    renderVideoSuccess(FeedAdView.this);
                }
            }

            @Override
            public void onFailed(String error) {
                reportRenderFail(FeedAdView.this, error);
            }
        });
    }

    /**
     * Prepares the click record, shake sensor, focus handling, impression detection and touch
     * handlers for the freshly inflated adView. Errors here are only logged, so rendering goes on
     * without the interaction that failed to set up.
     */
    public final void setupInteraction() {
        try {
            adClick = new AdClick();

            maxShakeCount = interactionConfig.getMaxShakeCount();

            launchOptimization = interactionConfig.getJumpType();

            ImageLoader.loadShakeIcon(context, shakeImageView, requestType);

            int shakeLevel = interactionConfig.getShakeSensitivity();

            // A sensor is created only for types 1 and 3 with a positive sensitivity. Type 2 keeps
            // the shake icon visible without a sensor, and every other case hides the icon.
            if ((requestType == 1 || requestType == 3) && shakeLevel > 0) {
                shakeSensor = new ShakeListener(context, adView, shakeLevel, "", (x, y, z) -> {
                    try {
                        // Each shake copies the acceleration values into adClick and goes through
                        // reportClick as a swing. With maxShakeCount 3, the third shake reaches
                        // the limit and stops the sensor; a limit of 0 or less never stops it.
                        shakeCount++;
                        adClick.reset();
                        adClick.setSlideDistance(2);
                        adClick.setClickX(x);
                        adClick.setClickY(y);
                        adClick.setClickZ(z);

                        reportClick(true, false, "摇一摇或双向摇动");

                        if (maxShakeCount > 0 && shakeCount >= maxShakeCount) {
                            Logger.error("AdKit->信息流->摇动已到最大次数限制,注销摇一摇功能");
                            stopShake();
                        }
                    } catch (Throwable t) {
                        Logger.error("AdKit->信息流->触发双向摇动或摇一摇功能处理异常: " + t);
                    }
                });
            } else if (requestType != 2) {
                //不支持摇动、点击交互，关闭相关交互
                Logger.error("AdKit->信息流->关闭交互功能");
                ViewUtils.hide(shakeImageView);
            }

            if (adView != null) {
                // While the view is visible, gaining focus resumes the video and shake, and losing
                // focus pauses them. If the view is not visible on either change,
                // clearFocusListener removes this listener and releases shake and video for good.
                windowFocusListener = hasFocus -> {
                    try {
                        // After clearFocusListener has run, the field is null, so a call still in
                        // flight returns here.
                        if (windowFocusListener == null) {

                            return;
                        }
                        boolean aBoolean = ViewUtils.isVisible(adView, "AdKit->信息流->焦点发生变化->");
                        Logger.info("AdKit->信息流->======页面焦点发生变化====== " + hasFocus + "" + aBoolean);

                        if (hasFocus) {//焦点获得
                            if (aBoolean) {
                                if (viewHelper != null) {
                                    viewHelper.resume();
                                }
                                resumeShake();
                            } else {
                                clearFocusListener();
                            }

                        } else {
                            if (aBoolean) {
                                if (viewHelper != null) {
                                    viewHelper.pause();
                                }
                                pauseShake();
                            } else {
                                clearFocusListener();
                            }
                        }
                    } catch (Throwable t) {
                        Logger.error("AdKit->信息流->广告监测焦点出现异常 : " + t);
                    }
                };

                adView.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);
            }

            // Runs on every layout pass until the view is visible and the session's rendered flag
            // is still false. It then sets the flag, unregisters itself and reports the
            // impression, so each session reports at most one impression.
            adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        boolean aBoolean = ViewUtils.isVisible(getAdView(FeedAdView.this), "");
                        if (aBoolean && getResponseIdRendered() != null && getResponseIdRendered().containsKey(sessionId) && !(Boolean) getResponseIdRendered().get(sessionId)) {
                            getResponseIdRendered().put(sessionId, true);
                            getAdView(FeedAdView.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            trackEventAt("impression", 3013, getLayoutStyle(FeedAdView.this), "AdKit->信息流->曝光开始->");
                            // For video, onAdShow waits for the player's onVideoShow. For images,
                            // it fires as soon as the view is visible.
                            if (isVideo) {//视频资源
                                boolean closeVideoSound = false;
                                // closeVideoSound stays false when config is null, as it is after
                                // destroyView.
                                if (config != null) {
                                    closeVideoSound = config.isCloseVideoSound();
                                }
                                viewHelper = new FeedVideoPlayer(context, currentAd, getAdView(FeedAdView.this), cacheFile, videoUrl, videoCover, closeVideoSound, new FeedAdListener() {

                                    @Override
                                    public void onVideoShow() {
                                        if (getAdListener(FeedAdView.this) != null) {
                                            getAdListener(FeedAdView.this).onAdShow();
                                        }
                                        FeedAdView.this.reportImpressionWithType(getLayoutStyle(FeedAdView.this), "AdKit->信息流->视频曝光成功->");
                                        trackEventAt("video", 5001, getLayoutStyle(FeedAdView.this), "AdKit->信息流->视频开始播放->");//视频开始播放
                                    }

                                    public void onVideoPlayError() {

                                        if (viewHelper != null && viewHelper.getPlayState() == 11) {
                                            trackEventAt("video", 5006, getLayoutStyle(FeedAdView.this), "");
                                        }
                                    }

                                    @Override
                                    public void onVideoPause() {
                                        trackEventAt("video", 5002, getLayoutStyle(FeedAdView.this), "");
                                    }

                                    public void onVideoResumed() {
                                        trackEventAt("video", 5003, getLayoutStyle(FeedAdView.this), "");
                                    }

                                    public void onVideoRestart() {
                                        trackEventAt("video", 5004, getLayoutStyle(FeedAdView.this), "");
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                        trackEventAt("video", 5005, getLayoutStyle(FeedAdView.this), "AdKit->信息流->视频播放完成->");
                                    }
                                });
                            } else {//图片资源
                                if (getAdListener(FeedAdView.this) != null) {
                                    getAdListener(FeedAdView.this).onAdShow();
                                }
                                reportImpressionWithType(getLayoutStyle(FeedAdView.this), "AdKit->信息流->图片曝光成功->");
                            }
                            // Shake detection is started here, once the impression has been
                            // counted.
                            enableShake(FeedAdView.this);

                            DeeplinkClickHandler.recordDisplaySize(context, getAdView(FeedAdView.this), adClick, "");

                            // Unless config asks to keep the view, detaching it from its window
                            // releases focus, shake and video resources. It does not run
                            // destroyView, so the session's map entries remain.
                            if (config == null || (config != null && !config.isCloseViewRemove())) {
                                getAdView(FeedAdView.this).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                    @Override
                                    public void onViewAttachedToWindow(View v) {

                                    }

                                    @Override
                                    public void onViewDetachedFromWindow(View v) {
                                        try {
                                            Logger.error("AdKit->信息流->当前页面被移除");
                                            if (getAdView(FeedAdView.this) != null) {
                                                getAdView(FeedAdView.this).removeOnAttachStateChangeListener(this);
                                            }
                                            releaseResources(FeedAdView.this);
                                        } catch (Throwable t) {
                                            Logger.error("AdKit->信息流->页面移除处理异常: " + t);
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Throwable t) {
                        Logger.error("AdKit->信息流->页面曝光出现异常 : " + t);
                        // The listener is removed on error as well, so a failed impression is not
                        // retried on later layout passes.
                        getAdView(FeedAdView.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        trackEventAt("impression", 3015, getLayoutStyle(FeedAdView.this), "");
                    }
                }
            });

            // The card body reports clicks with isDeeplink false, while the shake icon and the
            // details text pass true.
            bindTouchListener(feedLayout, false);
            bindTouchListener(shakeImageView, true);
            bindTouchListener(detailsText, true);

            // Behaviour depends on the misclick guard. While it is on, a tap on the close view is
            // handled like an ad click and sets loaded to true, and loaded is passed into the
            // guard check on the next tap. While it is off, lifting the finger tracks a close,
            // then either closes directly when config turns off the dislike dialog or shows that
            // dialog.
            closeImageView.setOnTouchListener((v1, ev) -> {
                try {
                    int actionMode = ev.getAction();
                    boolean interceptClick = AdClickHelper.isMisclickGuardOn(loaded, interactionConfig, screenOrientation, "");

                    if (interceptClick) {//拦截广告点击
                        if (actionMode == MotionEvent.ACTION_DOWN) {
                            if (canReport()) {
                                DeeplinkClickHandler.recordTouchDown(context, adClick, ev);
                            }
                            return true;
                        } else if (actionMode == MotionEvent.ACTION_UP) {
                            if (canReport()) {
                                DeeplinkClickHandler.reportClickDefault(context, adClick, ev, currentAd, "");

                            }
                            loaded = true;
                            reportClick(false, false, "");
                            return true;
                        }
                    } else {
                        if (actionMode == MotionEvent.ACTION_UP) {
                            trackEventAt("click", 4003, layoutStyle, "");

                            if (config != null && config.isCloseDislikeDialog()) {
                                closeAd();
                            } else {
                                // Choosing a reason forwards it and destroys the view, but only
                                // when a dislike listener is set. Showing and closing the dialog
                                // are only forwarded.
                                DeeplinkClickHandler.showDislikeDialogForAd(context, currentAd, "", new DMTemplateAd.DislikeAdListener() {
                                    @Override
                                    public void onShow() {
                                        if (dislikeListener != null) {
                                            dislikeListener.onShow();
                                        }
                                    }

                                    @Override
                                    public void onItemClick(int position, String id) {
                                        if (dislikeListener != null) {
                                            dislikeListener.onItemClick(position, id);
                                            destroyView();
                                        }
                                    }

                                    @Override
                                    public void onClose() {
                                        if (dislikeListener != null) {
                                            dislikeListener.onClose();
                                        }
                                    }
                                });
                            }

                        }
                    }
                } catch (Throwable t) {
                    // Any failure while handling the close touch falls back to closeAd. Every path
                    // through this handler consumes the event.
                    Logger.error("" + t);
                    closeAd();
                }
                return true;
            });

        } catch (Throwable t) {
            Logger.error("AdKit->信息流->点击事件出现异常 : " + t);
        }
    }

    /**
     * Reports the dislike for the ad, then tells the dislike listener with position 0 and destroys
     * the view. Without a listener, the view is left in place.
     */
    public final void closeAd() {
        BiddingReporter.reportDislike(currentAd, 101, "");
        if (dislikeListener != null) {
            dislikeListener.onItemClick(0, "");
            destroyView();
        }
    }

    /**
     * Consuming ACTION_DOWN is required for Android to deliver the matching ACTION_UP. Down
     * records the touch into adClick and up reports it, both only while the session's first click
     * is unreported, but reportClick runs on every up. Other actions return false.
     */
    public final void bindTouchListener(View view, boolean clickTag) {
        if (view != null) {
            view.setOnTouchListener((v1, ev) -> {
                try {
                    int actionMode = ev.getAction();
                    if (actionMode == MotionEvent.ACTION_DOWN) {
                        if (canReport()) {
                            DeeplinkClickHandler.recordTouchDown(context, adClick, ev);
                        }
                        return true;
                    } else if (actionMode == MotionEvent.ACTION_UP) {
                        if (canReport()) {
                            DeeplinkClickHandler.reportClickDefault(context, adClick, ev, currentAd, "");
                        }

                        reportClick(false, clickTag, "");
                        return true;
                    }
                } catch (Throwable t) {
                    Logger.error("AdKit->信息流->处理点击事件异常: " + t);
                }
                return false;
            });
        }
    }

    /**
     * Only the first click of a session flips the clicked flag, calls onAdClick and tracks the
     * click. The landing action below runs on every click. For shakes, onAdClick and the shake
     * click report both need shake jump enabled and a listener set; with shake jump disabled, the
     * shake is reported as ignored.
     */
    public final void reportClick(boolean isSwing, boolean isDeeplink, String log) {
        try {
            Logger.error("AdKit->信息流->触发" + log + ",判断是否需要回调,sessionId = " + sessionId + " -> " + ((responseIdClicked != null) ? responseIdClicked.toString() : ""));

            if (canReport()) {

                responseIdClicked.put(sessionId, true);
                if (isSwing) {
                    if (AdClickHelper.isShakeJumpEnabled(interactionConfig, "")) {
                        if (adListener != null) {
                            adListener.onAdClick();
                            BiddingReporter.reportShakeClick(currentAd, adClick, "");
                        }
                    } else {
                        BiddingReporter.reportShakeIgnored(currentAd, adClick, "");
                    }
                } else {
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                }

                trackEventAt("click", 4001, layoutStyle, "AdKit->信息流->上报广告点击->");
            }

            // Opens the ad's target using launchOptimization and the deeplink flag. Download and
            // install stages are tracked, and a result code of 0 is tracked as a deeplink success
            // while any other code is tracked as a failure.
            DeeplinkClickHandler.dispatchAdClick(context, currentAd, launchOptimization, isDeeplink, new DownloadListener() {
                @Override
                public void onDownloadStart() {
                    trackEventAt("download", 6001, getLayoutStyle(FeedAdView.this), getLogPrefix() + "AdKit->信息流->开始下载->");
                }

                @Override
                public void onProgress(int percent) {

                }

                @Override
                public void onDownloadComplete() {
                    trackEventAt("download", 6004, getLayoutStyle(FeedAdView.this), getLogPrefix() + "AdKit->信息流->下载完成->");
                }

                @Override
                public void onDownloadFailed() {
                    trackEventAt("download", 6003, getLayoutStyle(FeedAdView.this), getLogPrefix() + "AdKit->信息流->下载失败->");
                }

                @Override
                public void onInstallStart() {
                    trackEventAt("download", 6005, getLayoutStyle(FeedAdView.this), getLogPrefix() + "AdKit->信息流->开始安装->");
                }

                @Override
                public void onInstallComplete() {
                    trackEventAt("download", 6007, getLayoutStyle(FeedAdView.this), getLogPrefix() + "AdKit->信息流->安装完成->");
                }
            }, resultCode -> {
                if (resultCode == 0) {
                    trackEventAt("download", 6008, layoutStyle, getLogPrefix() + "AdKit->信息流->Deeplink 唤起成功");
                } else {
                    trackEventAt("download", 6009, layoutStyle, getLogPrefix()+"AdKit->信息流->Deeplink 唤起失败");
                }
            });
        } catch (Throwable t) {
            Logger.error("" + log + "点击事件处理异常: " + t);
        }
    }

    /**
     * Starts from the left layout with style 1. It then takes the first media option whose adp id
     * equals codeId and reads that option's first tag: 2 inflates the right layout, 3 the bottom
     * layout, 4 sets style 4, and other tags keep the left layout. For example, tag 3 inflates
     * dm_ads_feed_bottom and sets layoutStyle 3. Any exception returns null, which renderView
     * turns into a render failure.
     */
    public final View createFeedView() {
        View view = null;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);

            view = inflateLayout(inflater, "dm_ads_feed_left");

            AdConfig2 appConfigStore = SdkRuntime.getAppConfigStore();

            if (appConfigStore != null && !TextUtils.isEmpty(codeId)) {
                List<Config.MediaOption> mediaOptionList = appConfigStore.getMediaOptions();

                if (mediaOptionList != null && mediaOptionList.size() > 0) {
                    for (Config.MediaOption mediaOption : mediaOptionList) {

                        if (mediaOption != null && mediaOption.getAdpId().equals(codeId)) {
                            long tagId = mediaOption.getTagId(0);
                            if (tagId == 2) {
                                view = inflateLayout(inflater, "dm_ads_feed_right");
                                layoutStyle = 2;
                            } else if (tagId == 4) {
                                view = inflateLayout(inflater, "");
                                layoutStyle = 4;
                            } else if (tagId == 3) {
                                view = inflateLayout(inflater, "dm_ads_feed_bottom");
                                layoutStyle = 3;
                            }
                            break;
                        }
                    }
                } else {
                    Logger.error("");
                }
            } else {
                Logger.error("" + codeId);
            }

        } catch (Throwable t) {
            try {
                Logger.error("AdKit->信息流->配置页面View失败");
            } finally {
                Logger.debug("将要加载的信息流样式 = " + layoutStyle);
            }
            return null;
        }
        Logger.debug("将要加载的信息流样式 = " + layoutStyle);
        return view;
    }

    /**
     * Resolves the layout by resource name at runtime and inflates it without a parent. It returns
     * null when the name is empty or when the inflater or context is missing.
     */
    public final View inflateLayout(LayoutInflater inflater, String name) {
        if (inflater == null || TextUtils.isEmpty(name) || context == null) {
            return null;
        }
        return inflater.inflate(ResourceUtil.getLayoutId(context, name), null);

    }

    /**
     * Restarts the sensor only for types 1 and 3, the same types for which setupInteraction
     * creates one.
     */
    public final void resumeShake() {
        if (shakeSensor != null && (requestType == 1 || requestType == 3)) {
            shakeSensor.start();
        }
    }

    public final void pauseShake() {
        if (shakeSensor != null) {
            shakeSensor.pause();
        }
    }

    /**
     * Stopping also drops the sensor, so resumeShake afterwards does nothing. pauseShake keeps the
     * sensor for a later resume.
     */
    public final void stopShake() {
        if (shakeSensor != null) {
            shakeSensor.stop();
            shakeSensor = null;
        }
    }

    /**
     * The static accessors and wrappers below give inner callbacks and other classes access to
     * this instance's fields and methods.
     */
    public static StubTemplateAd getAdRenderer(FeedAdView ad) {
        return ad.adRenderer;
    }

    public static ImageView getLogoImageView(FeedAdView ad) {
        return ad.logoImageView;
    }

    public static void reportError(FeedAdView ad, String error) {
        ad.notifyError(error);
    }

    public static void reportRenderFail(FeedAdView ad, String reason) {
        ad.notifyRenderFail(reason);
    }

    /**
     * The renderer update and onRenderSuccess are posted to the main thread, but the tracking
     * event is sent right away on the calling thread, so it can be recorded before the listener
     * runs.
     */
    public final void onVideoRenderSuccess() {
        try {
            getMainHandler().post(() -> {
                if (adRenderer != null) {
                    adRenderer.setTemplateView(adView);
                    adRenderer.setReady(true);
                }

                if (adListener != null) {
                    adListener.onRenderSuccess();
                }
            });

            trackEventAt("impression", 3008, layoutStyle, "AdKit->信息流->视频渲染成功->");
        } catch (Throwable t) {
            notifyRenderFail("渲染成功后回调处理异常: " + t);
        }
    }

    public final void notifyError(String error) {
        Logger.warn("" + error);
        if (loadCallback != null) {
            loadCallback.onLoadFailed(error);
        }
    }

    /**
     * Each render failure reaches the listener with code -6001 and the reason text. It is tracked
     * even when no listener is set.
     */
    public final void notifyRenderFail(String reason) {
        Logger.error("" + reason);
        if (adListener != null) {
            ErrorCodes.getErrorCode();
            adListener.onRenderFail(-6001, reason);

        } else {
            Logger.error("AdKit->信息流->事件监听回调为空,无法通知渲染失败");
        }

        trackEventSimple("impression", 3009, "");
    }

    /**
     * True only while the session is in the clicked map with the value false. After the first
     * reported click, or after destroyView removes the entry, it is false, which stops further
     * click reports and touch recording.
     */
    public final boolean canReport() {
        return (responseIdClicked != null && responseIdClicked.containsKey(sessionId) && !responseIdClicked.get(sessionId));
    }

    /**
     * Only the first call passes the compareAndSet. It releases focus, shake and video, removes
     * this session from both static maps, and nulls the listeners and ad data, so later callbacks
     * that null-check them do nothing.
     */
    public void destroyView() {
        try {
            if (!destroyed.compareAndSet(false, true)) {
                return;
            }
            Logger.error("AdKit->信息流->开始执行页面销毁");
            clearFocusListener();
            if (!TextUtils.isEmpty(sessionId)) {
                if (responseIdClicked != null) {
                    responseIdClicked.remove(sessionId);
                }
                if (responseIdRendered != null) {
                    responseIdRendered.remove(sessionId);
                }
                sessionId = "";
            }
            adView = null;
            config = null;
            currentAd = null;
            adClick = null;
            adListener = null;
            dislikeListener = null;
            cacheFile = null;
            videoUrl = null;
            videoCover = null;
            startTime = 0;
            ImageLoader.clear(context);
        } catch (Throwable t) {
            Logger.error("AdKit->信息流->页面销毁异常: " + t);
        }

    }

    /**
     * Removes the focus listener, stops the shake sensor and releases the video player. stopShake
     * and the release null their fields, so repeat calls skip them.
     */
    public final void clearFocusListener() {
        try {
            if (adView != null && windowFocusListener != null) {
                adView.getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);
                windowFocusListener = null;
            }
            stopShake();
            if (viewHelper != null) {
                viewHelper.release();
                viewHelper = null;
            }
        } catch (Throwable t) {
            Logger.error("" + t);
        }
    }

    public static DMTemplateAd.AdListener getAdListener(FeedAdView ad) {
        return ad.adListener;
    }

    public static Map getResponseIdRendered() {
        return responseIdRendered;
    }

    public static Map getResponseIdClicked() {
        return responseIdClicked;
    }

    public static DMTemplateAd.DislikeAdListener getDislikeListener(FeedAdView ad) {
        return ad.dislikeListener;
    }

    public static DMTemplateAd.AdListener setAdListener(FeedAdView ad, DMTemplateAd.AdListener listener) {
        ad.adListener = listener;
        return listener;
    }

    public static DMTemplateAd.DislikeAdListener setDislikeListener(FeedAdView ad, DMTemplateAd.DislikeAdListener listener) {
        ad.dislikeListener = listener;
        return listener;
    }

    public static LoadCallback getLoadCallback(FeedAdView ad) {
        return ad.loadCallback;
    }

    public static View getAdView(FeedAdView ad) {
        return ad.adView;
    }

    public static void enableShake(FeedAdView ad) {
        ad.resumeShake();
    }

    public static void releaseResources(FeedAdView ad) {
        ad.clearFocusListener();
    }

    public static int getLayoutStyle(FeedAdView ad) {
        return ad.layoutStyle;
    }

    public static StubTemplateAd setAdRenderer(FeedAdView ad, StubTemplateAd renderer) {
        ad.adRenderer = renderer;
        return renderer;
    }

    public static ImageView getImageView(FeedAdView ad) {
        return ad.imageView;
    }

    public static void renderAd(FeedAdView ad) {
        ad.renderView();
    }

    public static void renderVideoSuccess(FeedAdView ad) {
        ad.onVideoRenderSuccess();
    }

    @Override
    public String getLogPrefix() {
        return "";
    }
}
