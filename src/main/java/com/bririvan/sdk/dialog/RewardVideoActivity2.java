/*
 * An abstract full-screen activity for a rewarded video ad. It builds its views and per-ad
 * settings from static fields, reports the first impression once, and turns taps, shakes and
 * slides into click reports and deeplink, web or download jumps. When the video completes, it
 * grants the reward directly or through a timed browsing task. Subclasses supply the player hooks
 * (resume, pause, hide controls, close, default URL, finish). Click and impression reporting are
 * limited to once per response through the flag maps on RewardVideoAd2, keyed by responseId.
 * onDestroy clears those flags and resets the static state.
 */
package com.bririvan.sdk.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.common.base.BaseActivity;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.debug.DebugLog2;
import com.bririvan.sdk.deeplink.AdClickHelper;
import com.bririvan.sdk.deeplink.DeeplinkClickHandler;
import com.bririvan.sdk.deeplink.RedPacketRain;
import com.bririvan.sdk.deeplink.ShakeListener;
import com.bririvan.sdk.deeplink.SlideTouchListener;
import com.bririvan.sdk.device.ImageLoader;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.TickTimer;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.download.DownloadListener;
import com.bririvan.sdk.incentive.BiddingReporter;
import com.bririvan.sdk.incentive.ADPerfReporter;
import com.bririvan.sdk.incentive.RewardRequest;
import com.bririvan.sdk.core.AppLifecycleTracker;
import com.bririvan.sdk.ads.RewardVideoAd2;
import com.bririvan.sdk.ads.BaseAd;
import com.bririvan.sdk.log.LogReporter;
import com.bririvan.sdk.model.AdClick;
import com.bririvan.sdk.deeplink.InteractionConfig;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.report.ReportEvent;

import java.util.List;

/**
 * Per-ad inputs such as the ad, listener, reporter and settings are static, so each new page reads
 * whatever values are current when it runs; onDestroy resets them to empty values.
 */
public abstract class RewardVideoActivity2 extends BaseActivity {
    /**
     * Prefix added to every log message and passed as the tag to the reporting and click helpers.
     */
    public static String logTag = "激励播放器->";

    public static String adpId = "";
    public static int placementType;
    public static DMAdConfig dmAdConfig;
    public static boolean isBidding;
    public static DMTemplateAd.RewardAdListener rewardListener;
    public static AdReporter eventReporter;
    public static InteractionConfig adSettings;
    public static String mediaId;
    public static String sceneCode;
    public static boolean debugEnabled;
    /**
     * Key into RewardVideoAd2.pendingFlags and playedFlags; an empty value means no flags are
     * looked up or cleared for this page.
     */
    public static String responseId = "";
    /**
     * The ad being shown; initData2 dereferences it without a null check, so it must be set before
     * that runs.
     */
    public static DMAdsApi.RTBAdsResponseInfo.Seat.Ad currentAd;

    public static String rewardSentText = "奖励已发放";
    public static String browseRewardSentText = "浏览完成，奖励已发放";
    public static String browseTaskText = "请完成浏览任务";
    /**
     * Both reward formats take browseTime through %d; showRewardDialog builds its messages from
     * the same text inline.
     */
    public static String extraRewardFormat = "点击浏览 %ds 额外获得更多奖励";
    public static String requiredRewardFormat = "点击浏览 %ds 才可以获得奖励";
    /**
     * Ad type sent with every event and used to look up InteractionConfig when adSettings is
     * missing.
     */
    public int adTypeId = 10002;

    public FrameLayout parentLayout;
    public FrameLayout redPacketRainLayout;
    public FrameLayout progressBarLayout;
    public CheckBox soundSwitch;
    public ImageView closeButton;
    public TextView timeText;
    public ImageView pauseButton;
    public FrameLayout adLayout;
    public ImageView logoImage;
    public TextView titleText;
    public TextView msgText;
    public FrameLayout checkLayout;
    public ImageView shakeImage;
    public TextView checkText;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * extraRewardDialog holds the browse-task dialog built by showRewardDialog; rewardDialog is
     * only dismissed and cleared here, in onPause and onDestroy.
     */
    public AwardDialog rewardDialog, extraRewardDialog;

    /**
     * Holds the screen size in dp and the touch or shake coordinates passed to the click
     * reporters; created in initData2 and nulled in onDestroy.
     */
    public AdClick clickTracker;
    public ShakeListener shakeDetector;
    /**
     * Drives the red packet rain: a first timer delays its start, and a second one ends it.
     */
    public TickTimer countDownTimer;

    /**
     * Play state as set in this class: 10 at creation, 11 from reportImpression, 12 from
     * onVideoComplete, 13 from onPlayError; onResume and onPause act on the video only in state
     * 11.
     */
    public int playState = 10;
    /**
     * 0 grants the reward locally in dispatchReward; any other value, read from the matching media
     * option, asks the server through RewardRequest.
     */
    public int awardCbType = 0;
    /**
     * isBrowsing is set when the browse-task button is pressed; browseStartTime is stamped in
     * onPause, so the measured time runs from leaving the page to returning.
     */
    public boolean isBrowsing = false;
    public long browseStartTime = 0;
    public boolean optimizeEnabled = false;
    public boolean closeClicked = false;
    /**
     * Read once when the instance is created and passed to the misclick guard of the close button.
     */
    public int deviceType = ViewUtils.getScreenOrientation();
    /**
     * interactionType picks shake (1 or 3), slide (2) or plain taps (anything else). rewardType 1
     * grants on completion, 2 requires browsing first, and other values grant now and offer an
     * extra browse reward.
     */
    public int interactionType = 0, rewardType = 1;
    /**
     * rewardDispatched makes sure showRewardDialog runs at most once per page from
     * onVideoComplete.
     */
    public boolean rewardDispatched = false, redPacketEnabled = false;
    /**
     * Required browse seconds; the default of 3 is replaced by adSettings in initData2, and 0
     * skips the browse task.
     */
    public int browseTime = 3;

