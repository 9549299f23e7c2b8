/*
 * Requests an incentive ad, wraps the response in a template-ad object, renders its video or image
 * creative, and on show opens a full-screen reward page that matches the creative type. loadAd
 * stores its arguments and sends the request. On success the callback records timing and a session
 * id, registers that id in the two static flag maps, and builds a StubTemplateAd. It then sets
 * price and shake data, reports the load to renderListener, and starts rendering. Rendering ends
 * in onRenderSuccess or handleRenderFail, and release nulls the config, listeners and video file
 * that the ad object reads when shown.
 */
package com.bririvan.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bririvan.sdk.ads.ui.RewardImgActivity;
import com.bririvan.sdk.ads.ui.RewardVideoActivity;
import com.bririvan.sdk.callback.Callback2;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.device.ImageLoader;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.deeplink.AdClickHelper;
import com.bririvan.sdk.deeplink.VideoLoader;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.incentive.AdRequestFactory;
import com.bririvan.sdk.incentive.BiddingReporter;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.templatead.StubTemplateAd;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 激励视频广告：请求广告，渲染视频或图片素材，并跳转到对应的激励页面展示。
 */
public class RewardVideoAd2 extends BaseAd {

    /**
     * Set by the VideoLoader callbacks once the video is stored locally. A non-null value is one
     * of the three sources that let showRewardVideoAd open a page, and release sets it back to
     * null.
     */
    public File videoFile;
    /**
     * Assigned through the ad object's setRewardAdListener and handed to the reward page on
     * launch. It also receives onVideoError when showing fails, so while it is null those failures
     * are only logged.
     */
    public DMTemplateAd.RewardAdListener rewardListener;
    /**
     * Receives load success or failure from the request callback and render success or failure
     * from the render steps; every notification is skipped while it is null.
     */
    public RenderCallback renderListener;

    public RewardVideoAd2(Context context, DMAdConfig config) {
        super(context, config);
        // 根据屏幕方向确定广告类型
        scene = OpenUtils.isVertical(context) ? 10002 : 70001;
        // The tracker gets the same value chosen on the line above, 10002 in portrait and 70001
        // otherwise, so its records carry the orientation the instance was created in.
        adTracker.setScene(scene);
    }

