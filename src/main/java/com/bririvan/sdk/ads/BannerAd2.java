/*
 * Builds, renders and tracks a single-image banner ad on top of BaseAd's request flow. loadAd
 * sends the banner impression; on success it creates a session id, seeds the two static state
 * maps, and gives the caller a template controller. The controller's startRender then drives
 * render on the main thread: inflate views, bind listeners, size the image and load it. The
 * session id keys the shared maps, so exposure and click reporting happen at most once per session
 * across all instances until destroyPage removes the entries and releases views and listeners.
 */
package com.bririvan.sdk.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.callback.Callback2;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.deeplink.AdClickHelper;
import com.bririvan.sdk.deeplink.DeeplinkClickHandler;
import com.bririvan.sdk.device.DebouncedClickListener;
import com.bririvan.sdk.device.ImageLoader;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ThreadUtils2;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.incentive.AdRequestFactory;
import com.bririvan.sdk.incentive.BiddingReporter;
import com.bririvan.sdk.model.AdClick;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.templatead.StubTemplateAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BannerAd2 extends BaseAd {
    /**
     * Shared by every banner instance and keyed by sessionId; false until the first visible layout
     * pass, and a missing key blocks exposure handling entirely.
     */
    public static Map<String, Boolean> renderedStates = new ConcurrentHashMap<>();// 渲染状态
    /**
     * Shared per-session flag that isClickable reads; it turns true on the first reported click,
     * so later taps skip click reporting.
     */
    public static Map<String, Boolean> clickStates = new ConcurrentHashMap<>();// 点击状态

    /**
     * Makes destroyPage run its cleanup only once, however many paths call it.
     */
    public boolean destroyed = false;
    public View adView;// 页面布局根节点
    public FrameLayout adContainer;// 横幅根节点
    public ImageView adImage; //图片
    public ImageView closeButton;//关闭按钮

    /**
     * Filled only through the controller's setTemplateAdListener; while it is null, render
     * results, exposure and clicks are only logged.
     */
    public DMTemplateAd.AdListener adListener2;// 广告事件监听器
    public DMTemplateAd.DislikeAdListener dislikeListener; // 不喜欢监听器
    public LoadCallback loadCallback;// 回调监听器
    public StubTemplateAd templateController;// 模版广告控制器

    /**
     * The same scene value goes to both the base class and the tracker; bindListeners later passes
     * it to AdClickHelper.getInteractionConfig.
     */
    public BannerAd2(Context context, DMAdConfig config) {
        super(context, config);
        scene = 40001;
        adTracker.setScene(40001);
    }

    @Override
    public String getLogPrefix() {
        return "Acme->Banner->";
    }

    /**
     * Stores the callback before the request so that both the failure path and the success path
     * can reach it through notifyLoadError or onLoadSuccess.
     */
    public void loadAd(boolean isTest, AdReporter adReport, LoadCallback loadCallback) {
        this.isTest = isTest;
        this.logReporter = adReport;
        this.loadCallback = loadCallback;

        //构建广告请求参数
        DMAdsApi.RTBAdsRequest.Impression impression = AdRequestFactory.buildBannerImpression(codeId, isTest);
        // requestAd is inherited; this instance only reacts to its outcome and does not render
        // here, since rendering waits for the caller's startRender.
        requestAd(context, impression, config.getRequestId(), new Callback2() {
            @Override
            public void onFailed(int code, String msg) {
                notifyLoadError(msg);
            }

            @Override
            public void onSuccess() {
                try {
                    // The request time is taken only after a successful response, so it marks when
                    // the response was handled, not when it was sent.
                    startTime = now();
                    if (adTracker != null) {
                        adTracker.setRequestTime(startTime);
                    }
                    // A fresh id per successful load, so two loads on the same instance do not
                    // share click or exposure state.
                    sessionId = ViewUtils.newRequestId();
                    Logger.info("Acme->Banner->" + "广告请求成功的时间: " + startTime + " ms,responseId : " + sessionId);

                    //组装初始状态
                    renderedStates.put(sessionId, false);
                    clickStates.put(sessionId, false);

                    //设置页面控制器属性
                    templateController = new StubTemplateAd() {
                        @Override
                        public void setTemplateAdListener(DMTemplateAd.AdListener adListener) {
                            adListener2 = adListener;
                        }

                        @Override
                        public DMAdInfo getDMAdInfo() {
                            return toAdInfo();
                        }

                        @Override
                        public void startRender() {
                            // Views must be built on the main thread, so calls from other threads
                            // are posted to the main handler; in both branches currentAd is
                            // checked first, and a null ad is reported as a render failure.
                            if (ThreadUtils2.isMainThread()) {
                                if (currentAd != null) {
                                    render();
                                } else {
                                    showRenderError("广告内容为空，无法渲染");
                                }
                            } else {
                                getMainHandler().post(() -> {
                                    if (currentAd != null) {
                                        render();
                                    } else {
                                        showRenderError("广告内容为空，无法渲染");
                                    }
                                });
                            }
                        }

                        @Override
                        public void biddingSuccess(long winPrice) {
                            // A win is reported to the win-notice URL list with the price supplied
                            // by the caller; without ad data the call is only logged.
                            if (currentAd != null) {
                                //上报竞胜结果价格
                                BiddingReporter.reportWin(currentAd.getWinNoticeUrlList(), winPrice, "Acme->Banner->");
                            } else {
                                Logger.error("Acme->Banner->" + "DMAdData对象为空,竞价成功无法上报");
                            }
                        }

                        @Override
                        public void biddingFailed(long clientWinPrice, DMAdBiddingCode code) {
                            // Reports the same loss as reportBiddingResult, using the ad's loss
                            // URL and the caller's price and code.
                            if (currentAd != null) {
                                //上报竞败结果价格
                                BiddingReporter.reportLoss(currentAd.getLnurl(), clientWinPrice, code, "Acme->Banner->");
                            } else {
                                Logger.error("Acme->Banner->" + "DMAdData对象为空,竞价失败无法上报");
                            }
                        }

                        @Override
                        public void reportBiddingResult(long clientWinPrice, DMAdBiddingCode code) {
                            if (currentAd != null) {
                                //上报竞败结果价格
                                BiddingReporter.reportLoss(currentAd.getLnurl(), clientWinPrice, code, "Acme->Banner->");
                            } else {
                                Logger.error("Acme->Banner->" + "DMAdData对象为空,竞价失败无法上报");
                            }
                        }

                        @Override
                        public void setDislikeAdListener(DMTemplateAd.DislikeAdListener dislikeListener) {
                            BannerAd2.this.dislikeListener = dislikeListener;
                        }

                        @Override
                        public void destroy() {
                            destroyPage();
                        }
                    };
                    // Copies the inherited bid price onto the controller before the caller
                    // receives it in onLoadSuccess.
                    templateController.setBidPrice(bidPrice);

                    //上报给外部 广告请求成功事件
                    if (BannerAd2.this.loadCallback != null) {
                        BannerAd2.this.loadCallback.onLoadSuccess(templateController, adTracker);
                    }
                } catch (Throwable e) {
                    // Any exception while building the controller is turned into a load failure,
                    // so the caller still gets a callback.
                    notifyLoadError("请求成功后数据处理异常: " + e);
                }
            }
        });
    }

    /**
     * 渲染广告view
     */
    public final void render() {
        try {
            Logger.info("Acme->Banner->" + "开始渲染");
            // initView must run before bindListeners, which attaches to adView, adContainer and
            // closeButton.
            initView();
            bindListeners();

            // Only image creatives render; any other creative type, or an image ad with no URL,
            // ends in onRenderFail.
            if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {//渲染图片
                if (TextUtils.isEmpty(imageUrl)) {
                    showRenderError("图片素材为空");
                } else {
                    renderImage(imageUrl);
                }
            } else {
                showRenderError("广告类型暂不支持");
            }
        } catch (Throwable e) {
            showRenderError("渲染异常: " + e);
        }
    }

    /**
     * 渲染图片
     */
    public final void renderImage(String imageUrl) {
        try {
            // Padding is subtracted so that the image plus the container's padding fills the
            // requested size.
            int verticalPadding = adContainer.getPaddingTop() + adContainer.getPaddingBottom();
            int horizontalPadding = adContainer.getPaddingLeft() + adContainer.getPaddingRight();
            Logger.info("动态设置图片宽度,总布局的左右间距 = " + OpenUtils.px2dip(context, horizontalPadding) + "dp" + ",上下间距 = " + OpenUtils.px2dip(context, verticalPadding) + "dp");

            ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
            float viewWidth = config.getViewWidth();
            float viewHeight = config.getViewHeight();
            //未传宽度时以屏幕宽度为准
            if(viewWidth > 0){
                layoutParams.width = OpenUtils.dp2px(context, viewWidth) - horizontalPadding;
            }else{
                layoutParams.width = OpenUtils.getScreenWidth(context) - horizontalPadding;
            }
            // With no positive height the image keeps the height from the inflated layout.
            if(viewHeight > 0){
                layoutParams.height = OpenUtils.dp2px(context, viewHeight) - verticalPadding;
            }
            adImage.setLayoutParams(layoutParams);

            // Cancels any pending load for the same URL before starting a new one.
            ImageLoader.cancelLoad(context, imageUrl);

            // The controller is marked ready and given the root view before the image is loaded,
            // so onRenderSuccess fires before the image finishes and does not depend on it.
            if (templateController != null) {
                templateController.setTemplateView(adView);
                templateController.setReady(true);
            }

            //通知外部广告渲染成功
            if (adListener2 != null) {
                adListener2.onRenderSuccess();
            }

            // Load success and failure are only logged here and do not change the render result
            // already reported.
            ImageLoader.loadImage(context, imageUrl, adImage, new ImageLoader.ImageLoadCallback() {
                @Override
                public boolean onSuccess() {
                    Logger.info("Acme->Banner->" + "图片加载成功");
                    return false;
                }

                @Override
                public boolean onError(String errorMsg) {
                    Logger.error("Acme->Banner->" + "图片加载失败: " + errorMsg);
                    return true;
                }
            });
        } catch (Throwable e) {
            showRenderError("图片加载异常: " + e);
        }
    }

    /**
     * 组装点击事件
     */
    public final void bindListeners() {
        try {
            //点击状态存储
            adClick = new AdClick();

            // The jump type read here is passed to handleAdClick on every touch release.
            launchOptimization = AdClickHelper.getInteractionConfig(scene, dspId, codeId, "Acme->Banner->").getJumpType();

            //曝光监听器
            adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        // Fires once per session: the flag flips to true and the listener removes
                        // itself, so later layout passes do not report exposure again.
                        if (ViewUtils.isVisible(adView, "Acme->Banner->") && renderedStates != null && renderedStates.containsKey(sessionId) && !renderedStates.get(sessionId)) {
                            renderedStates.put(sessionId, true);
                            adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            //传入宽高时动态设置根布局宽高
                            if (config != null) {
                                float viewWidth = config.getViewWidth();
                                float viewHeight = config.getViewHeight();
                                // The root view gets the full requested dp size, while renderImage
                                // gave the image that size minus the container padding.
                                if(viewWidth > 0 || viewHeight > 0){
                                    ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
                                    if(layoutParams != null){
                                        if(viewWidth > 0){
                                            layoutParams.width = OpenUtils.dp2px(context, viewWidth);
                                        }
                                        if(viewHeight > 0){
                                            layoutParams.height = OpenUtils.dp2px(context, viewHeight);
                                        }
                                        adView.setLayoutParams(layoutParams);
                                    }
                                }
                            }

                            //上报广告曝光
                            if (adListener2 != null) {
                                adListener2.onAdShow();
                            }

                            // The view's displayed size is recorded into adClick at exposure time,
                            // before any click is reported.
                            DeeplinkClickHandler.recordDisplaySize(context, adView, adClick, "Acme->Banner->");

                            //在子线程上报曝光
                            SdkRuntime.getWorkerExecutor().execute(()->BiddingReporter.reportExposure(currentAd, "Acme->Banner->"));
                        }
                    } catch (Throwable e) {
                        Logger.error("Acme->Banner->" + "页面曝光出现异常 : " + e);
                        adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            //广告容器 点击监听器
            adContainer.setOnTouchListener((v, event) -> {
                try {
                    switch (event.getAction()) {
                        // Returning true on ACTION_DOWN claims the gesture, so the container also
                        // receives the ACTION_UP that follows.
                        case MotionEvent.ACTION_DOWN:
                            if (isClickable()) { // 只在可点击状态下记录
                                DeeplinkClickHandler.recordTouchDown(context, adClick, event);
                            }
                            return true;
                        case MotionEvent.ACTION_UP:
                            Logger.error("Acme->Banner->" + "触发点击事件,判断是否需要回调,responseId = " + sessionId + " -> " + (clickStates != null ? clickStates.toString() : "集合为空"));
                            //广告点击
                            if (isClickable()) {
                                clickStates.put(sessionId, true);
                                DeeplinkClickHandler.reportClickDefault(context, adClick, event, currentAd, "Acme->Banner->");
                                if (adListener2 != null) {
                                    adListener2.onAdClick();
                                }
                            }

                            //处理广告点击
                            DeeplinkClickHandler.handleAdClick(context, currentAd, launchOptimization, false);
                            return true;
                    }
                } catch (Throwable e) {
                    Logger.error("Acme->Banner->" + "父容器触摸出现异常: " + e);
                }
                // Reached for other actions such as move or cancel, or after an exception, leaving
                // those events unconsumed.
                return false;
            });

            //点击关闭
            closeButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    try {
                        // When the config asks to skip the dislike dialog, the listener gets index
                        // 0 with a fixed message and the page is destroyed; event 101 is reported
                        // even if no dislike listener is set.
                        if (config != null && config.isCloseDislikeDialog()) {
                            if (dislikeListener != null) {
                                //通知模版监听器
                                dislikeListener.onItemClick(0, "不感兴趣");

                                //销毁页面
                                destroyPage();
                            }
                            //上报不感兴趣
                            BiddingReporter.reportEvent(currentAd, 101, "Acme->Banner->");
                        } else {
                            // Otherwise the dialog's callbacks are forwarded to the caller's
                            // dislike listener, and choosing an item also destroys the page.
                            DeeplinkClickHandler.showDislikeDialogForAd(context, currentAd, "Acme->Banner->", new DMTemplateAd.DislikeAdListener() {
                                @Override
                                public void onShow() {
                                    if (dislikeListener != null) {
                                        dislikeListener.onShow();
                                    }
                                }

                                @Override
                                public void onItemClick(int index, String message) {
                                    if (dislikeListener != null) {
                                        dislikeListener.onItemClick(index, message);

                                        //销毁页面
                                        destroyPage();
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
                    } catch (Throwable e) {
                        Logger.error("Acme->Banner->" + "关闭按钮点击事件处理异常: " + e);
                    }
                }
            });
        } catch (Throwable e) {
            Logger.error("Acme->Banner->" + "点击事件出现异常 : " + e);
        }
    }

    /**
     * 初始化视图
     */
    public final void initView() {
        try {
            // Inflated without a parent; the root only reaches the screen through the controller's
            // setTemplateView in renderImage.
            adView = LayoutInflater.from(context).inflate(R.layout.dm_ads_banner, null);
            adContainer = (FrameLayout) adView.findViewById(R.id.dm_ads_banner_layout);
            adImage = (ImageView) adView.findViewById(R.id.dm_ads_banner_img);
            closeButton = (ImageView) adView.findViewById(R.id.dm_ads_banner_close);
        } catch (Throwable e) {
            Logger.error("Acme->Banner->" + "页面initView()异常: " + e);
        }
    }

    /**
     * 通知加载错误
     */
    public final void notifyLoadError(String errorMsg) {
        // Both request failures and exceptions while handling the response end here.
        Logger.warn("Acme->Banner->" + errorMsg);
        if (loadCallback != null) {
            loadCallback.onLoadFailed(errorMsg);
        }
    }

    /**
     * 通知渲染错误
     */
    public final void showRenderError(String errorMsg) {
        Logger.error("Acme->Banner->" + errorMsg);
        if (adListener2 != null) {
            ErrorCodes.getErrorCode();
            // Every render failure reaches the listener with the same code and differs only in its
            // message.
            adListener2.onRenderFail(-6001, errorMsg);
        }
    }

    /**
     * 是否可以点击
     */
    public final boolean isClickable() {
        // True only while the session's entry exists and is still false, so after a click or after
        // destroyPage it returns false.
        return clickStates != null && clickStates.containsKey(sessionId) && !clickStates.get(sessionId);
    }

    /**
     * 销毁页面
     */
    public void destroyPage() {
        try {
            // Set before any cleanup, so a second call returns at once even if the first one threw
            // partway.
            if (destroyed) return;
            destroyed = true;
            Logger.error("Acme->Banner->" + "开始执行页面销毁");

            //清除响应id状态
            if (!TextUtils.isEmpty(sessionId)) {
                // Removing the entries keeps the static maps from growing with every session and
                // turns off exposure and click handling for this one.
                if (clickStates != null) {
                    clickStates.remove(sessionId);
                }
                if (renderedStates != null) {
                    renderedStates.remove(sessionId);
                }

                //清除当前id
                sessionId = "";
            }

            //清除点击控件
            adView = null;

            //清除配置参数和点击事件
            config = null;
            adClick = null;

            //清除监听器
            adListener2 = null;
            dislikeListener = null;

            //清除时间
            startTime = 0L;

            //取消所有图片加载请求
            ImageLoader.cancelAll(context);
        } catch (Throwable e) {
            Logger.error("Acme->Banner->" + "页面销毁异常: " + e);
        }
    }
}
