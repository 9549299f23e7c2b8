/*
 * Base for ad implementations that carries an AdModel from rendering to display. The constructor
 * fills YTAdInfo from the ad's material, registers the object weakly in AdRegistry under adId and
 * links itself back through ad.adImpl. render builds the view holder and moves the status to
 * WILL_SHOW. showWhenReady then polls every 100 ms on the container until the material is ready,
 * adds the root view, applies the display config and registers the holder. finishRender marks the
 * render callback sent and reapplies the config so click views get registered; subclasses report
 * failures by code.
 */
package com.seldenix.ssp.ad.core.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.n.SABaseAd;
import com.seldenix.ssp.ad.api.n.SAScene;
import com.seldenix.ssp.ad.bean.Interaction;
import com.seldenix.ssp.ad.bean.Shake;
import com.seldenix.ssp.ad.bean.YTAdInfo;
import com.seldenix.ssp.ad.core.base.AdLifecycle;
import com.seldenix.ssp.ad.core.base.AdModel;
import com.seldenix.ssp.ad.core.base.AdViewHelper;
import com.seldenix.ssp.ad.core.base.type.AdInteractionType;
import com.seldenix.ssp.ad.core.base.type.AdStatus;
import com.seldenix.ssp.ad.core.base.type.DownloadStatus;
import com.seldenix.ssp.ad.core.internal.SDKThreadDispatcher;
import com.seldenix.ssp.ad.core.log.ErrorReporter;
import com.seldenix.ssp.ad.core.log.LogEntry;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;
import com.seldenix.ssp.ad.utils.AdLog;
import com.gameley.templatesdk.ad.api.BaseAdViewHolder;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 广告实现抽象基类，封装广告通用的状态管理、素材等待、视图渲染及按广告类型的展示配置。
 */
public abstract class AbstractImplAd implements SABaseAd, AdLifecycle {

    /** 渲染好的广告视图容器，渲染成功后非 null */
    BaseAdViewHolder viewHolder;
    /** 广告数据,在构造方法中初始化 */
    public final AdModel baseAd;
    /** 广告展示场景配置 */
    final SAScene scene;
    /** 是否已提前标记曝光（防止重复处理） */
    private boolean exposureReported;
    /** 是否已完成渲染回调 */
    private boolean renderCallbackSent;
    /**
     * 广告信息，通过 {@link #getAdInfo()} 对外提供。
     */
    private final YTAdInfo ytAdInfo;

    private String logTag = "AbstractImplBaseAd";

    /**
     * 构造函数 —— 初始化广告数据、广告信息，并登记到广告注册表
     */
    public AbstractImplAd(AdModel ad,SAScene s) {
        baseAd = ad;
        scene = s;
        // Link, title and description each fall back to an empty string when adData or its
        // material is null.
        ytAdInfo = new YTAdInfo(
                baseAd.ytAdId,
                baseAd.adData == null || baseAd.adData.getMaterial() == null ? "": baseAd.adData.getMaterial().getLdp(),
                baseAd.adData == null || baseAd.adData.getMaterial() == null ? "": baseAd.adData.getMaterial().getTitle(),
                baseAd.adData == null || baseAd.adData.getMaterial() == null ? "": baseAd.adData.getMaterial().getDesc(),
                baseAd.adId
        );
        // The weak reference keeps the registry from holding the ad alive; the ad activities look
        // this object up with adId as their "uuid" extra, and get null once it is collected.
        AdRegistry.getInstance().adsById.put(ad.adId, new WeakReference<>(this));
        ad.adImpl = this;
    }

    @Override
    public boolean isReady() {
        if (baseAd == null) return false;
        return baseAd.status == AdStatus.WILL_SHOW;
    }

    @Override
    public String getEcpm() {
        return baseAd.adData.getPrice();
    }

