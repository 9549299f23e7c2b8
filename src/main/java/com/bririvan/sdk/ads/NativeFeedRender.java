/*
 * Loads a self-rendered native feed ad and hands the host a NullNativeAd, through which the host
 * supplies its own view; this class then attaches impression detection, touch and shake clicks,
 * and video playback to that view. loadAd sends the request. On success, processSuccessfulResponse
 * builds the ad object and adds shake parameters. For video creatives it waits for VideoLoader,
 * and then notifyAdLoaded posts onLoaded to the main handler. When the host calls
 * registerNativeAdInteraction, renderView runs on the UI thread and installs focus, global-layout
 * and touch listeners. Two static maps keyed by sessionId record whether each ad has been shown
 * and clicked, so the host's show and click callbacks fire once per ad; destroyPage removes those
 * entries and releases the listeners.
 */
package com.bririvan.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bririvan.sdk.adinfo.FeedMaterial;
import com.bririvan.sdk.adinfo.NullNativeAd;
import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.callback.Callback2;
import com.bririvan.sdk.callback.FeedAdListener;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.deeplink.AdClickHelper;
import com.bririvan.sdk.deeplink.DeeplinkClickHandler;
import com.bririvan.sdk.deeplink.NativeVideoRenderer;
import com.bririvan.sdk.deeplink.ShakeListener;
import com.bririvan.sdk.deeplink.VideoLoader;
import com.bririvan.sdk.device.ImageLoader;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ThreadUtils2;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.incentive.AdRequestFactory;
import com.bririvan.sdk.incentive.BiddingReporter;
import com.bririvan.sdk.listener.NativeLoadListener;
import com.bririvan.sdk.core.NativeAdLoader;
import com.bririvan.sdk.model.AdClick;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.ad.AdReporter;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativeFeedRender extends BaseViewAd {

    /**
     * Shared by every instance and keyed by sessionId; the value says whether the impression has
     * been reported. An entry is seeded false on a successful response, set true on the first
     * visible layout pass, and removed by destroyPage. A missing key therefore means the ad was
     * destroyed or never loaded.
     */
    public static Map<String, Boolean> impressionMap = new ConcurrentHashMap();

    public static Map<String, Boolean> getImpressionMap() {
        return impressionMap;
    }

    /**
     * Keyed by sessionId like impressionMap; the value flips to true on the first counted touch or
     * shake click, and isAwaitingCallback reads it to decide whether a click is still reportable.
     */
    public static Map<String, Boolean> clickMap = new ConcurrentHashMap();

    public static Map<String, Boolean> getClickMap() {
        return clickMap;
    }

    /**
     * Host-supplied ad view from registerNativeAdInteraction; it is null before registration and
     * after destroyPage, and renderView returns early while it is null.
     */
    public View containerView;

    /**
     * Shake icon inflated into containerView as a child; the detach handler and destroyPage remove
     * it again.
     */
    public View shakeView;

    public ImageView shakeImage;

    /**
     * Set by renderView when it builds no shake sensor, so startShake then does nothing; nothing
     * in this class clears it again.
     */
    public boolean shakeDisabled = false;

    /**
     * Loader-side listener that receives either onLoaded or onLoadFailed for this request.
     */
    public NativeLoadListener renderCallback;

    /**
     * Host listener that receives onAdShow and onAdClick, stored at registration and cleared by
     * destroyPage.
     */
    public DMNativeAd.NativeAdListener nativeListener;

    /**
     * Inflated video layout built by renderVideoView; it is exposed through the feed material and
     * later handed to NativeVideoRenderer at impression time.
     */
    public View videoView;


    public NativeFeedRender(Context context, DMAdConfig config) {
        super(context, config);
    }


    @Override
    public String getLogPrefix() {
        return "示例->自渲染信息流->";
    }


    /**
     * The flag, reporter and callback are stored before the request because the success and
     * failure paths read them; a failed request reaches the caller as onLoadFailed through
     * reportError.
     */
    public void loadAd(final boolean isTest, final AdReporter logReporter, final NativeLoadListener callback) {
        this.isTest = isTest;
        this.logReporter = logReporter;
        this.renderCallback = callback;
        DMAdsApi.RTBAdsRequest.Impression impression = AdRequestFactory.buildNativeImpression(codeId, isTest);
        requestAd(context, impression, config.getRequestId(), new Callback2() {
            @Override
            public void onSuccess() {
                processSuccessfulResponse();
            }

            @Override
            public void onFailed(int code, String message) {
                reportError(message);
            }
        });
    }

    /**
     * Turns a successful response into the host-facing ad object. Any throwable here is converted
     * into reportError, so the loader receives a failure instead of an exception.
     */
    private void processSuccessfulResponse() {
        try {
            startTime = now();
            if (adTracker != null) {
                adTracker.setOfferTime(startTime);
            }
            // A fresh id per response keys both static maps, and seeding both entries with false
            // is what lets the first impression and the first click pass their checks.
            sessionId = ViewUtils.newRequestId();
            Logger.info(getLogPrefix() + "广告请求成功的时间: " + startTime + " ms" + ",responseId : " + sessionId);
            getImpressionMap().put(sessionId, false);
            getClickMap().put(sessionId, false);
            // The anonymous ad object closes over this renderer's fields, so each of its methods
            // reads the current state when the host calls it, not the state at load time.
            NullNativeAd nullNativeAd = new NullNativeAd() {
                @Override
                public void registerNativeAdInteraction(Context context, View containerView, List<View> clickViews, DMNativeAd.NativeAdListener callback) {
                    try {
                        Logger.verbose(getLogPrefix() + "注册交互事件," + "View : " + containerView + " ,callback对象: " + callback + " ,广告唯一Id: " + sessionId);
                        NativeFeedRender.this.containerView = containerView;
                        nativeListener = callback;
                        if (context != null) {
                            if (ThreadUtils2.isMainThread()) {
                                renderView(context, clickViews);
                            } else {
                                Runnable action = () -> renderView(context, clickViews);
                                if (context instanceof Activity) {
                                    ((Activity) context).runOnUiThread(action);
                                } else {
                                    getMainHandler().post(action);
                                }
                            }
                        } else {
                            Logger.debug(getLogPrefix() + "注册交互事件传入的Context为null");
                        }
                    } catch (Throwable e) {
                        Logger.debug(getLogPrefix() + "注册交互事件异常 : " + e);
                    }
                }

                @Override
                public DMAdInfo getDMAdInfo() {
                    return toAdInfo();
                }

                @Override
                public DMFeedMaterial getNativeResponse() {
                    // Builds a new FeedMaterial on every call; if a getter throws partway through,
                    // the partly filled object is still returned rather than null.
                    FeedMaterial createData = new FeedMaterial();
                    try {
                        createData.setMaterialId(currentAd.getMaterialId());
                        createData.setTitle(title);
                        createData.setDesc(description);
                        createData.setAdWords(material.getAdWords());
                        createData.setAdLogoUrl(material.getIconUrl());
                        createData.setWidth(material.getWidth());
                        createData.setHeight(material.getHeight());
                        createData.setAdSource(currentAd.getAdSource());
                        // action type: 3 deeplink, 2 download, 4 mini program, 1 otherwise
                        int actionType;
                        // The order of the checks makes deeplink win: an ad with both a deeplink
                        // and a download URL gets type 3 and none of the app download fields.
                        if (!TextUtils.isEmpty(currentAd.getDeeplinkUrl())) {
                            actionType = 3;
                        } else if (!TextUtils.isEmpty(currentAd.getDownloadUrl())) {
                            actionType = 2;
                            createData.setAppName(currentAd.getAppName());
                            createData.setAppPackageName(currentAd.getPackageName());
                            createData.setAppVersion(currentAd.getAppVersion());
                            createData.setAppDeveloper(currentAd.getDeveloper());
                            createData.setAppSize(currentAd.getAppSize());
                            createData.setAppPrivacyUrl(currentAd.getAppPrivacy());
                            createData.setAppPermissionUrl(currentAd.getAppPermission());
                            createData.setAppIntroductionUrl(currentAd.getIntroduction());
                        } else if (!TextUtils.isEmpty(currentAd.getMiniAppName()) && !TextUtils.isEmpty(currentAd.getMiniAppPath())) {
                            actionType = 4;
                        } else {
                            actionType = 1;
                        }
                        createData.setActionType(actionType);
                        // Image creatives map to material type 2 with the image list, video to 4
                        // with URL, cover, duration and the inflated videoView, and anything else
                        // to 0 with no media.
                        if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                            createData.setMaterialType(2);
                            createData.setImgUrlList(material.getImgUrlsList());
                        } else if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                            createData.setMaterialType(4);
                            createData.setVideoUrl(videoUrl);
                            createData.setVideoCover(videoCover);
                            createData.setVideoDuration(material.getVideoDuration());
                            createData.setVideoView(videoView);
                        } else {
                            createData.setMaterialType(0);
                        }
                        Logger.info(getLogPrefix() + "原生广告数据 : " + createData);
                    } catch (Throwable e) {
                        Logger.debug(getLogPrefix() + "自渲染数据组装异常 : " + e);
                    }
                    return createData;
                }

                // Records the bidding event first, then sends the win notice carrying the price;
                // once currentAd is null, as after destroyPage, it only logs.
                @Override
                public void biddingSuccess(long price) {
                    trackEventSimple("bidding", 8001, getLogPrefix() + "竞价成功->");
                    if (currentAd != null) {
                        BiddingReporter.reportWin(currentAd.getWinNoticeUrlList(), price, getLogPrefix());
                    } else {
                        Logger.debug(getLogPrefix() + "DMAdData对象为空,竞价成功无法上报");
                    }
                }

                // Records the bidding event, then sends a loss notice to the ad's loss URL with
                // the highest price and reason code.
                @Override
                public void biddingFailed(long highPrice, DMAdBiddingCode code) {
                    trackEventSimple("bidding", 8002, getLogPrefix() + "竞价失败->");
                    if (currentAd != null) {
                        BiddingReporter.reportLoss(currentAd.getLnurl(), highPrice, code, getLogPrefix());
                    } else {
                        Logger.debug(getLogPrefix() + "DMAdData对象为空,竞价失败无法上报");
                    }
                }

                // Sends the same loss notice as biddingFailed; only the log tag differs.
                @Override
                public void reportBiddingResult(long highPrice, DMAdBiddingCode code) {
                    trackEventSimple("bidding", 8002, getLogPrefix() + "聚合层竞价失败->");
                    if (currentAd != null) {
                        BiddingReporter.reportLoss(currentAd.getLnurl(), highPrice, code, getLogPrefix());
                    } else {
                        Logger.debug(getLogPrefix() + "DMAdData对象为空,竞价失败无法上报");
                    }

                }

                // Only records a tracking event; no state is reset here.
                @Override
                public void resetState() {
                    trackEventSimple("bidding", 8003, getLogPrefix() + "广告存入缓存池->");
                }

                // Host destruction goes through destroyPage, which clears both map entries and all
                // view listeners.
                @Override
                public void destroy() {
                    destroyPage();
                }
            };
            nullNativeAd.setBidPrice(bidPrice);

            // interactionConfig is read again later by renderView, and it is set here before the
            // ad is announced, so it already exists by the time the host registers a view.
            interactionConfig = AdClickHelper.getInteractionConfig(scene, dspId, codeId, getLogPrefix());
            requestType = interactionConfig.getInteractionType();
            // interaction types 1, 3 and 4 use the motion sensor
            if (requestType == 1 || requestType == 3 || requestType == 4) {
                int shakeType = interactionConfig.getShakeMode();
                // Mode 2 attaches the preset ShakeInfo, mode 1 derives the minimum speed from the
                // configured sensitivity through calcShakeSpeed, and any other mode attaches no
                // ShakeInfo.
                if (shakeType == 2) {
                    nullNativeAd.setShakeInfo(getShakeInfo());
                } else if (shakeType == 1) {
                    int triggerSpeed = interactionConfig.getShakeSensitivity();
                    float speed = calcShakeSpeed(triggerSpeed);
                    Logger.info(getLogPrefix() + "触发摇一摇的最低加速度: " + speed);
                    nullNativeAd.setShakeInfo(new ShakeInfo(speed, getShakeDistance()));
                }
            } else {
                Logger.debug(getLogPrefix() + "未开启摇动功能,不回传加速度相关内容");
            }

            // Video ads are announced only after VideoLoader reports the stream or file as ready;
            // a loader failure becomes onLoadFailed instead.
            if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                renderVideoView(nullNativeAd);
            } else {
                notifyAdLoaded(nullNativeAd);
            }
        } catch (Throwable e) {
            reportError("请求成功后数据处理异常: " + e);
        }
    }

    /**
     * Inflates the video layout and, when the config gives both a positive width and height, sizes
     * its parent FrameLayout by converting those dp values to pixels; a width of 0 keeps the
     * layout's own size. It then starts VideoLoader, whose callbacks decide when the ad is
     * announced.
     */
    public final void renderVideoView(NullNativeAd nullNativeAd) {
        try {
            videoView = LayoutInflater.from(context).inflate(R.layout.dm_ads_feed_native_video, null);
            if (videoView != null && config != null) {
                FrameLayout frameLayout = videoView.findViewById(R.id.dm_ads_feed_native_parent);
                float width = config.getViewWidth();
                float height = config.getViewHeight();
                if (width > 0 && height > 0) {
                    ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
                    params.width = OpenUtils.dp2px(context, width);
                    params.height = OpenUtils.dp2px(context, height);
                    frameLayout.setLayoutParams(params);
                }
            }
            new VideoLoader(context, videoUrl, currentAd, logReporter, codeId, dspId, scene, isTest, requestType, getLogPrefix(), new VideoLoader.VideoCallback() {
                @Override
                public void onStreamReady(String cacheFilePath) {
                    notifyAdLoaded(nullNativeAd);
                }

                @Override
                public void onFileReady(File videoFile) {
                    // The cached file is stored before the announcement so the renderer built at
                    // impression time can use it.
                    cacheFile = videoFile;
                    notifyAdLoaded(nullNativeAd);
                }

                @Override
                public void onFileReadyAutoPlay(File videoFile, boolean isAutoPlay) {
                    // Only stores the file; this path does not announce the ad.
                    cacheFile = videoFile;
                }

                @Override
                public void onFailed(String errorMsg) {
                    reportError(errorMsg);
                }
            });

        } catch (Throwable e) {
            // Any exception during inflation or loader setup is reported as a load failure.
            reportError("视频初始化失败");
        }
    }

    /**
     * Called once the host registers its view. It creates a fresh AdClick, optionally adds a shake
     * icon and sensor, and installs a focus listener, a one-shot impression layout listener and
     * touch listeners. All of them share sessionId and the static maps.
     */
    public final void renderView(final Context context, List<View> clickViews) {
        try {
            adClick = new AdClick();
            if (containerView == null || context == null) {
                Logger.debug(getLogPrefix() + "信息流自渲染View获取为空");
                return;
            }
            // maxShakeCount caps the number of shakes; zero or less means no cap.
            maxShakeCount = interactionConfig.getMaxShakeCount();
            launchOptimization = interactionConfig.getJumpType();
            int presetSpeed = interactionConfig.getShakeSensitivity();
            // Only interaction type 1 with a positive sensitivity gets a sensor here, although the
            // load path attaches ShakeInfo for types 1, 3 and 4.
            if (requestType == 1 && presetSpeed > 0) {
                boolean isCloseIcon = interactionConfig.isCloseShakeIcon();
                if (!isCloseIcon && containerView instanceof ViewGroup) {
                    ViewGroup parentView = (ViewGroup) containerView;
                    shakeView = LayoutInflater.from(context).inflate(R.layout.dm_ads_native_feed_shake, null);
                    if (shakeView != null) {
                        shakeImage = shakeView.findViewById(R.id.dm_ads_native_feed_shake_image);
                        parentView.addView(shakeView);
                        ImageLoader.loadShakeIcon(context, shakeImage, requestType);
                    } else {
                        Logger.debug(getLogPrefix() + "摇一摇图片父布局View为空,无法添加摇一摇图标");
                    }
                } else {
                    Logger.debug(getLogPrefix() + "用户传入的view不是ViewGroup,是否关闭图标: " + isCloseIcon);
                }
                // Any sensor from an earlier registration is stopped and dropped first, so
                // re-registering does not leave two listeners active.
                destroyShake();
                // Each shake is counted and fills adClick with slide distance 2 and the x, y, z
                // values. Only the first shake per session marks the click, and isShakeJumpEnabled
                // then chooses between the host onAdClick with a shake-click report and a
                // shake-ignored report. dispatchAdClick runs on every shake.
                shakeSensor = new ShakeListener(context, containerView, presetSpeed, getLogPrefix(), (x, y, z) -> {
                    try {
                        shakeCount++;
                        adClick.reset();
                        adClick.setSlideDistance(2);
                        adClick.setClickX(x);
                        adClick.setClickY(y);
                        adClick.setClickZ(z);
                        Logger.debug(getLogPrefix() + "触发摇一摇,判断是否需要回调,responseId = " + sessionId + " -> " + (clickMap != null ? clickMap.toString() : "集合为空"));
                        if (isAwaitingCallback()) {
                            clickMap.put(sessionId, true);
                            if (AdClickHelper.isShakeJumpEnabled(interactionConfig, getLogPrefix())) {
                                if (nativeListener != null) {
                                    Logger.verbose(getLogPrefix() + "摇一摇触发回调点击事件的View: " + containerView + " ,callback对象: " + nativeListener + " ,广告唯一Id: " + sessionId);
                                    nativeListener.onAdClick();
                                    BiddingReporter.reportShakeClick(currentAd, adClick, getLogPrefix());
                                }
                            } else {
                                BiddingReporter.reportShakeIgnored(currentAd, adClick, getLogPrefix());
                            }
                            trackEventSimple("click", 4001, getLogPrefix() + "上报广告点击->");
                        }
                        DeeplinkClickHandler.dispatchAdClick(context, currentAd, launchOptimization, false, downloadListener, deeplinkListener);
                        // For example, with maxShakeCount 3 the third shake stops and drops the
                        // listener. It is not restarted, because shakeSensor is then null.
                        if (maxShakeCount > 0 && shakeCount >= maxShakeCount) {
                            Logger.debug(getLogPrefix() + "摇动已到最大次数限制,注销摇一摇功能");
                            destroyShake();
                        }
                    } catch (Throwable e) {
                        Logger.debug(getLogPrefix() + "触发摇一摇功能处理异常: " + e);
                    }
                });
                // A registration after the impression starts the new listener at once, as the
                // impression would have.
                if (Boolean.TRUE.equals(getImpressionMap().get(sessionId))) {
                    startShake();
                }
            } else {
                // Without a sensor, later startShake calls from focus or impression do nothing.
                Logger.debug(getLogPrefix() + "关闭陀螺仪功能");
                shakeDisabled = true;
            }
            if (containerView != null) {
                // With focus and a visible view, it resumes video and shake; focus lost on a
                // visible view pauses both. An invisible view in either case goes through
                // releaseResources, which also removes this listener, the sensor and the video
                // renderer.
                windowFocusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
                    @Override
                    public void onWindowFocusChanged(boolean hasFocus) {
                        try {
                            // Guards a callback that is delivered after releaseResources has
                            // already cleared the field.
                            if (windowFocusListener == null) {
                                return;
                            }
                            boolean rawVisible = ViewUtils.isVisible(containerView, getLogPrefix() + "焦点发生变化->");
                            Logger.info(getLogPrefix() + "======页面焦点发生变化====== " + hasFocus + " ,View是否可见: " + rawVisible);
                            if (hasFocus) {
                                if (rawVisible) {
                                    if (viewHelper != null) {
                                        viewHelper.resume();
                                    }
                                    startShake();
                                } else {
                                    releaseResources();
                                }
                            } else {
                                if (rawVisible) {
                                    if (viewHelper != null) {
                                        viewHelper.pause();
                                    }
                                    stopShake();
                                } else {
                                    releaseResources();
                                }
                            }
                        } catch (Throwable e) {
                            Logger.debug(getLogPrefix() + "广告监测焦点出现异常 : " + e);
                        }
                    }
                };
                containerView.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);
            }
            // Captured so the listener can still be removed after destroyPage has set
            // containerView to null.
            final View layoutView = containerView;
            // Runs on every layout pass until the first pass where the view is visible and the
            // entry is still false; that pass marks the impression and removes the listener, so
            // the impression is counted once.
            containerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        boolean rawVisible = ViewUtils.isVisible(containerView, getLogPrefix());
                        if (rawVisible && getImpressionMap() != null && getImpressionMap().containsKey(sessionId) && !getImpressionMap().get(sessionId)) {
                            getImpressionMap().put(sessionId, true);
                            containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            trackEventSimple("impression", 3013, getLogPrefix() + "曝光开始->");
                            // The video renderer is created only at impression, using the cached
                            // file when one exists and muting when the config closes the sound; it
                            // maps playback milestones to tracking events.
                            if (isVideo) {
                                boolean isMute = config != null && config.isCloseVideoSound();
                                viewHelper = new NativeVideoRenderer(NativeFeedRender.this.context, currentAd, videoView, cacheFile, videoUrl, videoCover, isMute, new FeedAdListener() {
                                    @Override
                                    public void onVideoShow() {
                                        trackEventSimple("video", 5001, getLogPrefix() + "视频开始播放->");
                                    }

                                    @Override
                                    public void onFirstQuartile() {
                                        trackEventSimple("video", 5002, getLogPrefix() + "视频播放进度25%->");
                                    }

                                    @Override
                                    public void onMidpoint() {
                                        trackEventSimple("video", 5003, getLogPrefix() + "视频播放进度50%->");
                                    }

                                    @Override
                                    public void onThirdQuartile() {
                                        trackEventSimple("video", 5004, getLogPrefix() + "视频播放进度75%->");
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                        trackEventSimple("video", 5005, getLogPrefix() + "视频播放完成->");
                                    }

                                    @Override
                                    public void onVideoPause() {
                                        // A pause is tracked only when the renderer reports play
                                        // state 11.
                                        if (viewHelper != null && viewHelper.getPlayState() == 11) {
                                            trackEventSimple("video", 5006, getLogPrefix() + "视频暂停播放->");
                                        }
                                    }
                                });
                                if (nativeListener != null) {
                                    nativeListener.onAdShow();
                                }
                            } else {
                                if (nativeListener != null) {
                                    Logger.verbose(getLogPrefix() + "回调曝光成功的View: " + containerView + " ,callback对象: " + nativeListener + " ,广告唯一Id: " + sessionId);
                                    nativeListener.onAdShow();
                                }
                            }
                            // The sensor built in renderView stays idle until this point, or until
                            // renderView starts it directly after an earlier impression.
                            startShake();
                            DeeplinkClickHandler.recordDisplaySize(context, containerView, adClick, getLogPrefix());
                            // Unless the config disables it, the ad view leaving the window
                            // releases the focus listener, sensor, video renderer and shake icon.
                            if (config == null || (config != null && !config.isCloseViewRemove())) {
                                containerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                    @Override
                                    public void onViewAttachedToWindow(View v) {
                                        Logger.info(getLogPrefix() + "当前窗口添加到页面,View: " + v);
                                    }

                                    @Override
                                    public void onViewDetachedFromWindow(View v) {
                                        try {
                                            Logger.debug(getLogPrefix() + "当前页面被移除");
                                            if (containerView != null) {
                                                containerView.removeOnAttachStateChangeListener(this);
                                            }
                                            releaseResources();
                                            if (shakeView != null && containerView != null && containerView instanceof ViewGroup) {
                                                ((ViewGroup) containerView).removeView(shakeView);
                                                shakeView = null;
                                            }
                                        } catch (Throwable e) {
                                            Logger.debug(getLogPrefix() + "页面移除处理异常: " + e);
                                        }
                                    }
                                });
                            }
                            reportImpression(getLogPrefix() + "曝光成功->");
                        } else {
                            Logger.debug(getLogPrefix() + "曝光检测失败的View: " + containerView + " ,callback对象: " + nativeListener + " ,广告唯一Id: " + sessionId);
                            // Passes that fail the visibility check keep the listener while the
                            // entry exists and is false. It is removed once the entry is missing,
                            // as after destroyPage, or already true, so no listener stays attached
                            // to a destroyed ad.
                            if (getImpressionMap() == null || !getImpressionMap().containsKey(sessionId) || getImpressionMap().get(sessionId)) {
                                layoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    } catch (Throwable e) {
                        Logger.debug(getLogPrefix() + "页面曝光出现异常 : " + e);
                        // On an exception the listener is removed and an impression failure is
                        // tracked, so a failing check is not retried on every layout.
                        containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        trackEventSimple("impression", 3015, getLogPrefix() + "曝光失败->");
                    }
                }
            });
            // When the config turns off whole-view clicks and the host supplied click views, only
            // those views get the touch handler; otherwise the whole container does.
            if (config != null && config.isCloseNativeViewClick() && clickViews != null && clickViews.size() > 0) {
                Logger.warn(getLogPrefix() + "开始给指定view设置点击事件,不再设置整个信息流View点击");
                for (View view : clickViews) {
                    bindTouchListener(context, view);
                }
            } else {
                bindTouchListener(context, containerView);
            }
        } catch (Throwable e) {
            Logger.debug(getLogPrefix() + "点击事件出现异常 : " + e);
        }
    }

    /**
     * Replaces any existing touch listener on the view. Returning true for down and up consumes
     * both events, so the view's own click handling does not receive them; other actions return
     * false.
     */
    public final void bindTouchListener(final Context context, View targetView) {
        if (targetView != null) {
            targetView.setOnTouchListener((v, event) -> {
                try {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Touch-down coordinates are recorded only while the first click is
                            // still pending, so later taps do not overwrite the reported click.
                            if (isAwaitingCallback()) {
                                DeeplinkClickHandler.recordTouchDown(context, adClick, event);
                            }
                            return true;
                        case MotionEvent.ACTION_UP:
                            Logger.debug(getLogPrefix() + "触发点击事件,判断是否需要回调,responseId = " + sessionId + " -> " + (clickMap != null ? clickMap.toString() : "集合为空"));
                            if (isAwaitingCallback()) {
                                clickMap.put(sessionId, true);
                                DeeplinkClickHandler.reportClickDefault(context, adClick, event, currentAd, getLogPrefix());
                                if (nativeListener != null) {
                                    Logger.verbose(getLogPrefix() + "回调点击事件的View: " + v + " ,callback对象: " + nativeListener + " ,广告唯一Id: " + sessionId);
                                    nativeListener.onAdClick();
                                }
                                trackEventSimple("click", 4001, getLogPrefix() + "上报广告点击->");
                            }
                            // Runs on every touch-up, even after the click has been counted and
                            // reported once.
                            DeeplinkClickHandler.dispatchAdClick(context, currentAd, launchOptimization, false, downloadListener, deeplinkListener);
                            return true;
                    }
                } catch (Throwable e) {
                    Logger.debug(getLogPrefix() + "指定View触摸出现异常: " + e);
                }
                return false;
            });
        }
    }

    /**
     * Does nothing when shakes are disabled or no sensor exists, for example after destroyShake.
     */
    public final void startShake() {
        if (!shakeDisabled && shakeSensor != null) {
            shakeSensor.start();
        }
    }

    /**
     * Pauses without dropping the sensor, so a later startShake can resume it.
     */
    public final void stopShake() {
        if (shakeSensor != null) {
            shakeSensor.pause();
        }
    }

    /**
     * Stops the sensor and clears the field, so startShake does nothing until renderView builds a
     * new one.
     */
    public final void destroyShake() {
        if (shakeSensor != null) {
            shakeSensor.stop();
            shakeSensor = null;
        }
    }

    /**
     * True only while the session's entry exists and is still false; a missing entry, as after
     * destroyPage, counts as not awaiting.
     */
    public final boolean isAwaitingCallback() {
        return clickMap != null && clickMap.containsKey(sessionId) && !clickMap.get(sessionId);
    }

    /**
     * The failure callback runs on the calling thread, unlike notifyAdLoaded, which posts to the
     * main handler.
     */
    public final void reportError(String message) {
        Logger.error(getLogPrefix() + message);
        if (renderCallback != null) {
            renderCallback.onLoadFailed(message);
        }
    }

    /**
     * Posted to the main handler, so the host receives onLoaded on the UI thread; renderCallback
     * is read when the post runs.
     */
    public final void notifyAdLoaded(DMNativeAd data) {
        getMainHandler().post(() -> {
            if (renderCallback != null) {
                renderCallback.onLoaded(data, adTracker);
            }
        });
    }

    /**
     * Removes the shake icon, releases listeners, sensor and video, and drops both map entries.
     * Because the entries are gone, isAwaitingCallback returns false afterwards and any layout
     * listener still attached removes itself on its next pass.
     */
    public void destroyPage() {
        try {
            Logger.debug(getLogPrefix() + "开始执行页面销毁");
            if (shakeView != null && containerView != null && containerView instanceof ViewGroup) {
                ((ViewGroup) containerView).removeView(shakeView);
            }
            releaseResources();
            // Clearing sessionId after removing the entries means a second destroyPage call skips
            // the map removal.
            if (!TextUtils.isEmpty(sessionId)) {
                if (clickMap != null) {
                    clickMap.remove(sessionId);
                }
                if (impressionMap != null) {
                    impressionMap.remove(sessionId);
                }
                sessionId = "";
            }
            containerView = null;
            config = null;
            currentAd = null;
            adClick = null;
            nativeListener = null;
            startTime = 0L;
        } catch (Throwable e) {
            Logger.debug(getLogPrefix() + "页面销毁异常: " + e);
        }
    }

    /**
     * Each step checks for null and clears its field afterwards, so repeated calls from focus
     * changes, detach and destroyPage do nothing beyond the first.
     */
    public final void releaseResources() {
        try {
            if (containerView != null && windowFocusListener != null) {
                containerView.getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);
                windowFocusListener = null;
            }
            destroyShake();
            if (viewHelper != null) {
                viewHelper.release();
                viewHelper = null;
            }
        } catch (Throwable e) {
            Logger.debug(getLogPrefix() + "清理资源异常: " + e);
        }
    }
}
