/*
 * Loads one interstitial ad, shows it as a full-screen dialog, and wires tap, shake, swipe and
 * red-packet-rain interactions while reporting impressions, clicks and bidding results. loadAd
 * requests the ad, and on success hands the caller a StubTemplateAd handle through renderCallback.
 * The caller must then call startRender, which inflates the page, binds the interactions and
 * starts loading the image, before showInteractionAd can put rootView into the dialog. The static
 * renderedMap and clickedMap, keyed by the per-load sessionId, make the impression fire once and
 * the click report once per load. closeAd and destroyAd release the sensor, the timer and the
 * session entries.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.callback.Callback2;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.device.ImageLoader;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.TickTimer;
import com.bririvan.sdk.device.ThreadUtils2;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.deeplink.AdClickHelper;
import com.bririvan.sdk.deeplink.DeeplinkClickHandler;
import com.bririvan.sdk.deeplink.RedPacketRain;
import com.bririvan.sdk.deeplink.ShakeListener;
import com.bririvan.sdk.deeplink.SlideTouchListener;
import com.bririvan.sdk.dialog.FullScreenDialog;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.incentive.AdRequestFactory;
import com.bririvan.sdk.incentive.BiddingReporter;
import com.bririvan.sdk.model.AdClick;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.templatead.StubTemplateAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 插屏页面管理对象
 */
public class InteractionAdPage extends BaseAd {

    /**
     * Shared by every instance and keyed by sessionId. Set to false when a load succeeds, flipped
     * to true on the first visible layout so the impression is reported only once, and removed in
     * destroyAd.
     */
    public static Map<String, Boolean> renderedMap = new ConcurrentHashMap<>();

    /**
     * Shared by every instance and keyed by sessionId; canReport reads it. The first reported
     * click flips it to true, so later clicks still dispatch the ad action but are no longer
     * reported.
     */
    public static Map<String, Boolean> clickedMap = new ConcurrentHashMap<>();

    /**
     * 弹窗对象
     */
    public FullScreenDialog dialog;

    /**
     * 模板视图
     */
    public View rootView;

    /**
     * 图片展示控件
     */
    public ImageView imageView;

    /**
     * 移动方向提示图标
     */
    public ImageView shakeImage;

    /**
     * 移动方向提示文字
     */
    public TextView shakeText;

    /**
     * 关闭按钮控件
     */
    public ImageView closeView;

    /**
     * 插屏布局容器
     */
    public FrameLayout rootLayout;

    /**
     * 红包雨背景层对象
     */
    public FrameLayout redPacketRainLayout;

    /**
     * 移动方向控件父容器
     */
    public LinearLayout shakeParent;

    /**
     * 是否打开红包雨
     */
    public boolean redPacketRainOn = false;

    /**
     * 模板广告监听类
     */
    public StubTemplateAd renderListener;

    /**
     * 业务渲染层监听类
     */
    public LoadCallback renderCallback;

    /**
     * 模版子广告位监听类
     */
    public DMTemplateAd.AdInteractionListener adListener4;

    /**
     * 红包雨消失倒计时
     */
    public TickTimer downTimer;

    /**
     * 页面焦点监听器
     */
    public ViewTreeObserver.OnWindowFocusChangeListener focusListener;

    /**
     * 图片加载监听
     */
    public ImageLoader.ImageLoadCallback imageLoadListener = new ImageLoader.ImageLoadCallback() {
        @Override
        public boolean onSuccess() {
            // Marks the handle ready and forwards render success to the template listener. Because
            // loading is asynchronous, this can happen after renderImage has already tracked 3008.
            Logger.info("云帆->插屏->图片加载成功");
            if (renderListener != null) {
                renderListener.setReady(true);
            }
            if (adListener4 != null) {
                adListener4.onRenderSuccess();
            }
            return false;
        }

        @Override
        public boolean onError(String error) {
            // A failed image load hides the empty view and goes through renderFailed, so the
            // listener gets onRenderFail and event 3009 is tracked.
            ViewUtils.hide(imageView);
            renderFailed("" + error);
            return true;
        }
    };