    /**
     * shakeCount counts shakes seen this page; maxShakeCount is the cap loaded from adSettings.
     */
    public int shakeCount = 0, maxShakeCount = 0;

    /**
     * Called from onResume when playState is 11.
     */
    public abstract void resumeVideo();

    public abstract void pauseVideo();

    public abstract void hideControls();

    public abstract void closeAd();

    public abstract void openDefaultUrl();

    /**
     * Used to leave the page after errors, a confirmed exit from the reward dialog or a failed
     * completion step.
     */
    public abstract void finishPage();

    /**
     * Inflates the shared reward video layout; the views are looked up later by initView2, not
     * here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dm_ads_reward_video);
        // Registers the lifecycle tracker on the Application, so it is attached to the app rather
        // than only this activity.
        AppLifecycleTracker.getInstance().registerLifecycleCallbacks(getApplication());
    }

    /**
     * Marks the video as playing, shows the timer and sound switch, and reports an impression
     * event on every call. The listener callback, red packet rain and bidding impression run only
     * on the first call for this responseId. bidResult only decides whether ADPerfReporter also
     * gets a start-of-play report.
     */
    public void reportImpression(boolean bidResult) {
        try {
            playState = 11;
            ViewUtils.show(timeText);
            ViewUtils.show(soundSwitch);
            reportEvent("impression", 3013, logTag + "曝光开始->");
            // 仅在首次曝光时回调
            if (RewardVideoAd2.pendingFlags != null && RewardVideoAd2.pendingFlags.containsKey(responseId)) {
                // The pending flag is flipped to true before the callbacks, so a second call for
                // the same responseId skips this block. If the key is missing, nothing in the
                // block runs.
                if (!RewardVideoAd2.pendingFlags.get(responseId)) {
                    RewardVideoAd2.pendingFlags.put(responseId, true);
                    if (rewardListener != null) {
                        rewardListener.onAdShow();
                    }
                    if (bidResult) {
                        ADPerfReporter.report(currentAd, 1, 0, "激励视频开始播放事件->");
                    }
                    // 开启红包雨
                    if (redPacketEnabled) {
                        // Two chained timers: the first (2000) waits, then shows the rain and
                        // makes its layout clickable; the second (8000) tears it down. Either
                        // timer field may be stopped early by releaseRedPacketRain.
                        countDownTimer = new TickTimer(2000) {
                            @Override
                            public void onTick(long l) {
                            }

                            @Override
                            public void onFinish() {
                                // The finished first timer is stopped and cleared before the
                                // second replaces it, so releaseRedPacketRain only ever sees the
                                // active one.
                                if (countDownTimer != null) {
                                    countDownTimer.stop();
                                    countDownTimer = null;
                                }
                                // healthyClick true makes a tap on the rain end it through
                                // releaseRedPacketRain before the click is handled.
                                bindTouchListener(redPacketRainLayout, false, true);
                                RedPacketRain.getInstance().start2(mContext, redPacketRainLayout);
                                countDownTimer = new TickTimer(8000) {
                                    @Override
                                    public void onTick(long l) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        releaseRedPacketRain();
                                    }
                                };
                                countDownTimer.start();
                            }
                        };
                        countDownTimer.start();
                    }
                    // Passing true makes reportEventInternal also send a bidding exposure after
                    // this event.
                    reportEventInternal("impression", 3014, true, logTag + "广告曝光->");
                }
            }
        } catch (Throwable e) {
            onPlayError("通用播放逻辑出现异常: " + e);
        }
    }

    /**
     * Ends playback: locks the sound switch and sets the timer text, then starts the reward flow
     * once per page and forwards completion. The reward flow and completion callback are skipped
     * if there is no listener.
     */
    public void onVideoComplete() {
        try {
            playState = 12;
            hideControls();
            if (soundSwitch != null) {
                soundSwitch.setClickable(false);
                ViewUtils.hide(soundSwitch);
            }
            if (timeText != null) {
                String current = String.valueOf(timeText.getText());
                // The two browse texts are kept so a finished or pending browse task is not
                // overwritten with the plain reward text.
                if (!current.equals("浏览完成，奖励已发放") && !current.equals("请完成浏览任务")) {
                    timeText.setText("奖励已发放");
                }
            }

            if (rewardListener != null) {
                // showRewardDialog runs after the text update above, so for rewardType 2 it
                // replaces the text with the browse-task prompt.
                if (!rewardDispatched) {
                    rewardDispatched = true;
                    showRewardDialog(false);
                }
                rewardListener.onVideoComplete();
            }
        } catch (Throwable e) {
            Logger.error(logTag + "播放完成处理通用逻辑异常 : " + e);
            // On failure the page closes itself and tells the listener it was closed, rather than
            // leaving a half-finished state.
            if (rewardListener != null)
                rewardListener.onAdClose();
            finishPage();
        }
    }

    /**
     * Wires all touch and sensor input and needs initData2 to have run first: it reads adSettings,
     * interactionType and clickTracker. A null adSettings throws here and is only logged, leaving
     * the listeners after the close button unbound.
     */
    public void setupInteraction() {
        try {
            // Close button: when the misclick guard is off, the up event reports and closes. When
            // it is on, the tap is handled as an ad click, and closeClicked is set so the guard
            // sees it on the next touch.
            closeButton.setOnTouchListener((view, event) -> {
                try {
                    int action = event.getAction();
                    if (!AdClickHelper.isMisclickGuardOn(closeClicked, adSettings, deviceType, logTag)) {
                        if (action == MotionEvent.ACTION_UP) {
                            reportEvent("click", 4003, logTag + "点击关闭按钮->");
                            closeAd();
                        }
                        return true;
                    }
                    // Down only records the touch point; the click report is made on up, and only
                    // while canReport() holds.
                    if (action == MotionEvent.ACTION_DOWN) {
                        if (canReport()) {
                            DeeplinkClickHandler.recordTouchDown(mContext, clickTracker, event);
                        }
                        return true;
                    } else if (action == MotionEvent.ACTION_UP) {
                        if (canReport()) {
                            DeeplinkClickHandler.reportClickDefault(mContext, clickTracker, event, currentAd, logTag);
                        }
                        closeClicked = true;
                        handleClick(false, false, "点击关闭按钮");
                        return true;
                    }
                } catch (Throwable e) {
                    Logger.error(logTag + "关闭按钮点击异常: " + e);
                    // Any error while handling the close touch still closes the ad, so the page
                    // cannot get stuck.
                    closeAd();
                }
                return true;
            });
            // Shake sensitivity must be above zero for a shake detector to be created, even when
            // the interaction type asks for one.
            int maxCount = adSettings.getShakeSensitivity();
            // 交互类型: 1 摇一摇, 2 划一划, 3 双向摇动
            if ((interactionType == 1 || interactionType == 3) && maxCount > 0) {
                // The detector is only built here; it is started by resumeShakeDetector from
                // onResume and paused in onPause.
                shakeDetector = new ShakeListener(mContext, maxCount, logTag, (shakeX, shakeY, shakeZ) -> {
                    try {
                        shakeCount++;
                        // Each shake resets the tracker and fills it with the shake axes instead
                        // of touch coordinates before handing off to handleClick as a gesture.
                        clickTracker.reset();
                        clickTracker.setSlideDistance(2);
                        clickTracker.setClickX(shakeX);
                        clickTracker.setClickY(shakeY);
                        clickTracker.setClickZ(shakeZ);
                        handleClick(true, false, "摇一摇或双向摇动");
                        // maxShakeCount comes from adSettings.getMaxShakeCount(); zero or less means no
                        // limit. Once stopped, shakeDetector is null, so onResume does not restart
                        // it.
                        if (maxShakeCount > 0 && shakeCount >= maxShakeCount) {
                            Logger.error(logTag + "摇动已到最大次数限制,注销摇一摇功能");
                            stopShakeDetector();
                        }
                    } catch (Throwable e) {
                        Logger.error(logTag + "触发双向摇动或摇一摇功能处理异常: " + e);
                    }
                });
                // Shake pages also accept taps on the whole page, which go through
                // handleVideoClick.
                bindPageClickListener(parentLayout);
            } else if (interactionType == 2) {
                bindSlideListener(parentLayout);
            } else {
                Logger.error(logTag + "关闭交互功能");
                // Without an interaction, the shake icon is hidden and the page falls back to
                // plain taps.
                ViewUtils.hide(shakeImage);
                bindPageClickListener(parentLayout);
            }
            // The ad area and the check area both go through handleClick; only the check area asks
            // dispatchAdClick for the interaction mode.
            bindTouchListener(adLayout, false, false);
            bindTouchListener(checkLayout, true, false);
        } catch (Throwable e) {
            Logger.error(logTag + "点击事件出现异常 : " + e);
        }
    }

    /**
     * Binds a tap listener that records on down, reports on up while canReport() holds, and then
     * calls handleClick. healthyClick is true only for the red packet layout.
     */
    public final void bindTouchListener(View component, boolean needInteraction, boolean healthyClick) {
        if (component != null) {
            component.setOnTouchListener((component2, event) -> {
                try {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        if (canReport()) {
                            DeeplinkClickHandler.recordTouchDown(mContext, clickTracker, event);
                        }
                        return true;
                    } else if (action == MotionEvent.ACTION_UP) {
                        if (canReport()) {
                            DeeplinkClickHandler.reportClickDefault(mContext, clickTracker, event, currentAd, logTag);
                        }
                        if(healthyClick){
                            releaseRedPacketRain();
                        }
                        handleClick(false, needInteraction, "点击");
                        return true;
                    }
                } catch (Throwable e) {
                    Logger.error(logTag + "处理页面底部点击事件异常: " + e);
                }
                // Actions other than down and up, and any error, return false so the event is not
                // consumed.
                return false;
            });
        }
    }

    /**
     * On a completed slide, the start event is recorded as the touch down and the end event is
     * reported as a slide click, without checking canReport(). Control then goes to
     * handleVideoClick.
     */
    public final void bindSlideListener(View component) {
        if (component != null) {
            component.setOnTouchListener(new SlideTouchListener(mContext, logTag, (startEvent, endEvent) -> {
                try {
                    DeeplinkClickHandler.recordTouchDown(mContext, clickTracker, startEvent);
                    DeeplinkClickHandler.reportSlideClick(mContext, clickTracker, endEvent, currentAd, false, logTag);
                    handleVideoClick("划一划");
                } catch (Throwable e) {
                    Logger.error(logTag + "触发划一划功能处理异常: " + e);
                }
            }));
        }
    }

    /**
     * Reports the click at most once per responseId, then hands the ad to dispatchAdClick on every
     * call, which handles the deeplink or download. A gesture click reaches the listener only when
     * shake jumping is enabled; otherwise it is reported as ignored.
     */
    public final void handleClick(boolean isGestureTriggered, boolean needInteraction, String actionType) {
        try {
            Logger.error(logTag + "触发" + actionType + ",判断是否需要回调,responseId = " + responseId + " -> " + (RewardVideoAd2.playedFlags != null ? RewardVideoAd2.playedFlags.toString() : "集合为空"));

            // Example: playedFlags {r1=false} lets the first click report and sets r1 to true;
            // later clicks skip reporting but still jump.
            if (canReport()) {
                RewardVideoAd2.playedFlags.put(responseId, true);
                if (isGestureTriggered) {
                    if (clickTracker != null) {
                        if (AdClickHelper.isShakeJumpEnabled(adSettings, logTag)) {
                            if (rewardListener != null) {
                                rewardListener.onAdClick();
                                BiddingReporter.reportShakeClick(currentAd, clickTracker, logTag);
                            }
                        } else {
                            BiddingReporter.reportShakeIgnored(currentAd, clickTracker, logTag);
                        }
                    } else {
                        Logger.error(logTag + "处理广告点击失败,adClick为空");
                    }
                } else {
                    if (rewardListener != null) {
                        rewardListener.onAdClick();
                    }
                }
                reportEvent("click", 4001, logTag + "上报广告点击->");
            }

            // Download progress and results update the progress bar and text and report matching
            // download events; the last callback reports deeplink success only for openCode 0.
            DeeplinkClickHandler.dispatchAdClick(this, currentAd, optimizeEnabled, needInteraction, new DownloadListener() {
                @Override
                public void onDownloadStart() {
                    ViewUtils.show(progressBarLayout);
                    reportEvent("download", 6001, logTag + "开始下载->");

                }

                @Override
                public void onProgress(int progress) {
                    try {
                        if (progressBarLayout != null) {
                            if (progressBar != null) {
                                progressBar.setProgress(progress);
                            }
                            if (progressText != null) {
                                progressText.setText("已下载 " + progress + "%");
                            }
                        }
                    } catch (Throwable e) {
                        Logger.error(logTag + "下载进度更新出现异常: " + e);
                    }
                }

                @Override
                public void onDownloadFailed() {
                    updateDownloadText(false);
                    reportEvent("download", 6003, logTag + "下载失败->");

                }

                @Override
                public void onDownloadComplete() {
                    updateDownloadText(true);
                    reportEvent("download", 6004, logTag + "下载完成->");

                }

                @Override
                public void onInstallComplete() {
                    reportEvent("download", 6007, logTag + "安装完成->");

                }

                @Override
                public void onInstallStart() {
                    reportEvent("download", 6005, logTag + "开始安装->");

                }
            }, (openCode) -> {
                if (openCode == 0) {
                    reportEvent("download", 6008, logTag + "Deeplink 唤起成功");
                } else {
                    reportEvent("download", 6009, logTag + "Deeplink 唤起失败");
                }
            });
        } catch (Throwable e) {
            Logger.error(logTag + "点击事件处理异常: " + e);
        }
    }

    /**
     * Sets the download button text: an install prompt when finished. On failure it shows the ad's
     * words, or a default label when the ad or its words are missing.
     */
    public final void updateDownloadText(boolean isFinished) {
        try {
            if (progressText != null) {
                if (isFinished) {
                    progressText.setText("下载完成，点击安装");
                } else {
                    if (currentAd != null) {
                        DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = currentAd.getMaterial();
                        if (!TextUtils.isEmpty(material.getAdWords())) {
                            progressText.setText(material.getAdWords());
                            return;
                        }
                    }
                    Logger.error("下载失败 , ad为空,设置按钮默认文字");
                    progressText.setText("查看详情");
                }
            }
        } catch (Throwable e) {
            Logger.error(logTag + "下载完成,设置按钮文字,隐藏下载进度条异常 : " + e);
        }
    }

    // 处理页面点击事件
    public final void bindPageClickListener(View component) {
        if (component == null) {
            return;
        }
        // Taps on the page report through reportAdClick and go to handleVideoClick, not
        // handleClick, so they take the deeplink or landing page path.
        component.setOnTouchListener((v, event) -> {
            try {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    if (canReport()) {
                        DeeplinkClickHandler.recordTouchDown(mContext, clickTracker, event);
                    }
                    return true;
                } else if (action == MotionEvent.ACTION_UP) {
                    if (canReport()) {
                        DeeplinkClickHandler.reportAdClick(mContext, clickTracker, event, currentAd, false, false, logTag);
                    }
                    handleVideoClick("点击");
                    return true;
                }
            } catch (Throwable e) {
                Logger.error(logTag + "页面点击事件处理异常: " + e);
            }
            return false;
        });
    }

    /**
     * Chooses the jump: a deeplink first, then a click-through or landing URL, then the subclass
     * default. Below Android 12 (S) the deeplink opens synchronously; from S on it opens delayed,
     * and the result comes back through handleDeeplinkResult either way.
     */
    public final void handleVideoClick(String trigger) {
        try {
            if (currentAd != null && !TextUtils.isEmpty(currentAd.getDeeplinkUrl())) {
                Logger.info(logTag + "视频被" + trigger + ",即将通过K打开app,优化是否开启 : " + optimizeEnabled);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    int status = DeeplinkClickHandler.openDeeplinkApp(mActivity, currentAd, optimizeEnabled, false);
                    handleDeeplinkResult(status);
                } else {
                    DeeplinkClickHandler.openDeeplinkDelayed(mActivity, currentAd, optimizeEnabled, false, false, null, this::handleDeeplinkResult);
                }
            } else {
                if (currentAd != null && (!TextUtils.isEmpty(currentAd.getClickThroughUrl()) || !TextUtils.isEmpty(currentAd.getLandingUrl()))) {
                    openLandingPage();
                } else {
                    openDefaultUrl();
                }
            }
        } catch (Throwable e) {
            Logger.error(logTag + "视频播放器或缩略图点击或滑动后异常: " + e);
        }
    }

    /**
     * Status 1 means the deeplink failed; it falls back to the landing page or the default URL.
     * Any other status counts as success and is reported; the click itself is reported only once,
     * under canReport().
     */
    public final void handleDeeplinkResult(int status) {
        try {
            // 1 表示唤起失败
            if (status == 1) {
                reportEvent("download", 6009, logTag + "Deeplink 唤起失败");
                if (currentAd != null && (!TextUtils.isEmpty(currentAd.getClickThroughUrl()) || !TextUtils.isEmpty(currentAd.getLandingUrl()))) {
                    openLandingPage();
                } else {
                    Logger.error(logTag + "打开K应用失败时,打开H5发现url为空,H5也打开失败.");
                    openDefaultUrl();
                }
            } else {
                Logger.error(logTag + "点击视频或缩略图后通过dp打开app成功,判断是否需要回调,responseId = " + responseId + " -> " + (RewardVideoAd2.playedFlags != null ? RewardVideoAd2.playedFlags.toString() : "集合为空"));
                reportEvent("download", 6008, logTag + "Deeplink 唤起成功");
                if (canReport()) {
                    RewardVideoAd2.playedFlags.put(responseId, true);
                    if (rewardListener != null) {
                        rewardListener.onAdClick();
                    }
                    reportEvent("click", 4001, logTag + "上报广告点击->");
                    if (clickTracker != null) {
                        BiddingReporter.reportClick(currentAd, clickTracker, false, logTag);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error(logTag + "videoClickDpOpenFailedDispose()出现异常: " + e);
        }
    }

    /**
     * Reports the click once per responseId, then opens the web view on every call, so repeat
     * clicks still navigate.
     */
    public final void openLandingPage() {
        try {
            Logger.error(logTag + "视频被点击,即将打开H5页面,判断是否需要回调,responseId = " + responseId + " -> " + (RewardVideoAd2.playedFlags != null ? RewardVideoAd2.playedFlags.toString() : "集合为空"));
            if (canReport()) {
                RewardVideoAd2.playedFlags.put(responseId, true);
                if (clickTracker != null) {
                    BiddingReporter.reportClick(currentAd, clickTracker, false, logTag);
                }
                if (rewardListener != null) {
                    rewardListener.onAdClick();
                }
                reportEvent("click", 4001, logTag + "上报广告点击->");
            }
            DeeplinkClickHandler.openWebViewPage(this, currentAd, optimizeEnabled);
        } catch (Throwable e) {
            Logger.error(logTag + "openWebView()出现异常: " + e);
        }
    }

    /**
     * Decides how the reward is granted. isRetry is true when onResume re-shows the dialog after a
     * short browse; it stops the base reward from being granted a second time. Ads with no
     * deeplink but a download URL, or with no ad or a zero browse time, are granted directly.
     */
    public void showRewardDialog(boolean isRetry) {
        try {
            Logger.debug(logTag + "准备发放奖励,奖励类型: " + rewardType);
            if (rewardType == 1) {
                if (!isRetry) {
                    dispatchReward(0);
                }
            } else {
                if (currentAd == null || browseTime == 0) {
                    Logger.error(logTag + "当前广告对象或需要浏览的时间为空,直接发放奖励,needBrowseTime= " + browseTime);
                    if (!isRetry) {
                        dispatchReward(0);
                    }
                    return;
                }
                if (TextUtils.isEmpty(currentAd.getDeeplinkUrl())) {
                    if (!TextUtils.isEmpty(currentAd.getDownloadUrl())) {
                        Logger.error(logTag + "当前广告点击后触发下载,忽略奖励类型,直接发放奖励");
                        if (!isRetry) {
                            dispatchReward(0);
                        }
                        return;
                    }
                    // The mini-app check has no effect here, so such ads continue to the dialog
                    // below.
                    if (!TextUtils.isEmpty(currentAd.getMiniAppName()) && !TextUtils.isEmpty(currentAd.getMiniAppPath())) {
                    }
                }
                String dialogMessage;
                AwardDialog newDialog;
                // Type 2 withholds the reward until the browse is done; other types grant the base
                // reward now and offer more. In both, the left button reports the exit in debug
                // mode, closes and finishes.
                if (rewardType == 2) {
                    if (timeText != null) {
                        timeText.setText("请完成浏览任务");
                    }
                    dialogMessage = String.format("点击浏览 %ds 才可以获得奖励", browseTime);
                    newDialog = new AwardDialog(this).setTitle("即将获得奖励").setRightText("开始获取奖励").setLeftListener(() -> {
                        if (debugEnabled) {
                            reportEvent("reward_video", 7003, logTag + "点击坚决退出->");
                        }
                        if (rewardListener != null) {
                            rewardListener.onAdClose();
                        }
                        finishPage();
                    });
                } else {
                    if (!isRetry) {
                        dispatchReward(0);
                    }
                    dialogMessage = String.format("点击浏览 %ds 额外获得更多奖励", browseTime);
                    newDialog = new AwardDialog(this).setTitle("额外获得奖励").setRightText("获取额外奖励").setLeftListener(() -> {
                        if (debugEnabled) {
                            reportEvent("reward_video", 7003, logTag + "点击坚决退出->");
                        }
                        if (rewardListener != null) {
                            rewardListener.onAdClose();
                        }
                        finishPage();
                    });
                }
                // The browse seconds are highlighted inside the message; an empty result falls
                // back to the plain text.
                SpannableString content = ViewUtils.highlightNumber(dialogMessage, browseTime);
                if (!TextUtils.isEmpty(content)) {
                    newDialog.setMessage(content);
                } else {
                    newDialog.setMessage(dialogMessage);
                }
                newDialog.show();
                // The right button starts the browse: isBrowsing is set so onPause stamps the
                // leave time, and handleClick opens the ad in interaction mode.
                newDialog.bindRightButtonTouch(currentAd, clickTracker, responseId, v -> {
                    isBrowsing = true;
                    if (debugEnabled) {
                        reportEvent("reward_video", 7004, logTag + "点击获取额外奖励->");
                    }
                    handleClick(false, true, "激励任务弹框点击");
                });
                extraRewardDialog = newDialog;
            }
        } catch (Throwable e) {
            Logger.error(logTag + "rewardEvent()出现异常: " + e);
        }
    }

    /**
     * The parameter selects the text: 0 for the base reward, any other value for the
     * browse-complete text. It shadows the rewardType field.
     */
    public final void dispatchReward(int rewardType) {
        try {
            // A local grant always reports success. The server path reports the server's result,
            // posting it to the UI thread and putting any non-empty message in a Bundle under
            // "message".
            if (awardCbType == 0) {
                if (rewardListener != null) {
                    rewardListener.onRewardArrived(true, rewardType, null);
                }
                if (timeText != null) {
                    timeText.setText(rewardType == 0 ? "奖励已发放" : "浏览完成，奖励已发放");
                }
            } else {
                new RewardRequest().requestReward(this, dmAdConfig, (isSuccess, message) -> runOnUiThread(() -> {
                    Bundle bundle = null;
                    if (!TextUtils.isEmpty(message)) {
                        bundle = new Bundle();
                        bundle.putString("message", message);
                    }
                    final boolean success = isSuccess;
                    if (rewardListener != null) {
                        rewardListener.onRewardArrived(success, rewardType, bundle);
                    }
                    if (timeText != null) {
                        timeText.setText(rewardType == 0 ? "奖励已发放" : "浏览完成，奖励已发放");
                    }
                }));
            }
            // The debug event is sent right away, before any server response arrives.
            if (debugEnabled) {
                reportEvent("reward_video", 7002, logTag + "发放奖励->");
            }
        } catch (Throwable e) {
            Logger.error(logTag + "requestIncentive()出现异常: " + e);
        }
    }

    /**
     * Loads the ad and its settings into the views and fields. It must run after initView2, since
     * it writes to the looked-up views. It also needs currentAd, whose material it reads without a
     * check; any failure goes to onPlayError and ends the page.
     */
    public void initData2() {
        try {
            // Screen size is converted from px to dp before being stored in the click tracker.
            int widthPx = OpenUtils.getScreenWidth(this);
            int heightPx = OpenUtils.getScreenHeight(this);
            int width = OpenUtils.px2dip(this, widthPx);
            int height = OpenUtils.px2dip(this, heightPx);

            clickTracker = new AdClick();
            clickTracker.setViewWidth(width);
            clickTracker.setViewHeight(height);

            DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = currentAd.getMaterial();
            if (!TextUtils.isEmpty(currentAd.getAppName())) {
                titleText.setText(currentAd.getAppName());
            }
            if (!TextUtils.isEmpty(material.getTitle())) {
                msgText.setText(material.getTitle());
            } else if (!TextUtils.isEmpty(material.getDescription())) {
                msgText.setText(material.getDescription());
            }
            // Settings already set on the static field are kept; only a missing one is looked up
            // by ad type, placement and adpId.
            if (adSettings == null) {
                adSettings = AdClickHelper.getInteractionConfig(adTypeId, placementType, adpId, logTag);
            }
            maxShakeCount = adSettings.getMaxShakeCount();
            rewardType = adSettings.getRewardType();
            redPacketEnabled = adSettings.isRedPacketRainEnabled();
            // The rain layout is only looked up when the rain is enabled; otherwise it stays null
            // and releaseRedPacketRain does nothing.
            if (redPacketEnabled) {
                redPacketRainLayout = findViewById(R.id.dm_ads_reward_video_red_packet_rain);
                RedPacketRain.getInstance().initPool(mContext.getApplicationContext());
            } else {
                Logger.error(logTag + "红包雨功能关闭");
            }
            browseTime = adSettings.getBrowseSeconds();
            optimizeEnabled = adSettings.getJumpType();
            // 交互类型
            interactionType = adSettings.getInteractionType();
            AdClickHelper.showShakeText(material.getAdWords(), interactionType, checkText, logTag);
            ImageLoader.loadShakeIcon(mContext, shakeImage, interactionType);
            ImageLoader.loadImage(mContext, material.getIconUrl(), logoImage, new ImageLoader.ImageLoadCallback() {
                @Override
                public boolean onSuccess() {
                    Logger.info(logTag + "LOGO 图片加载成功");
                    return false;
                }

                @Override
                public boolean onError(String s) {
                    ViewUtils.hide(logoImage);
                    Logger.error(logTag + "LOGO 图片加载失败 : " + s);
                    return true;
                }
            });

            // The first media option whose adpId matches sets the sound switch (checked means
            // muted, the opposite of playSounds) and the reward callback type. With no match, the
            // defaults stay.
            AdConfig2 appConfig = SdkRuntime.getAppConfigStore();
            if (appConfig != null) {
                List<Config.MediaOption> adPaperList = appConfig.getMediaOptions();
                if (adPaperList != null && adPaperList.size() > 0) {
                    for (Config.MediaOption config : adPaperList) {
                        if (config != null && config.getAdpId().equals(adpId)) {
                            boolean playSound = config.getPlaySounds();
                            soundSwitch.setChecked(!playSound);
                            awardCbType = config.getAwardCbTypeValue();
                            break;
                        }
                    }
                } else {
                    Logger.error(logTag + "广告位配置获取失败");
                }
            } else {
                Logger.error(logTag + "配置获取失败");
            }
        } catch (Throwable e) {
            onPlayError("initData()出现异常: " + e);
        }
    }

    /**
     * Looks up the views used by the other methods; the red packet layout is looked up separately
     * in initData2.
     */
    public void initView2() {
        try {
            soundSwitch = findViewById(R.id.dm_ads_reward_video_sound_switch);
            timeText = findViewById(R.id.dm_ads_reward_video_time);
            closeButton = findViewById(R.id.dm_ads_reward_video_close);
            parentLayout = findViewById(R.id.dm_ads_reward_video_parent);
            pauseButton = findViewById(R.id.dm_ads_reward_video_pause);
            adLayout = findViewById(R.id.dm_ads_reward_video_ad_layout);
            logoImage = findViewById(R.id.dm_ads_reward_video_logo_img);
            titleText = findViewById(R.id.dm_ads_reward_video_title);
            msgText = findViewById(R.id.dm_ads_reward_video_msg);
            checkLayout = findViewById(R.id.dm_ads_reward_video_check_parent);
            shakeImage = findViewById(R.id.dm_ads_reward_video_check_shake);
            checkText = findViewById(R.id.dm_ads_reward_video_check_text);
            progressBarLayout = findViewById(R.id.dm_ads_download_progress_bar_layout);
            progressBar = findViewById(R.id.dm_ads_download_progress_bar);
            progressText = findViewById(R.id.dm_ads_download_progress_text);
        } catch (Throwable e) {
            onPlayError("initView()出现异常: " + e);
        }
    }

    /**
     * Restarts the shake detector and the playing video, then checks a pending browse task. The
     * result is only checked if onPause stamped a start time.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Logger.error(logTag + "=====onResume(),播放状态= " + playState);
            resumeShakeDetector();
            if (playState == 11) {
                resumeVideo();
            }
            if (isBrowsing && browseStartTime > 0) {
                // Whole seconds, truncated: leaving at 10000 ms and returning at 12500 gives 2,
                // short of a browseTime of 3. Returning at 13200 gives 3, which grants the reward.
                int duration = (int) ((System.currentTimeMillis() - browseStartTime) / 1000);
                Logger.debug(logTag + "浏览时间: " + duration + " 秒");
                if (duration >= browseTime) {
                    // Type 2 gets its only grant here; type 3 gets the extra reward as code 1.
                    // Other types grant nothing more.
                    if (rewardType == 2) {
                        dispatchReward(0);
                    } else if (rewardType == 3) {
                        dispatchReward(1);
                    }
                } else {
                    ViewUtils.showToast(this, "浏览时间不足 " + browseTime + " 秒，请重新浏览");
                    // A short browse re-shows the dialog as a retry, so the base reward is not
                    // granted again.
                    showRewardDialog(true);
                }
                // The browse state is cleared in both branches, so each return is judged once and
                // a new browse needs another button press.
                isBrowsing = false;
                browseStartTime = 0;
            }
        } catch (Throwable e) {
            Logger.error(logTag + "onResume()异常: " + e);
        }
    }


    /**
     * Pauses the shake detector and, while playing, the video. While browsing, it stamps the time
     * that onResume measures against.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            Logger.error(logTag + "=====onPause(),播放状态 = " + playState);
            pauseShakeDetector();
            if (playState == 11) {
                if (rewardDialog != null && rewardDialog.isShowing()) {
                    rewardDialog.dismiss();
                    rewardDialog = null;
                    Logger.info(logTag + "onPause() 挽留弹框已关闭");
                }
                pauseVideo();
            }
            if (isBrowsing) {
                browseStartTime = System.currentTimeMillis();
            }
        } catch (Throwable e) {
            Logger.error(logTag + "onPause()异常: " + e);
        }
    }

    /**
     * Removes this response's flags and resets every static input, so a later page starts clean.
     * It also stops sensors, timers and dialogs and unbinds the touch listeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The flags are removed only when a responseId exists; it is then blanked so a second
            // cleanup does nothing.
            if (!TextUtils.isEmpty(responseId)) {
                if (RewardVideoAd2.playedFlags != null) {
                    RewardVideoAd2.playedFlags.remove(responseId);
                }
                if (RewardVideoAd2.pendingFlags != null) {
                    RewardVideoAd2.pendingFlags.remove(responseId);
                }
                responseId = "";
            }
            stopShakeDetector();
            releaseRedPacketRain();
            if (rewardDialog != null) {
                if (rewardDialog.isShowing()) {
                    rewardDialog.dismiss();
                }
                rewardDialog = null;
            }
            if (extraRewardDialog != null) {
                if (extraRewardDialog.isShowing()) {
                    extraRewardDialog.dismiss();
                }
                extraRewardDialog = null;
            }
            if (closeButton != null) {
                closeButton.setOnTouchListener(null);
            }
            if (parentLayout != null) {
                parentLayout.setOnTouchListener(null);
            }
            if (adLayout != null) {
                adLayout.setOnTouchListener(null);
            }
            if (checkLayout != null) {
                checkLayout.setOnTouchListener(null);
            }
            clickTracker = null;
            isBrowsing = false;
            browseStartTime = 0;
            dmAdConfig = null;
            currentAd = null;
            rewardListener = null;
            adSettings = null;
            eventReporter = null;
            mediaId = null;
            sceneCode = null;
            adpId = "";
            placementType = 0;
            debugEnabled = false;
            isBidding = false;
            ImageLoader.clear(this);
        } catch (Throwable e) {
            Logger.error(logTag + "页面销毁异常: " + e);
        }
    }

    /**
     * Stops the rain timer, clears queued rain work and removes the rain layout. It runs from a
     * rain tap, the second timer and onDestroy, and does nothing while the rain is disabled.
     */
    public final void releaseRedPacketRain() {
        try {
            if (redPacketEnabled) {
                if (countDownTimer != null) {
                    countDownTimer.stop();
                    countDownTimer = null;
                }
                RedPacketRain.getInstance().removeCallbacksAndMessages(null);
                RedPacketRain.getInstance().destroy(redPacketRainLayout);
                if (redPacketRainLayout != null) {
                    redPacketRainLayout.setOnTouchListener(null);
                }
                redPacketRainLayout = null;
            }
        } catch (Throwable e) {
            Logger.error(logTag + "关闭销毁红包雨异常: " + e);
        }
    }

    /**
     * The detector is only restarted for shake types 1 and 3, and only while it exists; after
     * stopShakeDetector it stays off.
     */
    public final void resumeShakeDetector() {
        if (shakeDetector != null && (interactionType == 1 || interactionType == 3)) {
            shakeDetector.start();
        }
    }

    public final void pauseShakeDetector() {
        if (shakeDetector != null) {
            shakeDetector.pause();
        }
    }

    /**
     * Stops and drops the detector, so resumeShakeDetector can no longer restart it.
     */
    public final void stopShakeDetector() {
        if (shakeDetector != null) {
            shakeDetector.stop();
            shakeDetector = null;
        }
    }

    /**
     * Marks the play as failed, reports it, notifies the listener and leaves the page. If that
     * fails, it still calls finish() unless the activity is already finishing.
     */
    public void onPlayError(String msg) {
        try {
            playState = 13;
            Logger.error(logTag + msg);
            reportEvent("impression", 3015, logTag + "曝光失败->");
            if (rewardListener != null) {
                rewardListener.onVideoError();
            }
            finishPage();
        } catch (Throwable e) {
            Logger.error(logTag + "playError()出现异常: " + e + " ,msg: " + msg);
            if (!isFinishing()) {
                finish();
            }
        }
    }

    // 当前广告的点击是否尚未上报
    public final boolean canReport() {
        // True only when the map exists, holds responseId and maps it to false. A missing key
        // gives false, so nothing is reported for an unregistered response.
        return RewardVideoAd2.playedFlags != null && RewardVideoAd2.playedFlags.containsKey(responseId) && !RewardVideoAd2.playedFlags.get(responseId);
    }

    /**
     * Back key down events are consumed so the page can only be left through the close button or
     * the reward dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 屏蔽返回按钮默认行为
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Plain events never trigger the bidding exposure.
     */
    public void reportEvent(String eventType, int eventCode, String logTag) {
        reportEventInternal(eventType, eventCode, false, logTag);
    }

    /**
     * Builds and sends the event on the LogReporter executor. The static fields are read when the
     * task runs, not when it is queued. The bidding field comes from the static isBidding, while
     * the isBidding parameter only adds a BiddingReporter exposure after the report.
     */
    public final void reportEventInternal(String eventType, int eventCode, boolean isBidding, String logTag) {
        if (eventReporter != null) {
            LogReporter.getExecutor().execute(() -> {
                try {
                    ReportEvent logEvent = new ReportEvent();
                    logEvent.event = eventType;
                    logEvent.code = eventCode;
                    logEvent.adpId = adpId;
                    logEvent.unionId = BaseAd.UNION_DOMOB_ID;
                    logEvent.placementType = placementType;
                    logEvent.bidding = RewardVideoActivity2.isBidding;
                    logEvent.adType = adTypeId;
                    logEvent.interactionType = interactionType;
                    logEvent.debug = debugEnabled;
                    logEvent.sceneCode = sceneCode;
                    logEvent.mediaId = mediaId;
                    if (currentAd != null) {
                        String deeplinkUrl = currentAd.getDeeplinkUrl();
                        String downloadUrl = currentAd.getDownloadUrl();
                        long price = currentAd.getBidPrice();
                        logEvent.landingUrl = currentAd.getLandingUrl();
                        logEvent.deeplinkUrl = deeplinkUrl;
                        logEvent.downloadUrl = downloadUrl;
                        // Flagged true only when the ad has both a deeplink and a download URL;
                        // the bid price fills both price fields.
                        logEvent.deeplinkAndDownload = !TextUtils.isEmpty(deeplinkUrl) && !TextUtils.isEmpty(downloadUrl);
                        logEvent.bidPrice = price;
                        logEvent.price = price;
                        DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = currentAd.getMaterial();
                        if (material != null) {
                            logEvent.title = material.getTitle();
                            logEvent.description = material.getDescription();
                        } else {
                            DebugLog2.error(logTag + "material对象为空,打点日志上传标题,描述无法获取");
                        }
                    } else {
                        DebugLog2.error(logTag + "ad对象为空,打点日志上传ad部分无法获取");
                    }
                    eventReporter.report(logEvent.build(), logTag);
                    if (isBidding) {
                        BiddingReporter.reportExposure(currentAd, logTag);
                    }
                } catch (Throwable e) {
                    DebugLog2.error(logTag + "事件内容创建异常: " + e);
                }
            });
        } else {
            // With no reporter set, the event is dropped and only logged.
            DebugLog2.error(logTag + "日志打点对象为空,事件取消上报");
        }
    }
}