    @Override
    public void notifyBiddingWin(float ecpm, CurrencyEnum currency, AdnTypeEnum remoteAdnType, HashMap<String, Object> extraMap) {
        if (baseAd == null) return;
        CurrencyEnum cur = currency != null ? currency : CurrencyEnum.CNY;

        AdnTypeEnum bdType = remoteAdnType != null ? remoteAdnType : AdnTypeEnum.OTHER_ADN;

        // The price is sent as String.valueOf of the float, e.g. 12.5 becomes "12.5", with an
        // empty loss reason on a win; a null currency or network type falls back to CNY or
        // OTHER_ADN.
        baseAd.reportBiddingResult(true, String.valueOf(ecpm), cur, bdType, "");
    }

    @Override
    public void notifyBiddingLose(float winPrice, CurrencyEnum currency, AdnTypeEnum remoteAdnType, LoseReasonEnum loseReason, HashMap<String, Object> extraMap) {
        if (baseAd == null) return;
        CurrencyEnum cur = currency != null ? currency : CurrencyEnum.CNY;
        AdnTypeEnum bdType = remoteAdnType != null ? remoteAdnType : AdnTypeEnum.OTHER_ADN;
        baseAd.reportBiddingResult(false, String.valueOf(winPrice), cur, bdType, loseReason.name());
    }

    /**
     * 渲染入口 —— 创建广告视图，成功且未在展示中时将状态置为待展示
     */
    public final void render(Context gactivity,int floatViewWidth,int floatViewHeight) {
        viewHolder = baseAd.createViewHolder(gactivity,floatViewWidth, floatViewHeight);

        if (viewHolder != null) {
            // A SHOWING ad keeps its status so re-rendering does not move it back; a null holder
            // leaves the status unchanged and the activities treat that as a render failure.
            if (baseAd.status != AdStatus.SHOWING) baseAd.status = AdStatus.WILL_SHOW;
        }
    }