    public InteractionAdPage(Context context, DMAdConfig config) {
        // Scene 50001 is set on both the page and the tracker; the page value is later used to
        // look up the interaction config.
        super(context, config);
        this.scene = 50001;
        adTracker.setScene(50001);
    }

    /**
     * 广告业务加载
     *
     * @param debug          是否为debug input
     * @param rendererClient 广告展示日志钩子 input
     * @param renderCallback 广告业务渲染回调 input
     */
    public void loadAd(boolean debug, AdReporter rendererClient, LoadCallback renderCallback) {
        // Stored before the request so the asynchronous callbacks below can use the reporter and
        // the render callback.
        this.isTest = debug;
        this.logReporter = rendererClient;
        this.renderCallback = renderCallback;

        DMAdsApi.RTBAdsRequest.Impression impression = AdRequestFactory.buildInterstitialImpression(codeId, debug);
        // A request failure only reaches the caller through notifyFailure, which calls
        // renderCallback.onLoadFailed.
        requestAd(context, impression, config.getRequestId(), new Callback2() {
            @Override
            public void onFailed(int code, String message) {
                notifyFailure(message);
            }

            @Override
            public void onSuccess() {
                try {
                    startTime = BaseAd.now();
                    if (adTracker != null) {
                        adTracker.setRequestTime(startTime);
                    }
                    // Every successful load gets a new id, so entries in the static maps from
                    // earlier loads or other instances never affect this one.
                    sessionId = ViewUtils.newRequestId();
                    Logger.info("云帆->插屏->广告请求成功的时间: " + startTime + " ms,responseId : " + sessionId);

                    // Both maps must be seeded here, because canReport and the impression listener
                    // require containsKey. Without these entries no click would be reported and no
                    // impression would fire.
                    getRenderedMap().put(sessionId, false);
                    getClickedMap().put(sessionId, false);

                    // This handle is what the caller drives. Each of its methods delegates back
                    // into this page and reads the page's current fields.
                    renderListener = new StubTemplateAd() {

                        @Override
                        public DMAdInfo getDMAdInfo() {
                            return toAdInfo();
                        }

                        @Override
                        public void showInteractionAd(Activity activity) {
                            try {
                                // rootView only exists after startRender has run renderAd, so
                                // calling show before render only logs a warning.
                                if (rootView != null) {
                                    if (OpenUtils.checkActivity(activity)) {
                                        Logger.info("云帆->插屏->广告开始显示");
                                        // Dialog work runs on the UI thread. An existing dialog is
                                        // reused and a second show while visible is ignored.
                                        // rootView is detached from any earlier parent before
                                        // setContent, because an Android view can only have one
                                        // parent.
                                        activity.runOnUiThread(() -> {
                                            if (dialog == null) {
                                                dialog = new FullScreenDialog(activity);
                                            } else if (dialog.isShowing()) {
                                                Logger.warn("云帆->插屏->已经显示了,重复显示无效");
                                                return;
                                            }
                                            if (!dialog.isShowing()) {
                                                ViewUtils.removeFromParent(rootView);
                                                dialog.show();
                                                dialog.setContent(rootView);
                                            }
                                        });
                                    } else {
                                        Logger.warn("云帆->插屏->传入的Activity对象为空或已销毁,无法显示");
                                    }
                                } else {
                                    Logger.warn("云帆->插屏->广告页面创建失败,无法显示");
                                }
                            } catch (Throwable e) {
                                Logger.warn("" + e);
                            }
                        }

                        @Override
                        public void setTemplateAdListener(DMTemplateAd.AdInteractionListener adListener) {
                            adListener4 = adListener;
                        }

                        @Override
                        public void startRender() {
                            // renderAd inflates and touches views, so it must run on the main
                            // thread; off the main thread it is posted to the main handler. A null
                            // currentAd, for example after destroy, reports a render failure
                            // instead.
                            if (ThreadUtils2.isMainThread()) {
                                if (currentAd != null) {
                                    renderAd();
                                } else {
                                    renderFailed("广告内容为空，无法渲染");
                                }
                            } else {
                                getMainHandler().post(() -> {
                                    if (currentAd != null) {
                                        renderAd();
                                    } else {
                                        renderFailed("广告内容为空，无法渲染");
                                    }
                                });
                            }
                        }

                        @Override
                        public void biddingSuccess(long price) {
                            // Tracks event 8001 and sends the price to the ad's win notice URLs.
                            // With no ad, only a warning is logged.
                            trackEventSimple("bidding", 8001, "云帆->插屏->竞价成功->");
                            if (currentAd != null) {
                                BiddingReporter.reportWin(currentAd.getWinNoticeUrlList(), price, "");
                            } else {
                                Logger.warn("");
                            }
                        }

                        @Override
                        public void biddingFailed(long price, DMAdBiddingCode reason) {
                            // Tracks event 8002 and reports the loss, with the price and reason,
                            // to the ad's loss URL.
                            trackEventSimple("bidding", 8002, "云帆->插屏->竞价失败->");
                            if (currentAd != null) {
                                BiddingReporter.reportLoss(currentAd.getLnurl(), price, reason, "");
                            } else {
                                Logger.warn("");
                            }
                        }

                        @Override
                        public void reportBiddingResult(long price, DMAdBiddingCode reason) {
                            // Takes the same path as biddingFailed, tracking event 8002 and
                            // reporting a loss to the loss URL.
                            trackEventSimple("bidding", 8002, "");
                            if (currentAd != null) {
                                BiddingReporter.reportLoss(currentAd.getLnurl(), price, reason, "");
                            } else {
                                Logger.warn("");
                            }
                        }

                        @Override
                        public void resetState() {
                            // Only tracks event 8003; no page state is changed.
                            trackEventSimple("bidding", 8003, "");
                        }

                        @Override
                        public void destroy() {
                            destroyAd();
                        }
                    };
                    renderListener.setBidPrice(bidPrice);

                    // The interaction config, looked up by scene, DSP and code id, decides
                    // requestType. Types 1, 3 and 4 expose shake thresholds on the handle, and
                    // setupInteraction binds the shake sensor for types 1 and 3 and swipe for type
                    // 2.
                    interactionConfig = AdClickHelper.getInteractionConfig(scene, dspId, codeId, "");
                    requestType = interactionConfig.getInteractionType();
                    if (requestType == 1 || requestType == 3 || requestType == 4) {
                        int sensitive = interactionConfig.getShakeMode();
                        // Mode 2 uses the base class's shake info, mode 1 derives a minimum
                        // acceleration from the sensitivity, and any other mode leaves the handle
                        // without shake info.
                        if (sensitive == 2) {
                            renderListener.setShakeInfo(getShakeInfo());
                        } else if (sensitive == 1) {
                            float shakeSpeed = calcShakeSpeed(interactionConfig.getShakeSensitivity());
                            Logger.info("云帆->插屏->触发摇一摇的最低加速度: " + shakeSpeed);
                            renderListener.setShakeInfo(new ShakeInfo(shakeSpeed, getShakeDistance()));
                        }
                    } else {
                        Logger.warn("云帆->插屏->未开启摇动功能,不回传加速度相关内容");
                    }
                    // Any exception in this block, including one thrown by onLoadSuccess itself,
                    // is turned into a load failure by the catch below.
                    if (InteractionAdPage.this.renderCallback != null) {
                        InteractionAdPage.this.renderCallback.onLoadSuccess(renderListener, adTracker);
                    }
                } catch (Throwable e) {
                    notifyFailure("请求成功后数据处理异常: " + e);
                }
            }
        });
    }