    /**
     * 加载激励视频（不自动展示）
     * @param isTest 是否测试
     * @param logReporter 上报器
     * @param renderListener 渲染回调
     */
    public void loadAd(boolean isTest, AdReporter logReporter, RenderCallback renderListener) {
        // Kept in fields because the asynchronous callback and the ad object read them later;
        // calling loadAd again overwrites them for every ad built by this instance.
        this.isTest = isTest;
        this.logReporter = logReporter;
        this.renderListener = renderListener;

        // Orientation is read again at request time, so the impression can differ from the
        // constructor's scene if the device rotated in between.
        boolean isVert = OpenUtils.isVertical(context);
        DMAdsApi.RTBAdsRequest.Impression impression =
                AdRequestFactory.buildIncentiveImpression(codeId, isVert, isTest);

        // 发起请求
        requestAd(context, impression, config.getRequestId(), new Callback2() {
            @Override
            public void onFailed(int errorCode, String message) {
                reportError(message);
            }

            @Override
            public void onSuccess() {
                try {
                    // The start time is taken when the response arrives, not when the request was
                    // sent, and it is passed to the reward page when the ad is shown.
                    startTime = now();
                    if (adTracker != null) {
                        adTracker.setRequestTime(startTime);
                    }
                    // A fresh id is made for each successful response; it keys the static flag
                    // maps and is handed to the reward page.
                    sessionId = ViewUtils.newRequestId();
                    Logger.info("多盟->激励视频->广告请求成功的时间: " + startTime + " ms,responseId : " + sessionId);

                    // Both maps are static, so every instance writes into them; each new session
                    // starts with both flags false.
                    pendingFlags.put(sessionId, false);
                    playedFlags.put(sessionId, false);

                    // 创建广告对象
                    StubTemplateAd ad = new StubTemplateAd() {
                        @Override
                        public DMAdInfo getDMAdInfo() {
                            return toAdInfo();
                        }

                        @Override
                        public void showRewardVideoAd(final Activity activity) {
                            try {
                                Logger.info("多盟->激励视频->广告准备播放");
                                if (currentAd == null) {
                                    Logger.error("多盟->激励视频->广告数据为空,视频播放失败");
                                    notifyRewardVideoError();
                                    return;
                                }

                                // 有视频文件、视频链接或图片链接即可跳转
                                if (videoFile != null || !TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(imageUrl)) {
                                    if (activity != null) {
                                        // Copies the current test flag so the UI-thread task uses
                                        // the value it had when show was called.
                                        final boolean finalTestFlag = isTest;
                                        // The task runs later on the UI thread, so the surrounding
                                        // try has already returned. Its own catch is the only
                                        // place that reports launch errors to rewardListener.
                                        activity.runOnUiThread(() -> {
                                            try {
                                                // 根据素材类型分发到对应 Activity
                                                Class<?> targetActivity;
                                                if (isVideo) {
                                                    targetActivity = RewardVideoActivity.class;
                                                    // Ad data is handed over through static calls rather
                                                    // than intent extras, so these calls must stay
                                                    // before startActivity for the page to find its
                                                    // parameters.
                                                    RewardVideoActivity.launch(
                                                            config, currentAd, dspId, videoUrl, videoFile,
                                                            adTracker, startTime, sessionId,
                                                            interactionConfig, rewardListener,
                                                            finalTestFlag, logReporter
                                                    );
                                                } else {
                                                    targetActivity = RewardImgActivity.class;
                                                    RewardImgActivity.setAdParams(
                                                            config, currentAd, dspId, imageUrl,
                                                            adTracker, startTime, sessionId,
                                                            interactionConfig, rewardListener,
                                                            finalTestFlag, logReporter
                                                    );
                                                }

                                                Intent intent = new Intent(activity, targetActivity);
                                                // FLAG_ACTIVITY_NEW_TASK puts the reward page in a
                                                // new task.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                activity.startActivity(intent);
                                                ViewUtils.handleFinish(activity);
                                            } catch (Throwable error) {
                                                Logger.error("多盟->激励视频->跳转激励视频页面出现异常: " + error);
                                                notifyRewardVideoError();
                                            }
                                        });
                                    } else {
                                        Logger.error("多盟->激励视频->传入的Activity为空,视频播放失败");
                                        notifyRewardVideoError();
                                    }
                                } else {
                                    // 视频文件和播放链接都为空，无法播放
                                    Logger.error("多盟->激励视频->视频本地文件和链接都为空,播放失败");
                                    notifyRewardVideoError();
                                }

                            } catch (Throwable error) {
                                // Unlike the other failure branches, this catch only logs and does
                                // not call onVideoError.
                                Logger.error("多盟->激励视频->广告显示出现异常 : " + error);
                            }
                        }

                        @Override
                        public void setRewardAdListener(DMTemplateAd.RewardAdListener listener) {
                            rewardListener = listener;
                        }

                        @Override
                        public void biddingSuccess(long price) {
                            trackEventSimple("bidding", 8001, "多盟->激励视频->竞价成功->");
                            if (currentAd != null) {
                                BiddingReporter.reportWin(
                                        currentAd.getWinNoticeUrlList(),
                                        price,
                                        "多盟->激励视频->"
                                );
                            } else {
                                Logger.error("多盟->激励视频->DMAdData对象为空,竞价成功上报失败");
                            }
                        }

                        @Override
                        public void biddingFailed(long price, DMAdBiddingCode reason) {
                            trackEventSimple("bidding", 8002, "多盟->激励视频->竞价失败->");
                            if (currentAd != null) {
                                BiddingReporter.reportLoss(
                                        currentAd.getLnurl(),
                                        price,
                                        reason,
                                        "多盟->激励视频->"
                                );
                            } else {
                                Logger.error("多盟->激励视频->DMAdData对象为空,竞价失败无法上报");
                            }
                        }

                        @Override
                        public void reportBiddingResult(long price, DMAdBiddingCode reason) {
                            trackEventSimple("bidding", 8002, "多盟->激励视频->聚合层竞价失败->");
                            if (currentAd != null) {
                                BiddingReporter.reportLoss(
                                        currentAd.getLnurl(),
                                        price,
                                        reason,
                                        "多盟->激励视频->"
                                );
                            } else {
                                Logger.error("多盟->激励视频->DMAdData对象为空,竞价失败无法上报");
                            }
                        }

                        @Override
                        public void resetState() {
                            trackEventSimple("bidding", 8003, "多盟->激励视频->广告存入缓存池->");
                        }

                        @Override
                        public void destroy() {
                            // Delegates to release, so destroying the ad also clears the listeners
                            // and config of this loader instance.
                            release();
                        }
                    };

                    // 设置竞价价格
                    ad.setBidPrice(bidPrice);
                    if (adTracker != null) {
                        // The bid price is recorded as both the original and the net price, so the
                        // tracker sees no difference between them.
                        adTracker.setOriginalPrice(bidPrice);
                        adTracker.setNetPrice(bidPrice);
                    }

                    // ---- 构建摇一摇参数 ----
                    interactionConfig = AdClickHelper.getInteractionConfig(
                            10002, dspId, codeId, "多盟->激励视频->"
                    );
                    // The interaction type is kept in a field because renderVideo passes it on to
                    // VideoLoader.
                    requestType = interactionConfig.getInteractionType();

                    // 仅当广告位开启摇动功能时回传加速度相关内容
                    if (requestType == 1 ||
                            requestType == 3 ||
                            requestType == 4) {
                        int mode = interactionConfig.getShakeMode();
                        // Mode 2 uses the shake info from getShakeInfo, and mode 1 derives a
                        // minimum acceleration from the configured sensitivity. With any other
                        // mode, no shake info is set even though shaking is enabled.
                        if (mode == 2) {
                            ad.setShakeInfo(getShakeInfo());
                        } else if (mode == 1) {
                            // 摇一摇模式：计算触发所需的最低加速度
                            float minShakeSpeed = calcShakeSpeed(interactionConfig.getShakeSensitivity());
                            Logger.info("多盟->激励视频->触发摇一摇的最低加速度: " + minShakeSpeed);
                            ad.setShakeInfo(new ShakeInfo(minShakeSpeed, getShakeDistance()));
                        }
                    } else {
                        Logger.error("多盟->激励视频->未开启摇动功能,不回传加速度相关内容");
                    }

                    // 通知渲染监听器
                    if (renderListener != null) {
                        // The load is reported before rendering starts, so the listener gets the
                        // ad before it is marked ready; readiness comes later through
                        // onRenderSuccess.
                        renderListener.onLoadSuccess(ad, adTracker);
                    }

                    trackEventSimple("impression", 3007, "多盟->激励视频->开始渲染->");

                    // 根据素材类型渲染
                    if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                        renderVideo(ad);
                    } else if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                        if (!TextUtils.isEmpty(imageUrl)) {
                            // For images, success is reported at once and the download only starts
                            // afterwards, so readiness does not wait for the image.
                            onRenderSuccess(ad);
                            // 预先下载图片素材
                            ImageLoader.preload(context, imageUrl);
                        } else {
                            handleRenderFail("图片素材为空");
                        }
                    } else {
                        handleRenderFail("广告类型暂不支持");
                    }

                } catch (Throwable error) {
                    // Any exception in this handler becomes a load failure. If it happens after
                    // onLoadSuccess, the listener receives both.
                    reportError("请求成功后数据处理异常: " + error);
                }
            }
        });
    }

    // ===== 渲染 =====

    public final void renderVideo(final StubTemplateAd ad) {
        Logger.info("多盟->激励视频->视频开始渲染");

        // 使用 VideoLoader 下载视频
        new VideoLoader(
                context, videoUrl, currentAd, logReporter,
                codeId, dspId, scene, isTest, requestType, "多盟->激励视频->",
                new VideoLoader.VideoCallback() {
                    @Override
                    public void onFileReady(File file) {
                        videoFile = file;
                        onRenderSuccess(ad);
                    }

                    @Override
                    public void onStreamReady(String streamUrl) {
                        // Streaming counts as rendered without a local file; showRewardVideoAd
                        // still passes its check through the non-empty videoUrl.
                        onRenderSuccess(ad);
                    }

                    @Override
                    public void onFileReadyAutoPlay(File file, boolean isLandscapeVideo) {
                        // The file is always stored, but render success is reported only for
                        // landscape video, so the portrait case leaves renderListener without a
                        // render callback from this path.
                        videoFile = file;
                        if (isLandscapeVideo) {
                            onRenderSuccess(ad);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        handleRenderFail(error);
                    }
                }
        );
    }

    /**
     * The listener is notified even when ad is null, receiving null together with the fixed source
     * name.
     */
    public final void onRenderSuccess(StubTemplateAd ad) {
        if (ad != null) {
            ad.setReady(true);
        }
        if (renderListener != null) {
            renderListener.onRenderSuccess(ad, "多盟");
        }
        trackEventSimple("impression", 3008, "多盟->激励视频->渲染成功->");
    }

    public final void handleRenderFail(String error) {
        Logger.error("多盟->激励视频->" + error);
        if (renderListener != null) {
            ErrorCodes.getErrorCode();
            // The listener always receives code -6001 along with the error text.
            renderListener.onRenderFail(
                    -6001,
                    error
            );
        }
        trackEventSimple("impression", 3009, "多盟->激励视频->渲染失败->");
    }

    /**
     * 通知 RewardAdListener 视频播放错误
     */
    private void notifyRewardVideoError() {
        // With no listener set, show failures are only visible in the log.
        if (rewardListener != null) {
            rewardListener.onVideoError();
        }
    }

    /**
     * Reports request-stage failures to renderListener.onLoadFail. Render-stage failures go
     * through handleRenderFail instead.
     */
    public final void reportError(String error) {
        Logger.error("多盟->激励视频->" + error);
        if (renderListener != null) {
            renderListener.onLoadFail(error);
        }
    }

    // ===== 销毁 =====

    public void release() {
        // Resets the session id to empty and drops config, listeners and video file. An ad object
        // built earlier still exists, but when shown afterwards it passes null config and
        // listeners on.
        try {
            sessionId = "";
            config = null;
            rewardListener = null;
            renderListener = null;
            videoFile = null;
            startTime = 0;
        } catch (Throwable error) {
            Logger.error("多盟->激励视频->页面销毁异常: " + error);
        }
    }

    // ===== Getter =====

    @Override
    public String getLogPrefix() {
        // This is the same prefix that is written inline in the log messages above.
        return "多盟->激励视频->";
    }

    // ===== 静态状态：按 responseId 记录的播放标志 =====

    public static Map<String, Boolean> pendingFlags = new ConcurrentHashMap<>();

    /**
     * Both maps are shared by all instances and keyed by session id. This class only ever puts
     * false into them, and ConcurrentHashMap allows access from the callback and UI threads at
     * once.
     */
    public static Map<String, Boolean> playedFlags = new ConcurrentHashMap<>();

}