    /**
     * 等待素材加载后将视图添加到容器并展示
     */
    public void showWhenReady(final ViewGroup container, final Activity activity) {
        if (container == null) return;

        // Timeouts come from adData when positive: mlt caps the whole wait (default 1500 ms) and
        // met sets when early exposure kicks in (default 250 ms).
        final long startTime = System.currentTimeMillis();

        // 配置参数：总超时时间
        final long timeoutMs = baseAd.adData.getMlt() > 0? baseAd.adData.getMlt() :1500 ;
        // 提前曝光回调时间
        final long preCallbackMs = baseAd.adData.getMet() > 0? baseAd.adData.getMet() : 250;

        // Each pass re-posts itself 100 ms later until the container detaches, finishRender has
        // run before a ready pass, or the timeout passes.
        container.post(new Runnable() {
            @Override
            public void run() {
                AdLog.debug(logTag, "素材等待加载 " + baseAd.materialReady);
                // Container 丢失检测
                if (container == null || !container.isAttachedToWindow()) {
                    AdLog.warn(logTag, "Container 已销毁，停止轮询");
                    // A detached container ends polling with code 8200.
                    reportFailure(8200, "素材加载失败");
                    return;
                }

                AdLog.debug(logTag, "素材未就绪，已等待 " + (System.currentTimeMillis() - startTime) + "ms，准备 100ms 后再次检查...提前曝光回调: " + preCallbackMs);
                long elapsed = System.currentTimeMillis() - startTime;
                // 提前曝光
                if (elapsed > preCallbackMs && !exposureReported && baseAd.status == AdStatus.WILL_SHOW) {
                    // Once elapsed passes met while the ad waits to show, the material is treated
                    // as ready and the exposure flag is set, so with defaults the ad is displayed
                    // after about 250 ms even if the material never reports ready;
                    // exposureReported makes this happen once.
                    AdLog.warn(logTag, "回调710");
                    exposureReported = true;
                    baseAd.materialReady = true; // 标记可以渲染
                    baseAd.exposureFlag = "1"; // 更改曝光状态

                }

                // 素材就绪，渲染并展示
                if (baseAd.materialReady && baseAd.status == AdStatus.WILL_SHOW) {
                    AdLog.debug(logTag, "素材已就绪，开始执行渲染 addView");
                    SDKThreadDispatcher.getInstance().runOnUiThread(() -> {
                        // 检查 viewHolder 是否有效
                        final BaseAdViewHolder holder = viewHolder;
                        // The holder is read into a local once so the rest of this block uses one
                        // consistent holder.
                        if (holder == null) {
                            return;
                        }

                        // 获取根视图并正确添加到容器
                        View contentView = holder.getRootView();
                        // The root view is detached from any earlier parent first, because
                        // ViewGroup.addView throws if the child already has one; this also lets
                        // repeated passes re-add it.
                        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) contentView.getParent()).removeView(contentView);
                        }
                        container.addView(contentView); // 添加根视图

                        applyDisplayConfig();

                        // 使用 post 延迟到下一个 UI 帧执行 register，避开绘制第一帧的冲突
                        container.post(() -> {
                            // Registration is posted to run after the current UI frame, once the
                            // view is in the container.
                            baseAd.registerViewHolder(activity, holder);
                        });

                    });

                    // Until finishRender sets renderCallbackSent, a ready pass falls through to
                    // the timeout check and polls again, re-adding the view each time.
                    if (renderCallbackSent) return;
                }

                // 超时检测:如果超过最大时间还没准备好...
                if (elapsed > timeoutMs) {
                    // At timeout, 8201 is reported if early exposure happened without a render
                    // callback, 8199 if the ad is still WILL_SHOW without it, and nothing
                    // otherwise; e.g. with mlt 1500 the first pass after 1500 ms ends polling.
                    if (exposureReported && !renderCallbackSent) {
                        AdLog.warn(logTag, "已报光，素材加载失败");
                        reportFailure(8201, "素材加载失败");
                    } else {
                        if (baseAd.status == AdStatus.WILL_SHOW) {
                            AdLog.warn(logTag, "素材加载超时，放弃展示");
                            reportFailure(8199, "素材加载失败");
                        }
                    }
                    return;
                }

                // 继续轮询
                container.postDelayed(this, 100);
            }
        });
    }

    /**
     * Does nothing without a view holder; otherwise binds the ad, applies per-type tweaks, sets
     * mute from the scene and registers clicks only after finishRender.
     */
    public final void applyDisplayConfig() {
        if (viewHolder != null) {
            AdViewHelper.bind(viewHolder,baseAd);
            // 处理特定广告类型逻辑
            switch (baseAd.adType) {
                case SPLASH:
                    if (baseAd.interactionType == AdInteractionType.SWIPE) {
                        if (baseAd.adView.getCallToActionView() != null) {
                            baseAd.adView.getCallToActionView().setVisibility(View.GONE);
                        }
                    }
                    break;
                case NATIVE:
                case NATIVE_SELF_RENDER:
                    // 检查是否开启不展示摇一摇内容
                    try {
                        if (this.baseAd.adData != null) {
                            Interaction interaction = this.baseAd.adData.getInteraction();
                            if (interaction != null) {
                                Shake shake = interaction.getShake();
                                // An invisible value of 1 hides the shake view; errors here are
                                // reported rather than thrown, so muting and click registration
                                // still run.
                                if (shake != null && shake.getInvisible() == 1) {
                                    AdLog.debug("BaseAd", "已开启不展示摇一摇内容 ");
                                    AdViewHelper.hideShakeView(this.baseAd.adView);
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogEntry logEntry = LogEntry.fromException(e, "004", "SAAllianceAdSdk 001 native shake invisible: ");
                        ErrorReporter.getInstance().report(logEntry);
                    }
                    break;
                default:
                    break;
            }
            viewHolder.setMuteIfCan(scene.isVideoMuted());
            // 已回调
            if (renderCallbackSent) {
                AdViewHelper.registerClickViews(viewHolder, baseAd); //把点击注册上
            }
        }
    }

    @Override
    public void onDownloadStatusChanged(DownloadStatus status, int progress, long downloadedBytes, long totalBytes) {

    }

    public final void finishRender() {
        // The flag is set before applyDisplayConfig so that call registers the click views, and
        // the next ready poll pass returns.
        renderCallbackSent = true;
        applyDisplayConfig();
    }

    /** 渲染或素材加载失败时的通知（子类实现） */
    public abstract void reportFailure(int code, String message);

    @Override
    public YTAdInfo getAdInfo() {
        return ytAdInfo;
    }
}
