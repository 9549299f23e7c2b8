/*
 * Loads, prices and shows one rewarded video ad through the kwad SDK and relays its events to the
 * SDK's own callbacks. loadAd stores the render callback and ad slot, creates the tracker and
 * starts a request whose results arrive in RewardVideoLoadListener, which fills rewardVideoAd.
 * Because that listener reads and writes these public fields directly, loadAd must run before any
 * load result arrives, and showRewardVideo only works once rewardVideoAd is set and enabled. Bid
 * outcomes are reported back on the same ad object, and every failure path reports through
 * renderCallback or rewardListener rather than throwing.
 */
package com.bririvan.sdk.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.templatead.StubTemplateAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频广告与回调处理
 */
public class RewardVideoController extends AdTracker {

    /**
     * 激励视频广告素材
     */
    public KsRewardVideoAd rewardVideoAd;
    /**
     * 广告追踪对象
     */
    public StubTemplateAd tracker;
    /**
     * 广告位配置项, 用于广告配置的关联传递
     */
    public ChannelAdTracker adSlot;
    /**
     * 广告加载回调
     */
    public RenderCallback renderCallback;
    /**
     * 广告展示回调
     */
    public DMTemplateAd.RewardAdListener rewardListener;

    @Override
    public String getLogTag() {
        return "快手->激励视频广告->";
    }

    /**
     * 计算现价, 供加载回调使用
     */
    long netPrice(long ecpm, float rate) {
        // Both arguments go straight to the inherited scalePrice; the load listener passes the
        // slot's integer profit rate, widened to float, or 0 when there is no slot.
        return scalePrice(ecpm, rate);
    }

    long currentOffer() {
        return getCurrentTime();
    }

    /**
     * Requests one rewarded video; the result is delivered asynchronously to
     * RewardVideoLoadListener, so a return from here does not mean an ad is available.
     */
    public void loadAd(ChannelAdTracker adSlot, DMAdConfig adConfig, RenderCallback renderCallback) {
        this.renderCallback = renderCallback;
        this.adSlot = adSlot;
        try {
            // The tracker is created before the request because the load listener rejects the
            // result when tracker is null.
            tracker = new RewardTrackerImpl(this);
            if (KsAdSDK.getLoadManager() != null) {
                // Long.valueOf throws on a non-numeric position id; the outer catch turns that
                // into a load failure instead of a crash.
                KsScene.Builder builder = new KsScene.Builder(Long.valueOf(adSlot.getChannelAdPositionId()));
                if (adConfig != null) {
                    // 用户id
                    String userId = adConfig.getUserId();
                    // 额外保留数据
                    String extra = adConfig.getExtra();
                    // Only non-empty values are added, so a config with an empty user id and empty
                    // extra still passes an empty map.
                    Map<String, String> map = new HashMap<>();
                    if (!TextUtils.isEmpty(userId)) {
                        map.put("thirdUserId", userId);
                    }
                    if (!TextUtils.isEmpty(extra)) {
                        map.put("extraData", extra);
                    }
                    builder.rewardCallbackExtraData(map);
                }
                // The listener holds this controller and writes rewardVideoAd back into it when
                // results arrive.
                KsAdSDK.getLoadManager().loadRewardVideoAd(builder.build(), new RewardVideoLoadListener(this));
            } else {
                notifyLoadFailure("激励视频广告控制器为空");
            }
        } catch (Throwable t) {
            // Any exception from the SDK calls is reported once through onLoadFail with the
            // throwable's text appended.
            notifyLoadFailure("激励视频请求异常: " + t);
        }
    }

