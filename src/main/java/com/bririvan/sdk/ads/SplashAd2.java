/*
 * Requests one splash ad over RTB, wraps the response in an anonymous StubTemplateAd renderer and
 * hands it to the caller's RenderCallback, then builds and runs the splash page when the caller
 * asks for rendering and display. Rendering inflates the layout, picks an interaction (shake,
 * double shake, slide or plain click) from the interaction config, and loads the image or video
 * frame whose callback reports render success or failure. Exposure is detected on the first
 * visible global layout, which starts the countdown and shake sensor and may show a matched push
 * notice. Two static maps keyed by sessionId keep exposure and the first click to once per
 * response. Callers are expected to go loadAd, then startRender, then showSplashAd, then destroy.
 */
package com.bririvan.sdk.ads;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.callback.Callback2;
import com.bririvan.sdk.callback.ErrorCallback;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.download.DownloadListener;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.deeplink.AdClickHelper;
import com.bririvan.sdk.deeplink.DeeplinkClickHandler;
import com.bririvan.sdk.deeplink.DoubleShakeDetector;
import com.bririvan.sdk.deeplink.ShakeListener;
import com.bririvan.sdk.deeplink.SlideTouchListener;
import com.bririvan.sdk.device.ImageLoader;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.TickTimer;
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
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.templatead.StubTemplateAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述: 开屏广告业务处理类
 *
 * 核心功能:
 *
 * 1. 使用 {@link AdRequestFactory#buildSplashImpression} 构建开屏请求
 * 2. 请求成功后创建 {@link StubTemplateAd}，并通过 {@link RenderCallback#onAdLoaded} 返回给调用方
 * 3. 渲染时通过 {@link #setupLayout()} 配置交互（摇一摇、双向摇动、划一划、点击）
 * 4. 调用方通过 {@link StubTemplateAd#showSplashAd} 触发广告展示，事件通过 {@link DMTemplateAd.SplashAdListener} 回调
 * 5. 负责倒计时、曝光、点击及推送广告的展示与上报
 */
public class SplashAd2 extends BaseAd {

    /**
     * 曝光状态追踪
     * key 为 responseId
     */
    public static Map<String, Boolean> loadedResponses = new ConcurrentHashMap<>();

    /**
     * 点击状态追踪
     * key 为 responseId
     */
    public static Map<String, Boolean> clickedResponses = new ConcurrentHashMap<>();

    /**
     * 回调
     */
    public RenderCallback renderCallback;

    /**
     * 事件监听
     */
    public DMTemplateAd.SplashAdListener splashListener;

    /**
     * 广告渲染器封装
     */
    public StubTemplateAd renderer;

    /**
     * 根视图
     */
    public View splashView;

    /**
     * 广告素材图片
     */
    public ImageView splashImage;

    /**
     * 跳过按钮
     */
    public TextView skipView;

    /**
     * 摇动交互区域
     */
    public LinearLayout shakeParent;

    /**
     * 晃动图标
     */
    public ImageView shakeImage;

    /**
     * 晃动文案
     */
    public TextView shakeText;

    /**
     * 点击区域
     */
    public LinearLayout clickParent;

    /**
     * 点击区域文案
     */
    public TextView clickText;

    /**
     * 页面焦点变更监听
     */
    public ViewTreeObserver.OnWindowFocusChangeListener focusListener;

    /**
     * 倒计时
     */
    public TickTimer countDownTimer;

    /**
     * 备用倒计时器,防止上面的倒计时器创建失败
     */
    public CountDownTimer fallbackTimer;

    /**
     * 是否匹配到推送广告
     */
    public boolean clicked;

    /**
     * 素材图片加载回调
     */
    public ImageLoader.ImageLoadCallback imageLoadCallback = new ImageLoader.ImageLoadCallback() {
        // Runs when the creative image or video frame has loaded, which is the point where
        // rendering counts as finished: the renderer is marked ready, the caller gets
        // onRenderSuccess with an empty message, and event 3008 is tracked. The boolean returned
        // goes back to ImageLoader; this branch returns false while onError below returns true.
        @Override
        public boolean onSuccess() {
            try {
                Logger.info("聚星->开屏->图片加载成功");

                // 标记渲染器已准备好
                if (renderer != null) {
                    renderer.setReady(true);
                }

                // 通知渲染成功
                if (renderCallback != null) {
                    renderCallback.onRenderSuccess(renderer, "");
                }

                // 上报日志，图片加载成功
                trackEventSimple("impression", 3008, "聚星->开屏->渲染成功->");
            } catch (Throwable e) {
                Logger.error("聚星->开屏->渲染成功出现异常: " + e);
                // This onError is the callback's own onError(String), so a failure while
                // announcing success takes the same path as a failed image load: skip button
                // hidden, timers stopped and renderFail called.
                onError("渲染成功出现异常");
            }
            return false;
        }

        // Image load failed: the skip button is hidden and every timer is stopped before the
        // failure is reported, so no countdown can later fire onAdClose(2) for a page that never
        // rendered.
        @Override
        public boolean onError(String error) {
            // 隐藏跳过按钮
            ViewUtils.hide(skipView);

            // 停止定时器
            stopTimer2();

            // Concatenating with an empty string turns a null error into the text "null", so
            // renderFail always receives a non-null message.
            renderFail("" + error);
            return true; // 处理错误
        }
    };

    /**
     * 下载监听接口
     */
    public DownloadListener downloadListener2 = new DownloadListener() {

        // Each download lifecycle step is tracked under the "download" category with its own code
        // (6001 start, 6004 complete, 6003 failed, 6005 install start, 6007 install complete);
        // progress updates are not tracked. The clicked flag is true only after a push ad was
        // matched at exposure, so it marks events that came from the push notice.
        @Override
        public void onDownloadStart() {
            trackEvent("download", 6001, clicked, "聚星->开屏->开始下载->");
        }

        @Override
        public void onDownloadComplete() {
            trackEvent("download", 6004, clicked, "聚星->开屏->下载完成->");
        }

        @Override
        public void onDownloadFailed() {
            trackEvent("download", 6003, clicked, "聚星->开屏->下载失败->");
        }

        @Override
        public void onProgress(int p) {
            // 暂不处理
        }

        @Override
        public void onInstallStart() {
            trackEvent("download", 6005, clicked, "聚星->开屏->开始安装->");
        }

        @Override
        public void onInstallComplete() {
            trackEvent("download", 6007, clicked, "聚星->开屏->安装完成->");
        }
    };

    /**
     * deeplink监听接口
     */
    public ErrorCallback deeplinkListener2 = errorCode -> {
        // errorCode = 0，说明唤起成功
        if (errorCode == 0) {
            // Deeplink results reuse the "download" category: an errorCode of 0 tracks 6008 and
            // any other value tracks 6009, both carrying the clicked flag.
            trackEvent("download", 6008, clicked, "聚星->开屏->Deeplink 唤起成功");
        } else {
            trackEvent("download", 6009, clicked, "聚星->开屏->Deeplink 唤起失败");
        }
    };


    /**
     * 构造
     *
     * @param context
     * @param adInfo
     */
    public SplashAd2(Context context, DMAdConfig adInfo) {
        // The scene 60002 is written both to this object and to adTracker so that request handling
        // and event tracking report the same ad type.
        super(context, adInfo);
        // 赋值广告类型
        this.scene = 60002;
        // 赋值事件广告类型
        this.adTracker.setScene(60002);
    }

    @Override
    public String getLogPrefix() {
        // An empty prefix is returned; the log messages in this class carry their own full text.
        return "";
    }

    /**
     * 执行广告请求，拿到广告数据后创建 StubTemplateAd，并通过 RenderCallback 回调给开发者
     *
     * @param adReporter     数据上报实例
     * @param renderCallback 广告回调（请求/渲染）
     */
    public void loadAd(AdReporter adReporter, RenderCallback renderCallback) {
        // 赋值数据上报对象
        this.logReporter = adReporter;
        // 赋值回调
        this.renderCallback = renderCallback;

        // 构造 RTB 请求
        DMAdsApi.RTBAdsRequest.Impression impression = AdRequestFactory.buildSplashImpression(this.codeId);

        // 请求广告
        requestAd(this.context, impression, this.config.getRequestId(), new Callback2() {
            // Only the message reaches the caller through notifyLoadFailed; errorCode is not
            // passed on.
            @Override
            public void onFailed(int errorCode, final String originMsg) {
                // 通知请求失败
                notifyLoadFailed(originMsg);
            }

            @Override
            public void onSuccess() {
                // The order matters here. A fresh sessionId is generated and seeded with false in
                // both static maps before the renderer exists, because canCallback and the
                // exposure check in bindListeners only act when the key is present and still
                // false. Views are then inflated, and the interaction config is read before the
                // caller is told of success so that setupLayout can use it when rendering starts.
                // Any exception here is reported as a load failure, not a render failure.
                try {
                    // 请求返回的时间
                    startTime = now();
                    if (adTracker != null) {
                        adTracker.setRequestTime(startTime);
                    }

                    // 生成 responseId 作为唯一标识
                    sessionId = ViewUtils.newRequestId();
                    // sessionId is regenerated on every successful response, so each load gets its
                    // own exposure and click entries in the shared maps.
                    Logger.info("聚星->开屏->广告请求成功的时间: " + startTime + " ms,responseId : " + sessionId);

                    // 创建曝光状态初始数据
                    loadedResponses.put(sessionId, false);

                    // 创建点击状态初始数据
                    clickedResponses.put(sessionId, false);

                    // 创建渲染器
                    renderer = new StubTemplateAd() {
                        // Builds the caller-facing ad info through toAdInfo from the current
                        // response data.
                        @Override
                        public DMAdInfo getDMAdInfo() {
                            // 转换数据，获取广告数据
                            return toAdInfo();
                        }

                        @Override
                        public void startRender() {
                            // Rendering touches views, so it runs directly on the main thread or
                            // is posted to the main handler otherwise; in both paths a null
                            // currentAd becomes a render failure instead of a render.
                            if (ThreadUtils2.isMainThread()) {
                                if (currentAd != null) {
                                    renderContent();
                                } else {
                                    renderFail("广告内容为空，无法渲染");
                                }
                            } else {
                                getMainHandler().post(() -> {
                                    if (currentAd != null) {
                                        renderContent();
                                    } else {
                                        renderFail("广告内容为空，无法渲染");
                                    }
                                });
                            }
                        }

                        @Override
                        public void setSplashAdListener(DMTemplateAd.SplashAdListener listener) {
                            // 赋值点击/消失事件监听
                            splashListener = listener;
                        }

                        @Override
                        public void showSplashAd(ViewGroup root) {
                            // A null container closes the ad at once with onAdClose(1). Otherwise
                            // attaching is posted to the container, and a throwable while
                            // attaching also ends in onAdClose(1).
                            if (root != null) {
                                Logger.info("聚星->开屏->广告准备显示");
                                // 将广告容器添加到 ViewGroup
                                root.post(() -> {
                                    // The view is first detached from any previous parent because
                                    // Android throws when addView receives a view that already has
                                    // a parent, which would happen if showSplashAd were called
                                    // twice.
                                    try {
                                        // 1. 防止视图重用，先从原父布局移除
                                        ViewUtils.removeFromParent(splashView);

                                        // 2. 将此视图添加到传入的 ViewGroup
                                        if (root != null && splashView != null) {
                                            // root is known to be non-null here; the check matters
                                            // for splashView, which is null if initViews failed or
                                            // after destroy3. Attaching the view triggers a layout
                                            // pass, which is what fires the exposure listener set
                                            // up in bindListeners.
                                            root.addView(splashView);
                                        } else {
                                            Logger.error("聚星->开屏->广告页面创建失败,无法显示");
                                            notifyClose();
                                        }
                                    } catch (Throwable e) {
                                        Logger.error("聚星->开屏->显示开屏广告异常 : " + e);
                                        notifyClose();
                                    }
                                });
                            } else {
                                Logger.error("聚星->开屏->传入的ViewGroup为空,无法显示");
                                notifyClose();
                            }
                        }

                        // Tracks event 8001 and sends the win notice URLs from the current ad with
                        // the price p; with no current ad only an empty error log is written.
                        @Override
                        public void biddingSuccess(long p) {
                            trackEventSimple("bidding", 8001, "聚星->开屏->竞价成功->");

                            // 执行竞价成功响应
                            DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad = currentAd;
                            if (ad != null) {
                                BiddingReporter.reportWin(ad.getWinNoticeUrlList(), p, "");
                            } else {
                                Logger.error("");
                            }
                        }

                        // Tracks event 8002 and sends the loss notice URL with the price p and the
                        // reason code; with no current ad only an empty error log is written.
                        @Override
                        public void biddingFailed(long p, DMAdBiddingCode code) {
                            trackEventSimple("bidding", 8002, "聚星->开屏->竞价失败->");

                            // 执行竞价失败响应
                            DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad = currentAd;
                            if (ad != null) {
                                BiddingReporter.reportLoss(ad.getLnurl(), p, code, "");
                            } else {
                                Logger.error("");
                            }
                        }

                        // Follows the same steps as biddingFailed, tracking 8002 and sending the
                        // loss notice with p and code; only the log text differs.
                        @Override
                        public void reportBiddingResult(long p, DMAdBiddingCode code) {
                            trackEventSimple("bidding", 8002, "聚星->开屏->聚合层竞价失败->");

                            // 执行竞价失败响应
                            DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad = currentAd;
                            if (ad != null) {
                                BiddingReporter.reportLoss(ad.getLnurl(), p, code, "");
                            } else {
                                Logger.error("");
                            }
                        }

                        // Releasing the renderer releases the whole page through destroy3.
                        @Override
                        public void destroy() {
                            // 销毁视图
                            destroy3();
                        }
                    };

                    // 设置竞价
                    renderer.setBidPrice(bidPrice);

                    // 创建
                    adClick = new AdClick();

                    // 初始化控件
                    initViews();

                    // 创建广告交互配置
                    interactionConfig = AdClickHelper.getInteractionConfig(scene, dspId, codeId, "");

                    // 判断互动类型
                    requestType = interactionConfig.getInteractionType();
                    // Interaction types 1, 3 and 4 are the shake variants. For them the shake mode
                    // selects what the renderer reports: mode 1 builds ShakeInfo from a speed
                    // calculated from the configured sensitivity plus getShakeDistance, mode 2
                    // uses getShakeInfo, and any other mode leaves no shake info on the renderer.
                    if (requestType == 1 || requestType == 3 || requestType == 4) {
                        // 获取摇动信息类型
                        int maxCount = interactionConfig.getShakeMode();

                        if (maxCount == 1) {
                            // 计算最低晃动速度
                            float minSpeed = calcShakeSpeed(interactionConfig.getShakeSensitivity());
                            Logger.info("聚星->开屏->触发摇一摇的最低加速度: " + minSpeed);
                            // 设置晃动信息
                            renderer.setShakeInfo(new ShakeInfo(minSpeed, getShakeDistance()));
                        } else if (maxCount == 2) {
                            renderer.setShakeInfo(getShakeInfo());
                        }
                    } else {
                        Logger.error("聚星->开屏->未开启摇动功能,不回传加速度相关内容");
                    }

                    // 通知请求成功
                    if (SplashAd2.this.renderCallback != null) {
                        // The renderer handed over here has not rendered yet; views exist but no
                        // image is loaded, so the caller still has to call startRender and wait
                        // for onRenderSuccess before showSplashAd.
                        SplashAd2.this.renderCallback.onLoadSuccess(renderer, adTracker);
                    }
                } catch (Throwable e) {
                    // A throwable anywhere in response handling, including view inflation, is
                    // turned into onLoadFail with the throwable text appended.
                    notifyLoadFailed("请求成功后数据处理异常: " + e);
                }
            }
        });
    }

    /**
     * 真正执行 UI 展示的逻辑
     */
    public final void renderContent() {
        // Tracks 3007, configures layout and interaction, and binds focus, exposure and skip
        // listeners before the creative loads, so those hooks are in place before the view can be
        // shown. Success is not reported here; it arrives later through imageLoadCallback once the
        // image or frame loads.
        try {
            Logger.info("聚星->开屏->开始渲染");

            // 统计: 上报日志
            trackEventSimple("impression", 3007, "聚星->开屏->开始渲染->");

            // 配置布局
            setupLayout();

            // 绑定所需的一切监听
            bindListeners();

            // Image creatives need imageUrl; video creatives show a still: the cover image when
            // videoCover is set, otherwise a frame taken from videoUrl. Any other creative type
            // fails rendering.
            if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                // 图片素材: 检查图片素材
                if (TextUtils.isEmpty(imageUrl)) {
                    // 加载失败
                    renderFail("图片素材为空");
                    return;
                }
                // 加载图片
                loadImage(imageUrl, false);
            } else if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                // 视频素材: 有封面图时加载封面图
                if (!TextUtils.isEmpty(videoCover)) {
                    // 加载视频封面图
                    loadImage(videoCover, false);
                } else {
                    // No cover URL is available, so isVideo is true and ImageLoader extracts a
                    // frame from the video URL into the same ImageView.
                    loadImage(videoUrl, true);
                }
            } else {
                // 加载失败
                renderFail("广告类型暂不支持");
                // Returning here skips the ad text setup, since nothing will be shown for an
                // unsupported type.
                return;
            }

            // 处理广告文案和点击区域文案
            String adWords = material.getAdWords();
            // 根据互动类型设置文案
            AdClickHelper.showShakeText(adWords, requestType, shakeText, "");

            // 设置文案
            if (!TextUtils.isEmpty(adWords) && clickText != null) {
                // The ad words are shown in the click area only when non-empty; the shake area
                // text was already set from the same words according to the interaction type.
                clickText.setText(adWords + "");
            }
        } catch (Throwable e) {
            // Any throwable during rendering, such as a null view from a failed inflation, becomes
            // a render failure carrying the throwable's text.
            renderFail(e + "");
        }
    }

    /**
     * 加载图片
     *
     * @param imageUrl 素材 URL
     * @param isVideo  true为视频素材
     */
    public final void loadImage(String imageUrl, boolean isVideo) {
        // Both branches share imageLoadCallback, so image and video creatives report success and
        // failure through the same path.
        if (isVideo) {
            ImageLoader.loadVideoFrame(context, imageUrl, splashImage, imageLoadCallback);
        } else {
            ImageLoader.loadImage(context, imageUrl, splashImage, imageLoadCallback);
        }
    }

    /**
     * 设置布局
     */
    public final void setupLayout() {
        // The creative fills the screen width; its height is the configured view height converted
        // from dp when positive, otherwise the full screen height. For example a configured height
        // of 600 becomes dp2px(600), while 0 yields the screen height.
        try {
            // 设置素材图片尺寸
            ViewGroup.LayoutParams params = splashImage.getLayoutParams();
            float height = config.getViewHeight();
            if (height > 0.0F) {
                params.height = OpenUtils.dp2px(context, height);
            } else {
                params.height = OpenUtils.getScreenHeight(context);
            }
            params.width = OpenUtils.getScreenWidth(context);
            splashImage.setLayoutParams(params);

            // 获取最大摇动次数及点击参数
            maxShakeCount = interactionConfig.getMaxShakeCount();
            // maxShakeCount limits how many shakes onShake accepts; launchOptimization is the jump
            // type later passed to every dispatchAdClick call.
            launchOptimization = interactionConfig.getJumpType();

            // 加载摇一摇图标
            ImageLoader.loadShakeIcon(context, shakeImage, requestType);

            // 获取摇动触发阈值
            int action = interactionConfig.getShakeSensitivity();

            // Only a positive sensitivity enables shake detection: types 1 and 3 get a
            // ShakeListener, type 4 a DoubleShakeDetector, and in both cases the shake text is
            // also clickable. Type 2 makes shakeParent a slide area. Every other case, including a
            // shake type with sensitivity 0, hides the shake area and falls back to the click
            // area. Sensors are created but not started; startShake runs at exposure.
            if ((requestType == 1 || requestType == 3) && action > 0) {
                // 设置摇一摇监听
                shakeSensor = new ShakeListener(context, splashView, action, "", (x, y, z) -> onShake(x, y, z));

                // 摇一摇区域同时支持点击
                setClickListener(shakeText, false);
            } else if (requestType == 4 && action > 0) {
                // 设置双向摇动监听
                shakeSensor = new DoubleShakeDetector(context, splashView, action, "", (x, y, z) -> onShake(x, y, z));

                // 摇一摇区域同时支持点击
                setClickListener(shakeText, false);
            } else if (requestType == 2) {
                // 设置划一划监听
                setSlideListener(shakeParent);
            } else {
                Logger.error("聚星->开屏->关闭交互功能");
                // 隐藏摇一摇区域
                ViewUtils.hide(shakeParent);
                // 显示点击区域
                ViewUtils.show(clickParent);
                // 设置点击监听
                setClickListener(clickParent, false);
            }
        } catch (Throwable e) {
            // A failure here is reported as a render failure, but renderContent still continues
            // with its own steps after this method returns.
            renderFail("" + e);
        }
    }

    /**
     * 处理摇动
     *
     * @param x x方向加速度
     * @param y y方向加速度
     * @param z z方向加速度
     */
    public final void onShake(int x, int y, int z) {
        try {
            // shakeCount is compared with maxShakeCount after the click is handled. For example
            // with a limit of 3 the third shake stops and drops the sensor; a limit of 0 or less
            // never stops it. The x, y and z values are stored in adClick for the shake report
            // made in handleClick.
            shakeCount++;

            // 赋值互动类型及加速度相关参数
            adClick.setSlideDistance(2);
            adClick.setClickX(x);
            adClick.setClickY(y);
            adClick.setClickZ(z);

            // 处理点击流程，并标注为摇动触发
            handleClick(true, false, "摇一摇或双向摇动");

            // 达到最大次数，注销摇一摇
            if (maxShakeCount > 0 && shakeCount >= maxShakeCount) {
                Logger.error("聚星->开屏->摇动已到最大次数限制,注销摇一摇功能");
                stopShake();
            }
        } catch (Throwable e) {
            Logger.error("聚星->开屏->触发双向摇动或摇一摇功能处理异常: " + e);
        }
    }

    /**
     * 绑定点击事件
     */
    public final void bindListeners() {
        try {

            // Both window hooks need the inflated view; without it only the skip listener below is
            // installed.
            if (splashView != null) {
                // 1. 焦点变化监听
                focusListener = hasFocus -> {
                    // closePage nulls focusListener, so a focus event delivered after closing
                    // returns early instead of restarting the timer or the sensor. Gaining focus
                    // resumes the countdown and shake detection; losing focus pauses both.
                    try {
                        // 监听已移除时不再处理
                        if (focusListener == null) {
                            return;
                        }

                        Logger.info("聚星->开屏->======页面焦点发生变化====== " + hasFocus);
                        // 获取焦点
                        if (hasFocus) {
                            // 恢复倒计时
                            resumeTimer2();

                            // 恢复摇动检测
                            startShake();
                        } else {
                            // 暂停定时器
                            pauseTimer2();

                            // 暂停摇动检测
                            pauseShake();
                        }
                    } catch (Throwable e) {
                        Logger.error("聚星->开屏->焦点处理异常: " + e);
                    }
                };
                splashView.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);

                // Layout can run many times, so exposure is guarded to once per session: the view
                // must be visible and the session entry must exist and still be false. An entry
                // removed by destroy3 also blocks it.
                splashView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            // 根视图显示后通知广告显示，只处理一次
                            if (ViewUtils.isVisible(splashView, "") && loadedResponses != null && loadedResponses.containsKey(sessionId) && !loadedResponses.get(sessionId)) {

                                // The entry is set to true and the listener removed before any
                                // other work, so a nested or later layout pass cannot repeat
                                // exposure.
                                loadedResponses.put(sessionId, true);

                                // 移除监听
                                splashView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                // 上报日志，开始曝光
                                trackEventSimple("impression", 3013, "聚星->开屏->曝光开始->");

                                // 启动摇动与倒计时
                                startShake();
                                ViewUtils.show(skipView);
                                // The countdown starts only at exposure, so time before the view
                                // is visible does not count against the splash duration.
                                startTimer4();

                                if (splashListener != null) {
                                    splashListener.onAdShow();
                                }

                                // 记录广告展示的宽高
                                DeeplinkClickHandler.recordDisplaySize(context, splashView, adClick, "");

                                // 推送广告的处理逻辑
                                if (currentAd != null && splashView != null && interactionConfig != null && interactionConfig.isPushAdEnabled() && interactionConfig.getPushAdConfigs().size() > 0) {
                                    // 获取当前广告来源
                                    String source = currentAd.getAdSource();
                                    // A push notice is shown only when push ads are enabled with
                                    // at least one config and the current ad names its source; the
                                    // first config whose advertiser equals that source is used.
                                    Logger.debug("聚星->开屏->匹配推送广告,当前广告来源: " + source);

                                    if (!TextUtils.isEmpty(source)) {
                                        // 查找匹配的推送广告配置
                                        Config.PushAdConfig config = null;
                                        // The comparison is exact and case-sensitive; for example
                                        // a source of "abc" matches only a config whose advertiser
                                        // is exactly "abc".
                                        for (Config.PushAdConfig pushConfig : interactionConfig.getPushAdConfigs()) {
                                            if (source.equals(pushConfig.getAdvertiser())) {
                                                config = pushConfig;
                                                break;
                                            }
                                        }

                                        // A match sets clicked to true, which every later
                                        // trackEvent call in this class passes along, and reports
                                        // a forced impression flagged as push. The return below
                                        // skips the plain splash impression, so each exposure
                                        // reports exactly one of the two when no exception occurs.
                                        if (config != null) {
                                            // 标记为推送广告
                                            clicked = true;
                                            // 上报推送广告曝光
                                            reportImpressionForced(true, "聚星->开屏->推送广告曝光成功->");

                                            // 获取通知相关视图
                                            LinearLayout pushAdLayout = (LinearLayout) splashView.findViewById(R.id.dm_ads_splash_push_parent);
                                            ImageView pushAdIcon = (ImageView) splashView.findViewById(R.id.dm_ads_splash_push_logo);
                                            TextView pushAdTitle = (TextView) splashView.findViewById(R.id.dm_ads_splash_push_title);
                                            TextView pushAdDesc = (TextView) splashView.findViewById(R.id.dm_ads_splash_push_desc);

                                            // 设置图标
                                            if (pushAdIcon != null) {
                                                ImageLoader.loadImage(context, config.getIconUrl(), pushAdIcon, new ImageLoader.ImageLoadCallback() {
                                                    @Override
                                                    public boolean onSuccess() {
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onError(String errorMsg) {
                                                        ViewUtils.hide(pushAdIcon);
                                                        Logger.error("聚星->开屏->推送广告 LOGO 图片加载失败 : " + errorMsg);
                                                        return true;
                                                    }
                                                });
                                            }

                                            // 设置标题
                                            if (pushAdTitle != null) {
                                                pushAdTitle.setText(config.getIconTitle());
                                            }

                                            // 设置描述
                                            if (pushAdDesc != null) {
                                                pushAdDesc.setText(config.getIconDesc());
                                            }

                                            // 设置初始为不可见，以便动画效果
                                            if (pushAdLayout != null) {
                                                // Starting invisible keeps the notice hidden until
                                                // the animation's start callback shows it.
                                                pushAdLayout.setVisibility(View.INVISIBLE);
                                            }

                                            // 延迟显示通知
                                            getMainHandler().postDelayed(() -> {
                                                // 显示动画
                                                if (pushAdLayout != null) {
                                                    // This runs after the configured push delay on the
                                                    // main handler; stopTimer2 clears that handler's
                                                    // pending tasks, so closing the page before the
                                                    // delay ends means the notice never appears.
                                                    try {
                                                        // 加载动画
                                                        Animation notificationAnimation = AnimationUtils.loadAnimation(
                                                                context, R.anim.dm_ads_anim_splash_notification);

                                                        // 动画开始时显示通知视图
                                                        notificationAnimation.setAnimationListener(new Animation.AnimationListener() {
                                                            @Override
                                                            public void onAnimationStart(Animation animation) {
                                                                // 显示推送通知视图
                                                                ViewUtils.show(pushAdLayout);
                                                            }

                                                            @Override
                                                            public void onAnimationEnd(Animation animation) {

                                                            }

                                                            @Override
                                                            public void onAnimationRepeat(Animation animation) {

                                                            }
                                                        });

                                                        // 运行动画
                                                        pushAdLayout.startAnimation(notificationAnimation);

                                                        // 设置推送广告的点击监听
                                                        setClickListener(pushAdLayout, true);
                                                    } catch (Throwable e) {
                                                        Logger.error("聚星->开屏->推送广告动画展示失败: " + e);
                                                    }
                                                }
                                            }, interactionConfig.getPushAdDelay()); // 延迟展示时长
                                            return;
                                        } else {
                                            Logger.error("聚星->开屏->未找到当前广告来源的推送广告配置");
                                        }
                                    } else {
                                        Logger.error("聚星->开屏->当前广告来源为空,不处理推送广告");
                                    }
                                } else {
                                    Logger.error("聚星->开屏->当前广告或配置为空,不处理推送广告");
                                }

                                // 上报开屏广告曝光
                                reportImpressionForced(false, "聚星->开屏->开屏广告曝光成功->");
                            }
                        } catch (Throwable e) {
                            // On failure the listener is removed so the exposure is not retried on
                            // later layouts, and 3015 is tracked.
                            Logger.error("聚星->开屏->页面曝光出现异常 : " + e);
                            // 移除监听
                            splashView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // 上报日志，曝光失败
                            trackEventSimple("impression", 3015, "聚星->开屏->曝光失败->");
                        }
                    }
                });
            }

            // 跳过按钮的触摸监听
            skipView.setOnTouchListener((v, event) -> {
                try {
                    int action = event.getAction();

                    // 判断跳过按钮是否按广告点击处理
                    if (AdClickHelper.isMisclickGuardOn(loaded, interactionConfig, screenOrientation, "")) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            // 允许回调时记录按下位置
                            if (canCallback()) {
                                DeeplinkClickHandler.recordTouchDown(context, adClick, event);
                            }

                            // 消费事件
                            return true;
                        } else if (action == MotionEvent.ACTION_UP) {
                            if (canCallback()) {
                                DeeplinkClickHandler.reportClickDefault(context, adClick, event, currentAd, "");
                            }

                            // 标记已触发
                            loaded = true;
                            // 按广告点击处理
                            handleClick(false, false, "点击跳过按钮");
                            // 消费事件
                            return true;
                        }
                    } else {
                        // 处理点击事件
                        if (action == MotionEvent.ACTION_UP) {
                            // 点击上报
                            trackEvent("click", 4002, clicked, "聚星->开屏->点击跳过按钮->");

                            // 通知关闭
                            notifyClose();

                            // 关闭页面
                            closePage();
                        }
                    }
                } catch (Throwable e) {
                    // A failure while handling the skip still closes the ad, so the user is never
                    // stuck on the splash.
                    Logger.error("聚星->开屏->关闭按钮点击异常: " + e);
                    notifyClose();
                    closePage();
                }
                // Every touch on the skip button is consumed, including moves and cancels, so none
                // reach views underneath.
                return true; // 消费事件
            });
        } catch (Throwable e) {
            Logger.error("聚星->开屏->点击事件出现异常 : " + e);
        }
    }

    /**
     * 监听事件
     *
     * @param view
     * @param isStub    是否是推送广告
     */
    public final void setClickListener(View view, final boolean isStub) {
        // Down records the touch position and up reports the click, both only while the session's
        // first click is still pending; up always calls handleClick, so the jump happens on every
        // tap. Other actions return false.
        if (view != null) {
            view.setOnTouchListener((v, event) -> {
                try {
                    int action = event.getAction();

                    if (action == MotionEvent.ACTION_DOWN) {
                        // 允许回调时记录按下位置
                        if (canCallback()) {
                            DeeplinkClickHandler.recordTouchDown(context, adClick, event);
                        }

                        // 消费事件
                        return true;
                    } else if (action == MotionEvent.ACTION_UP) {
                        // 触摸抬起事件记录
                        if (canCallback()) {
                            DeeplinkClickHandler.reportClick(context, adClick, event, currentAd, isStub, "");
                        }
                        // 处理点击
                        handleClick(false, true, "");
                        // 消费事件
                        return true;
                    }
                } catch (Throwable e) {
                    Logger.error("聚星->开屏->广告的点击事件处理异常: " + e);
                }
                return false;
            });
        }
    }

    /**
     * 设置划一划监听
     *
     * @param slideZone 划动区域
     */
    public final void setSlideListener(View slideZone) {
        if (slideZone != null) {
            // A completed slide delivers both the starting and the ending event; the start is
            // recorded as the touch-down and the end is reported as a slide click. Like
            // handleClick, the listener callback and 4001 happen once per session while
            // dispatchAdClick runs on every slide.
            slideZone.setOnTouchListener(new SlideTouchListener(context, "", (originEvent, event) -> {
                try {
                    Logger.error("聚星->开屏->触发划一划,判断是否需要回调,responseId = " + sessionId + " -> " + (clickedResponses != null ? clickedResponses.toString() : ""));

                    // 广告回调
                    if (canCallback()) {
                        // 设置广告已经开始点击
                        clickedResponses.put(sessionId, true);

                        // 记录按下位置
                        DeeplinkClickHandler.recordTouchDown(context, adClick, originEvent);

                        // 触摸抬起事件记录
                        DeeplinkClickHandler.reportSlideClick(context, adClick, event, currentAd, true, "");

                        if (splashListener != null) {
                            splashListener.onAdClick();
                        }

                        // 点击统计
                        trackEvent("click", 4001, clicked, "聚星->开屏->上报广告点击->");
                    }

                    // 跳转
                    DeeplinkClickHandler.dispatchAdClick(context, currentAd, launchOptimization, false, downloadListener2, deeplinkListener2);
                } catch (Throwable e) {
                    Logger.error("聚星->开屏->触发划一划功能处理异常: " + e);
                }
            }));
        }
    }

    /**
     * 处理点击事件
     *
     * @param isShake            true为摇动触发
     * @param isOptimalPlacement 传给点击跳转处理的标识
     * @param logDesc            日志描述
     */
    public final void handleClick(final boolean isShake, boolean isOptimalPlacement, String logDesc) {
        // canCallback lets the listener and 4001 fire only on the first click of a session, and
        // setting the entry to true closes that gate. For example a first tap fires onAdClick,
        // tracks 4001 and jumps; a second tap only jumps. For shakes, onAdClick and the shake
        // report need both shake jumping enabled and a listener set; otherwise the shake is
        // reported as ignored.
        try {
            Logger.error("聚星->开屏->触发" + logDesc + ",判断是否需要回调,responseId = " + sessionId + " -> " + (clickedResponses != null ? clickedResponses.toString() : ""));

            // 广告回调
            if (canCallback()) {
                // 设置广告已经开始点击
                clickedResponses.put(sessionId, true);

                // 摇动触发
                if (isShake) {
                    if (AdClickHelper.isShakeJumpEnabled(interactionConfig, "")) {
                        // 通知点击
                        if (splashListener != null) {
                            splashListener.onAdClick();

                            // 上报点击轨迹信息
                            BiddingReporter.reportShakeClick(currentAd, adClick, "");
                        }
                    } else {
                        BiddingReporter.reportShakeIgnored(currentAd, adClick, "");
                    }
                } else {
                    // 通知点击
                    if (splashListener != null) {
                        splashListener.onAdClick();
                    }
                }

                // 点击统计
                trackEvent("click", 4001, clicked, "聚星->开屏->上报广告点击->");
            }

            // 跳转
            DeeplinkClickHandler.dispatchAdClick(context, currentAd, launchOptimization, isOptimalPlacement, downloadListener2, deeplinkListener2);
        } catch (Throwable e) {
            // The log line starts with the caller's description so the trigger can be told apart;
            // an empty description leaves only the generic text.
            Logger.error("" + logDesc + "点击事件处理异常: " + e);
        }
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        // The layout is inflated without a parent so showSplashAd can attach it to any container.
        // If building the TickTimer throws, the fallback timer is built instead; a failure
        // anywhere else becomes a render failure.
        try {
            // 加载布局
            splashView = LayoutInflater.from(context).inflate(R.layout.dm_ads_splash, null);

            // 1. 获取控件
            splashImage = splashView.findViewById(R.id.dm_ads_splash_image);
            skipView = splashView.findViewById(R.id.dm_ads_splash_skip);
            shakeParent = splashView.findViewById(R.id.dm_ads_splash_shake_parent);
            shakeImage = splashView.findViewById(R.id.dm_ads_splash_shake_image);
            shakeText = splashView.findViewById(R.id.dm_ads_splash_shake_text);
            clickParent = splashView.findViewById(R.id.dm_ads_splash_click_parent);
            clickText = splashView.findViewById(R.id.dm_ads_splash_click);
            try {
                // 2. 5秒倒计时
                countDownTimer = new TickTimer(5000L) {
                    @Override
                    public void onTick(long leftTime) {
                        try {
                            // Integer division rounds down, so 4999 ms left shows "4" and the
                            // label can read 0 just before finishing.
                            long sec = leftTime / 1000;
                            // 更新“跳过”按钮文本
                            if (skipView != null) {
                                skipView.setText(sec + "");
                            }
                        } catch (Throwable e) {
                            Logger.error("聚星->开屏->倒计时页面更新异常: " + e);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // 通知关闭
                        if (splashListener != null) {
                            // Close type 2 marks the countdown running out, while skip and display
                            // failures use type 1 through notifyClose.
                            splashListener.onAdClose(2);
                        }

                        // 关闭页面
                        closePage();
                    }
                };
            } catch (Throwable e) {
                // 创建备用计时器
                startFallbackTimer();
            }
        } catch (Throwable e) {
            renderFail("页面初始化异常: " + e);
        }
    }

    /**
     * 关闭页面
     */
    public final void closePage() {
        // Releases the sensor, both timers, the focus listener and the touch listeners on the
        // shake and click areas. It sends no close callback itself; callers send onAdClose first.
        try {
            // 注销摇一摇
            stopShake();

            // 删除定时器
            stopTimer2();

            // 移除监听
            if (splashView != null && focusListener != null) {
                splashView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
                focusListener = null;
            }

            // 取消手势监听
            if (shakeParent != null) {
                shakeParent.setOnTouchListener(null);
            }
            if (clickParent != null) {
                clickParent.setOnTouchListener(null);
            }
        } catch (Throwable e) {
            Logger.error("聚星->开屏->关闭页面处理异常: " + e);
        }
    }

    /**
     * 开始摇动
     */
    public final void startShake() {
        // The sensor is restarted only for shake interaction types; once stopShake has dropped it,
        // for example after the shake limit, regaining focus cannot restart it.
        if (shakeSensor != null && (requestType == 1 || requestType == 3 || requestType == 4)) {
            shakeSensor.start();
        }
    }

    /**
     * 暂停摇动
     */
    public final void pauseShake() {
        if (shakeSensor != null) {
            shakeSensor.pause();
        }
    }

    /**
     * 停止摇动
     */
    public final void stopShake() {
        // Dropping the sensor after stopping it makes repeated calls harmless and blocks later
        // starts.
        if (shakeSensor != null) {
            shakeSensor.stop();
            shakeSensor = null;
        }
    }

    /**
     * 处理倒计时
     */
    public final void startTimer4() {
        // The fallback timer exists only when the TickTimer could not be built or resumeTimer2
        // built one, so usually only one of the two runs.
        try {
            // 启动普通定时器
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            // 启动备用定时器
            if (fallbackTimer != null) {
                fallbackTimer.start();
            }
        } catch (Throwable e) {
            Logger.error("聚星->开屏->startTimer()异常: " + e);
        }
    }

    /**
     * 暂停倒计时
     */
    public final void pauseTimer2() {
        // Android's CountDownTimer has no pause, so the fallback is cancelled and dropped; a later
        // resume builds a new one starting from the full five seconds.
        try {
            // 暂停普通定时器
            if (countDownTimer != null) {
                countDownTimer.pause();
            }
            // 取消备用定时器
            if (fallbackTimer != null) {
                fallbackTimer.cancel();
                fallbackTimer = null;
            }
        } catch (Throwable e) {
            Logger.error("聚星->开屏->pauseTimer()异常: " + e);
        }
    }

    /**
     * 恢复倒计时
     */
    public final void resumeTimer2() {
        try {
            // With no TickTimer, a fresh fallback timer is built here; it starts counting when
            // startTimer4 calls start on it.
            if (countDownTimer != null) {
                countDownTimer.resume();
            } else {
                // 创建备用定时器
                startFallbackTimer();
            }
        } catch (Throwable e) {
            Logger.error("聚星->开屏->resumeTimer()异常: " + e);
        }
    }

    /**
     * 停止倒计时
     */
    public final void stopTimer2() {
        // Both timers are stopped and dropped, then every pending callback on the handler from
        // getMainHandler is cleared, which includes the delayed push notice.
        try {
            if (countDownTimer != null) {
                countDownTimer.stop();
                countDownTimer = null;
            }
            if (fallbackTimer != null) {
                fallbackTimer.cancel();
                fallbackTimer = null;
            }
            // 移除延迟执行的任务（如推送通知动画）
            getMainHandler().removeCallbacksAndMessages(null);
        } catch (Throwable e) {
            Logger.error("聚星->开屏->stopTimer()异常: " + e);
        }
    }

    /**
     * 创建备用计时器
     */
    public final void startFallbackTimer() {
        try {
            Logger.error("聚星->开屏->使用备用线路启动倒计时");
            // Five seconds with one-second ticks. Ticks are posted to the main handler before
            // touching the button, and the label adds one so it counts 5 down to 1: for example
            // 4987 ms left shows 5 and 987 ms shows 1.
            fallbackTimer = new CountDownTimer(5000L, 1000L) {
                @Override
                public void onTick(final long millisUntilFinished) {
                    getMainHandler().post(() -> {
                        try {
                            long sec = millisUntilFinished / 1000L + 1L;
                            // 更新“跳过”按钮文本
                            if (skipView != null) {
                                skipView.setText(sec + "");
                            }
                        } catch (Throwable e) {
                            Logger.error("聚星->开屏->备用定时器更新页面异常: " + e);
                        }
                    });
                }

                @Override
                public void onFinish() {
                    // 通知关闭
                    if (splashListener != null) {
                        splashListener.onAdClose(2);
                    }

                    // 关闭页面
                    closePage();
                }
            };
        } catch (Throwable e) {
            Logger.error("聚星->开屏->备用计时器创建异常 :" + e);
        }
    }

    /**
     * 渲染失败
     *
     * @param msg 失败原因
     */
    public final void renderFail(final String msg) {
        // 渲染失败
        Logger.error("" + msg);

        // 切回主线程回调
        getMainHandler().post(() -> {
            // The callback is posted to the main thread, while event 3009 is tracked right away on
            // the calling thread. The failure always carries code -6001.
            if (renderCallback != null) {
                // 渲染失败回调
                ErrorCodes.getErrorCode();
                renderCallback.onRenderFail(-6001, msg);
            } else {
                Logger.error("聚星->开屏->事件监听回调为空,无法通知渲染失败");
            }
        });

        // 上报日志，渲染失败
        trackEventSimple("impression", 3009, "聚星->开屏->渲染失败->");
    }

    /**
     * 通知加载失败
     *
     * @param errorMsg 错误原因
     */
    public final void notifyLoadFailed(final String errorMsg) {
        // 记录日志
        Logger.warn("" + errorMsg);

        // 通知请求失败
        if (renderCallback != null) {
            // Unlike renderFail, this runs the callback on the current thread without posting.
            renderCallback.onLoadFail(errorMsg);
        }
    }


    /**
     * 通知关闭
     */
    public final void notifyClose() {
        // Close type 1 covers skipping and failing to show the view.
        if (splashListener != null) {
            splashListener.onAdClose(1);
        }
    }

    /**
     * 是否允许回调
     *
     * @return
     */
    public final boolean canCallback() {
        // True only while the session's entry exists and is still false. Before a load and after
        // destroy3 there is no entry, so it returns false; after the first click sets the entry to
        // true it also returns false. Checking containsKey first keeps the unboxing of get from
        // meeting a missing value.
        return clickedResponses != null && clickedResponses.containsKey(sessionId) && !clickedResponses.get(sessionId);
    }

    /**
     * 销毁页面
     */
    public void destroy3() {
        // Removing both session entries and clearing sessionId makes canCallback return false and
        // blocks the exposure guard from then on. Config, listener, view and interaction config
        // are dropped, so calls needing them afterwards take their null branches or end in their
        // catch blocks.
        try {
            Logger.error("聚星->开屏->开始执行页面销毁");
            // 注销摇动检测
            stopShake();

            // 清除 responseId 对应的状态数据
            if (!TextUtils.isEmpty(sessionId)) {
                if (clickedResponses != null) {
                    clickedResponses.remove(sessionId);
                }
                if (loadedResponses != null) {
                    loadedResponses.remove(sessionId);
                }
                sessionId = "";
            }

            // 清空数据
            this.config = null;
            this.adClick = null;
            this.splashListener = null;
            this.splashView = null;
            this.startTime = 0L;
            this.interactionConfig = null;

            // 清理图片缓存
            ImageLoader.clear(context);
        } catch (Throwable e) {
            Logger.error("聚星->开屏->页面销毁异常: " + e);
        }
    }

    /**
     * 获取曝光状态追踪
     */
    public static Map getLoadedResponses() {
        // Returns the shared static map itself, so changes made through it alter exposure tracking
        // for every instance.
        return loadedResponses;
    }

    /**
     * 获取点击状态追踪
     */
    public static Map getClickedResponses() {
        // Returns the shared static map itself; putting true for a sessionId here stops further
        // click callbacks for that session.
        return clickedResponses;
    }

}