    /**
     * 广告渲染页面资源
     */
    public final void renderAd() {
        try {
            Logger.info("云帆->插屏->开始渲染");
            trackEventSimple("impression", 3007, "云帆->插屏->开始渲染->");
            // Views are inflated first because setupInteraction and renderImage both use the
            // fields it fills. Interactions are bound before the image starts loading.
            inflateViews();
            setupInteraction();
            // An image creative needs imageUrl. A video uses its cover image when present, and
            // otherwise a frame taken from the video URL. Any other creative type fails the
            // render.
            if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                if (TextUtils.isEmpty(imageUrl)) {
                    renderFailed("图片素材为空");
                    return;
                }
                renderImage(imageUrl, false);
            } else if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                if (!TextUtils.isEmpty(videoCover)) {
                    renderImage(videoCover, false);
                } else {
                    renderImage(videoUrl, true);
                }
            } else {
                renderFailed("广告类型暂不支持");
                return;
            }
            // Runs after image loading has started; it fills the shake hint text from the ad words
            // according to requestType.
            AdClickHelper.showShakeText(material.getAdWords(), requestType, shakeText, "");
        } catch (Throwable e) {
            renderFailed("" + e);
        }
    }

    /**
     * 渲染图片控件
     *
     * @param url     url input
     * @param isVideo isVideo input
     */
    public final void renderImage(String url, boolean isVideo) {
        try {
            // ratio is the long side over the short side for the current orientation, so it is at
            // least 1 on both orientations.
            float width = OpenUtils.getScreenWidth(context);
            float height = OpenUtils.getScreenHeight(context);
            float ratio;
            if (OpenUtils.isVertical(context)) {
                ratio = height / width;
            } else {
                ratio = width / height;
            }
            Logger.info("云帆->插屏->屏幕 Width = " + width + " , Height = " + height + "" + ratio);
            // Tall portrait screens get a 3/4-width 9:16 image; for example, 1080x2340 gives ratio
            // 2.17, iw 810 and ih 1440. Every other case uses 3/4 of the height; for example,
            // landscape 2340x1080 gives height 810 and width 455.625, and portrait 1080x1440
            // (ratio 1.33) gives height 1080 and width 607.5.
            if (ratio >= 1.4f && OpenUtils.isVertical(context)) {
                float iw = width / 4 * 3;
                float ih = iw * (1.7777778f);
                width = iw;
                height = ih;
            } else {
                height = height / 4 * 3;
                width = height * 0.5625f;
            }
            Logger.info("云帆->插屏->图片展示 width = " + width + "" + height);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The cast truncates, so 455.625 becomes 455 pixels.
            layoutParams.width = (int) width;
            layoutParams.height = (int) height;
            imageView.setLayoutParams(layoutParams);

            if (isVideo) {
                // A video with no cover shows a frame extracted from the video URL. Either loader
                // reports back through imageLoadListener.
                ImageLoader.loadVideoFrame(context, url, imageView, imageLoadListener);
            } else {
                ImageLoader.loadImage(context, url, imageView, 15, imageLoadListener);
            }
            // Tracked as soon as loading has started; the actual success or failure arrives later
            // through imageLoadListener.
            trackEventSimple("impression", 3008, "云帆->插屏->渲染成功->");
        } catch (Throwable e) {
            renderFailed("" + e);
        }
    }

    /**
     * 设置页面控件的点击事件
     */
    public final void setupInteraction() {
        try {
            // A new AdClick for each render; every touch handler below writes its coordinates into
            // this shared object before reporting.
            adClick = new AdClick();
            // 每次页面唤起,初始化广告最大点击次数
            maxShakeCount = interactionConfig.getMaxShakeCount();

            // The rain layer is looked up only when rain is enabled, and the pool is prepared
            // early with the application context so the rain can start at exposure.
            redPacketRainOn = interactionConfig.isRedPacketRainEnabled();
            // 开启红包雨
            if (redPacketRainOn) {
                redPacketRainLayout = rootView.findViewById(R.id.dm_ads_interaction_red_packet_rain);
                // 提前初始化红包对象
                RedPacketRain.getInstance().initPool(context.getApplicationContext());
            } else {
                Logger.warn("云帆->插屏->红包雨功能关闭");
            }

            // The jump type is passed unchanged to every dispatchAdClick call.
            launchOptimization = interactionConfig.getJumpType();
            ImageLoader.loadShakeIcon(context, shakeImage, requestType);

            int sensitive = interactionConfig.getShakeSensitivity();
            // The shake sensor is only created for types 1 and 3 with a positive sensitivity. Type
            // 2 binds swipe only. Everything else hides the shake hint and keeps a plain tap on
            // the page.
            if ((requestType == 1 || requestType == 3) && sensitive > 0) {
                // Each shake resets the shared click data, records slide distance 2 and the x/y/z
                // values, and then goes through handleClick as a shake-origin click.
                shakeSensor = new ShakeListener(context, rootView, sensitive, "", (x, y, z) -> {
                    try {
                        shakeCount++;
                        adClick.reset();
                        adClick.setSlideDistance(2);
                        adClick.setClickX(x);
                        adClick.setClickY(y);
                        adClick.setClickZ(z);
                        handleClick(true, false, "摇一摇或双向摇动");
                        // 达到最大摇动次数后注销摇一摇和焦点监听
                        if (maxShakeCount > 0 && shakeCount >= maxShakeCount) {
                            Logger.warn("云帆->插屏->摇动已到最大次数限制,注销摇一摇和焦点监听功能");
                            cancelShake();
                            if (rootView != null && focusListener != null) {
                                rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
                                focusListener = null;
                            }
                        }
                    } catch (Throwable e) {
                        Logger.warn("云帆->插屏->触发双向摇动或摇一摇功能处理异常: " + e);
                    }
                });
                // 注册焦点回调函数
                if (rootView != null) {
                    // The focus listener pauses the sensor when the window loses focus and
                    // restarts it when focus returns. The null check makes a pending call a no-op
                    // once the field has been cleared by the shake limit or closeAd.
                    focusListener = hasFocus -> {
                        try {
                            if (focusListener == null) {
                                return;
                            }
                            Logger.info("云帆->插屏->======页面焦点发生变化====== " + hasFocus);
                            if (hasFocus) {
                                startShake();
                            } else {
                                stopShake();
                            }
                        } catch (Throwable e) {
                            Logger.warn("云帆->插屏->广告监测焦点出现异常 : " + e);
                        }
                    };
                    rootView.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
                }
                // A tap on the shake hint passes loaded=true, so handleClick treats it like a
                // shake. A tap elsewhere on the page is an ordinary click.
                bindTouchListener(shakeParent, true, false);
                bindTouchListener(rootLayout, false, false);
            } else if (requestType == 2) {
                bindSwipeListener(rootLayout);
            } else {
                Logger.warn("云帆->插屏->关闭交互功能");
                ViewUtils.hide(shakeParent);
                bindTouchListener(rootLayout, false, false);
            }
            // Fires on layout passes until rootView is visible and this session is not yet marked
            // rendered. It then marks the session, unregisters itself, and runs the exposure
            // steps, so they run at most once per load. If destroyAd has already removed the
            // session key, nothing fires.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        if (ViewUtils.isVisible(rootView, "")) {
                            if (getRenderedMap() != null
                                    && getRenderedMap().containsKey(sessionId)
                                    && !(Boolean) getRenderedMap().get(sessionId)
                            ) {
                                getRenderedMap().put(sessionId, true);
                                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                trackEventSimple("impression", 3013, "云帆->插屏->曝光开始->");
                                // The sensor only starts once the page is actually exposed, so
                                // shakes before display are not counted.
                                startShake();
                                if (adListener4 != null) {
                                    adListener4.onAdShow();
                                }
                                // 开启红包雨逻辑
                                if (redPacketRainOn) {
                                    // A tap on the rain layer passes penetrate=true, which
                                    // releases the rain before the click is handled.
                                    bindTouchListener(redPacketRainLayout, false, true);
                                    RedPacketRain.getInstance().start2(context, redPacketRainLayout);
                                    // The timer's onFinish releases the rain when its 8000
                                    // countdown ends. Its per-tick callback does nothing.
                                    downTimer = new TickTimer(8000) {
                                        @Override
                                        public void onFinish() {
                                            releaseRedPacketRain();
                                        }

                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }
                                    };
                                    downTimer.start();
                                }
                                // The displayed view size is recorded into the click data before
                                // the impression report.
                                DeeplinkClickHandler.recordDisplaySize(context, rootView, adClick, "");
                                reportImpression("云帆->插屏->曝光成功->");
                            }
                        }
                    } catch (Throwable e) {
                        Logger.warn("云帆->插屏->页面曝光出现异常 : " + e);
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        trackEventSimple("impression", 3015, "云帆->插屏->曝光失败->");
                    }
                }
            });
            // With the misclick guard off, lifting a finger on the close button only tracks event
            // 4003 and closes the page. With the guard on, the close button acts as an ad click:
            // the touch is recorded and reported, loaded is set, and handleClick runs. An
            // exception closes the page, and every event is consumed.
            closeView.setOnTouchListener((v, event) -> {
                try {
                    // 开启防误触检测
                    int action = event.getAction();
                    if (!AdClickHelper.isMisclickGuardOn(loaded, interactionConfig, screenOrientation, "")) {
                        if (action == MotionEvent.ACTION_UP) {
                            trackEventSimple("click", 4003, "");
                            closeAd();
                            return true;
                        }
                    } else {
                        // 开始记录用户手指的点击动作
                        if (action == MotionEvent.ACTION_DOWN) {
                            if (canReport()) {
                                // 手指按下动作，记录点击数据初始化
                                DeeplinkClickHandler.recordTouchDown(context, adClick, event);
                            }
                            return true;
                        } else if (action == MotionEvent.ACTION_UP) {
                            if (canReport()) {
                                // 手指抬起动作，点击关闭按钮标记
                                DeeplinkClickHandler.reportClickDefault(context, adClick, event, currentAd, "");
                            }
                            // loaded is a base-class field that is passed into the guard check, so
                            // every later touch on the close button sees true here.
                            loaded = true;
                            handleClick(false, false, "");
                            return true;
                        }
                    }
                } catch (Throwable e) {
                    Logger.warn("" + e);
                    closeAd();
                }
                return true;
            });
        } catch (Throwable e) {
            Logger.warn("云帆->插屏->点击事件初始化异常 : " + e);
        }
    }

    /**
     * 绑定页面点击事件
     *
     * @param renderListener renderListener input
     * @param loaded         loaded input
     * @param penetrate      是否穿透(红包雨相关点击事件) input
     */
    public final void bindTouchListener(View renderListener, boolean loaded, boolean penetrate) {
        if (renderListener != null) {
            // The parameter is the view to bind and shadows the field of the same name. Returning
            // true on ACTION_DOWN keeps the view receiving the gesture. On ACTION_UP the click is
            // reported only while canReport holds, but handleClick always runs, so every tap still
            // dispatches. Other actions return false.
            renderListener.setOnTouchListener((v, event) -> {
                try {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        if (canReport()) {
                            // 手指按下动作，记录点击数据初始化
                            DeeplinkClickHandler.recordTouchDown(context, adClick, event);
                        }
                        return true;
                    } else if (action == MotionEvent.ACTION_UP) {
                        if (canReport()) {
                            // 手指抬起动作，上报点击数据
                            DeeplinkClickHandler.reportClickDefault(context, adClick, event, currentAd, "");
                        }
                        if (penetrate) {
                            // 释放红包对象
                            releaseRedPacketRain();
                        }
                        handleClick(false, loaded, "");
                        return true;
                    }
                } catch (Throwable e) {
                    Logger.warn("云帆->插屏->处理页面点击事件异常: " + e);
                }
                return false;
            });
        }
    }

    /**
     * 绑定页面点击事件
     *
     * @param renderListener renderListener input
     */
    public final void bindSwipeListener(View renderListener) {
        if (renderListener != null) {
            // The swipe callback gets the start and end events, records the start as the
            // touch-down, and reports the end as a slide click. Like handleClick, reporting
            // happens only once per session, while closing and dispatch happen on every swipe.
            renderListener.setOnTouchListener(new SlideTouchListener(context, "", (e1, e2) -> {
                try {
                    Logger.warn("云帆->插屏->触发划一划,判断是否需要回调,responseId = " + sessionId + " -> " + (clickedMap != null ? clickedMap.toString() : ""));
                    if (canReport()) {
                        clickedMap.put(sessionId, true);
                        // 手指按下动作，记录点击数据初始化
                        DeeplinkClickHandler.recordTouchDown(context, adClick, e1);
                        // 手指抬起动作，上报划动点击数据
                        DeeplinkClickHandler.reportSlideClick(context, adClick, e2, currentAd, true, "");
                        if (adListener4 != null) {
                            adListener4.onAdClick();
                        }
                        trackEventSimple("click", 4001, "云帆->插屏->上报广告点击->");
                    }
                    if (config != null && config.isInteractionAdClickCloseDialog()) {
                        closeAd();
                    }
                    DeeplinkClickHandler.dispatchAdClick(context, currentAd, launchOptimization, false, downloadListener, deeplinkListener);
                } catch (Throwable e) {
                    Logger.warn("云帆->插屏->触发划一划功能处理异常: " + e);
                }
            }));
        }
    }

    /**
     * 触发点击事件
     *
     * @param loaded  loaded input
     * @param vertical vertical input
     * @param type    点击位置 input
     */
    public final void handleClick(boolean loaded, boolean vertical, String type) {
        // loaded=true marks a shake-origin click, from the sensor or the shake hint. If
        // reportable, the session is marked clicked. An ordinary click then calls onAdClick. A
        // shake calls onAdClick and reports a shake click only when shake jump is enabled, and
        // otherwise reports the shake as ignored. Closing and dispatch then run whether or not
        // anything was reported; for example, a second tap in the same load skips the reporting
        // branch but still opens the ad.
        try {
            Logger.warn("云帆->插屏->触发" + type + ",判断是否需要回调,responseId = " + sessionId + " -> " + (clickedMap != null ? clickedMap.toString() : ""));
            if (canReport()) {
                clickedMap.put(sessionId, true);
                if (!loaded) {
                    if (adListener4 != null) {
                        adListener4.onAdClick();
                    }
                } else {
                    if (AdClickHelper.isShakeJumpEnabled(interactionConfig, "")) {
                        if (adListener4 != null) {
                            adListener4.onAdClick();
                            BiddingReporter.reportShakeClick(currentAd, adClick, "");
                        }
                    } else {
                        BiddingReporter.reportShakeIgnored(currentAd, adClick, "");
                    }
                }
                trackEventSimple("click", 4001, "云帆->插屏->上报广告点击->");
            }
            if (config != null && config.isInteractionAdClickCloseDialog()) {
                closeAd();
            }
            DeeplinkClickHandler.dispatchAdClick(context, currentAd, launchOptimization, vertical, downloadListener, deeplinkListener);
        } catch (Throwable e) {
            Logger.warn("" + type + "点击事件处理异常: " + e);
        }
    }

    /**
     * 页面关闭
     */
    public final void closeAd() {
        try {
            // The cleanup is posted to the SDK handler. The focus listener is removed first so the
            // focus change caused by dismissing the dialog cannot restart the sensor. The dialog
            // is cleared so a later show builds a new one, and then the sensor and rain are
            // released.
            SdkRuntime.getHandler().post(() -> {
                try {
                    if (rootView != null && focusListener != null) {
                        rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
                        focusListener = null;
                    }
                    if (adListener4 != null) {
                        adListener4.onAdClose();
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    cancelShake();
                    releaseRedPacketRain();
                } catch (Throwable e) {
                    Logger.warn("云帆->插屏->关闭页面出现异常: " + e);
                }
            });
        } catch (Throwable e) {
            Logger.warn("云帆->插屏->页面关闭,线程切换出现异常");
        }
    }

    /**
     * 释放红包雨对象
     */
    public final void releaseRedPacketRain() {
        try {
            // 调用监听类，红包雨停止掉落
            if (redPacketRainOn) {
                if (downTimer != null) {
                    downTimer.stop();
                    downTimer = null;
                }
                RedPacketRain.getInstance().removeCallbacksAndMessages(null);
                RedPacketRain.getInstance().destroy(redPacketRainLayout);
                redPacketRainLayout = null;
            }
        } catch (Throwable e) {
            ViewUtils.hide(redPacketRainLayout);
            Logger.warn("" + e);
        }
    }

    /**
     * 页面获得焦点时, 开启摇一摇功能
     */
    public final void startShake() {
        // Only types 1 and 3 ever create a sensor. Once cancelShake has cleared it, this and
        // stopShake do nothing.
        if (shakeSensor != null && (requestType == 1 || requestType == 3)) {
            shakeSensor.start();
        }
    }

    /**
     * 页面失去焦点的时候, 取消摇一摇功能
     */
    public final void stopShake() {
        if (shakeSensor != null) {
            // pause keeps the sensor so a later focus gain can restart it, unlike cancelShake,
            // which stops and drops it.
            shakeSensor.pause();
        }
    }

    /**
     * 销毁摇动监听
     */
    public final void cancelShake() {
        if (shakeSensor != null) {
            shakeSensor.stop();
            shakeSensor = null;
        }
    }

    public final void inflateViews() {
        try {
            // Inflated without a parent; the dialog attaches it later. If inflation throws, the
            // fields stay null, and the later steps fail inside their own catch blocks, with
            // renderImage reporting a render failure.
            rootView = LayoutInflater.from(context).inflate(R.layout.dm_ads_interaction, null);
            rootLayout = rootView.findViewById(R.id.dm_ads_interaction_layout);
            imageView = rootView.findViewById(R.id.dm_ads_interaction_img);
            closeView = rootView.findViewById(R.id.dm_ads_interaction_close);
            shakeParent = rootView.findViewById(R.id.dm_ads_interaction_shake_parent);
            shakeImage = rootView.findViewById(R.id.dm_ads_interaction_shake_image);
            shakeText = rootView.findViewById(R.id.dm_ads_interaction_shake_text);
        } catch (Throwable e) {
            Logger.warn("" + e);
        }
    }

    /**
     * Used for load-stage failures, which go to renderCallback. Render-stage failures use
     * renderFailed, which goes to the template listener with code -6001 and tracks event 3009.
     */
    public final void notifyFailure(String msg) {
        Logger.error("" + msg);
        if (renderCallback != null) {
            renderCallback.onLoadFailed(msg);
        }
    }

    public final void renderFailed(String msg) {
        Logger.warn("" + msg);
        if (adListener4 != null) {
            ErrorCodes.getErrorCode();
            adListener4.onRenderFail(-6001, msg);
        }
        trackEventSimple("impression", 3009, "云帆->插屏->渲染失败->");
    }

    public final boolean canReport() {
        // True only while this load's session is seeded and not yet clicked; once destroyAd
        // removes the key it stays false. The unboxing cannot hit null because containsKey is
        // checked first and ConcurrentHashMap stores no null values.
        return clickedMap != null && clickedMap.containsKey(sessionId) && !clickedMap.get(sessionId);
    }

    /**
     * 页面销毁
     */
    public void destroyAd() {
        try {
            Logger.warn("云帆->插屏->开始执行页面销毁");
            // Removing the session keys keeps the static maps from growing across loads. After
            // this, startRender fails because currentAd is null, and showInteractionAd only warns
            // because rootView is null.
            cancelShake();
            if (!TextUtils.isEmpty(sessionId)) {
                if (clickedMap != null) {
                    clickedMap.remove(sessionId);
                }
                if (renderedMap != null) {
                    renderedMap.remove(sessionId);
                }
                sessionId = "";
            }
            config = null;
            currentAd = null;
            adClick = null;
            adListener4 = null;
            rootView = null;
            startTime = 0;
            ImageLoader.clear(context);
        } catch (Throwable e) {
            Logger.warn("云帆->插屏->页面销毁异常: " + e);
        }
    }

    /**
     * Returns raw Map types, which is why the impression listener has to cast the looked-up value
     * to Boolean.
     */
    public static Map getRenderedMap() {
        return renderedMap;
    }

    public static Map getClickedMap() {
        return clickedMap;
    }

    @Override
    public String getLogPrefix() {
        return "";
    }
}