    /**
     * 展示激励视频广告
     *
     * @param activity 上下文
     */
    public final void showRewardVideo(final Activity activity) {
        try {
            // All three conditions must hold; a missing or disabled ad, or a rejected activity,
            // goes straight to onVideoError without touching the SDK.
            if (OpenUtils.checkActivity(activity) && rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
                // The interaction listener and the show call run on the activity's UI thread, so
                // exceptions there are caught by the inner catch, not the outer one.
                activity.runOnUiThread(() -> {
                    try {
                        // The listener is attached immediately before each show, so the
                        // rewardListener in effect at that moment receives the play events.
                        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                if (rewardListener != null) {
                                    rewardListener.onAdClick();
                                }
                                // The click is forwarded to the app listener first, then recorded
                                // through the inherited reportClick.
                                reportClick();
                            }

                            @Override
                            public void onPageDismiss() {
                                Logger.info("激励视频页面关闭");
                                if (rewardListener != null) {
                                    rewardListener.onAdClose();
                                }
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {
                                Logger.error("激励视频播放出错, code = " + i + " , extra = " + i1);
                                if (rewardListener != null) {
                                    rewardListener.onVideoError();
                                }
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                Logger.info("激励视频播放完成");
                                if (rewardListener != null) {
                                    rewardListener.onVideoComplete();
                                }
                            }

                            @Override
                            public void onVideoPlayStart() {
                                Logger.info("激励视频开始播放");
                                if (rewardListener != null) {
                                    rewardListener.onAdShow();
                                }
                                // Video start doubles as the ad show event: the app gets onAdShow
                                // and the inherited reportVideoStart is called.
                                reportVideoStart();
                            }

                            @Override
                            public void onVideoSkipToEnd(long l) {
                                Logger.info("激励视频跳过");
                                if (rewardListener != null) {
                                    rewardListener.onSkipVideo();
                                }
                            }

                            @Override
                            public void onRewardVerify() {

                            }

                            @Override
                            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                                Logger.info("激励视频分阶段回调奖励,taskType = " + taskType + " , currentTaskStatus = " + currentTaskStatus);
                                if (rewardListener != null) {
                                    // Only task type 0 yields reward type 0; any other type maps
                                    // to 1, e.g. taskType 2 calls onRewardArrived(true, 1, null).
                                    if (taskType == 0) {
                                        rewardListener.onRewardArrived(true, 0, null);
                                    } else {
                                        rewardListener.onRewardArrived(true, 1, null);
                                    }
                                }
                            }

                            @Override
                            public void onRewardVerify(Map<String, Object> extraData) {

                            }

                            @Override
                            public void onExtraRewardVerify(int i) {
                                Logger.info("额外奖励的回调，在触发激励视频的额外奖励的时候进行通知,extraRewardType = " + i);

                            }
                        });
                        // 横竖屏
                        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                                .showLandscape(!OpenUtils.isVertical(activity))
                                .build();
                        // 播放广告
                        rewardVideoAd.showRewardVideoAd(activity, playConfig);
                    } catch (Throwable t) {
                        // Exceptions while attaching the listener or showing are reported as a
                        // video error, the same signal as a playback failure.
                        Logger.error("激励视频->曝光异常 : " + t);
                        if (rewardListener != null) {
                            rewardListener.onVideoError();
                        }
                    }
                });
            } else {
                Logger.error("激励视频广告展示失败,对象为空");
                if (rewardListener != null) {
                    rewardListener.onVideoError();
                }
            }
        } catch (Throwable t) {
            // Catches exceptions raised before the work reaches the UI thread, such as from the
            // activity check or isAdEnable.
            Logger.error("激励视频->广告显示异常 : " + t);
            if (rewardListener != null) {
                rewardListener.onVideoError();
            }
        }
    }

    /**
     * 上报竞价成功
     *
     * @param ecpm 竞价
     */
    public final void reportBidSuccess(long ecpm) {
        try {
            if (rewardVideoAd != null) {
                // The winning price is passed unchanged with a second argument of 0.
                rewardVideoAd.setBidEcpm(ecpm, 0L);
            } else {
                Logger.error("激励视频广告竞价成功上报失败,广告对象为空");
            }
        } catch (Throwable t) {
            Logger.error("激励视频->上报竞价成功事件异常 : " + t);
        }
    }

    /**
     * 上报广告竞价失败
     *
     * @param ecpm 竞价
     */
    public final void reportBidFailure(long ecpm) {
        try {
            if (rewardVideoAd != null) {
                AdExposureFailedReason kSAdExposureFailedReason = new AdExposureFailedReason();
                // The price is narrowed to int because the reason object takes the winning ecpm as
                // an int.
                kSAdExposureFailedReason.setWinEcpm((int) ecpm);
                rewardVideoAd.reportAdExposureFailed(2, kSAdExposureFailedReason);
            } else {
                Logger.error("激励视频广告竞价失败上报失败,广告对象为空");
            }
        } catch (Throwable t) {
            Logger.error("激励视频->上报竞价失败事件异常 : " + t);
        }
    }

    /**
     * 渲染失败
     */
    public final void failRender(String msg) {
        // Render failures always report code -6001 with the given message, unlike load failures,
        // which pass only the message.
        Logger.error(msg);
        if (renderCallback != null) {
            ErrorCodes.getErrorCode();
            renderCallback.onRenderFail(-6001, msg);
        }
    }

    /**
     * 加载失败
     */
    public final void notifyLoadFailure(String msg) {
        // Used by both loadAd and the load listener, so every load failure is logged and then
        // forwarded when a callback is set.
        Logger.error(msg);
        if (renderCallback != null) {
            renderCallback.onLoadFail(msg);
        }
    }
}
