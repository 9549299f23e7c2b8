/*
 * Plays a reward video ad on a TextureView with MediaPlayer, counts down to the moment a reward is
 * granted, and reports playback milestones. launch only stores the ad, config, media sources and
 * callbacks in static fields, which onCreate and later callbacks read. onCreate checks them,
 * builds the views and wires the controls; the texture listener then calls preparePlayer once a
 * surface exists. preparePlayer prefers a local file and falls back to streaming mediaId, and the
 * prepared listener starts playback and the countdown runnable. The runnable, pause, resume and
 * close paths share the handler, progressTimer, milestone flags and inherited
 * playState/rewardDispatched, and finishPage and onDestroy stop the timer and release state.
 */
package com.bririvan.sdk.ads.ui;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.device.FileProviderHelper;
import com.bririvan.sdk.device.ImageLoader;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.dialog.AwardDialog;
import com.bririvan.sdk.dialog.RewardVideoActivity2;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.incentive.BiddingReporter;
import com.bririvan.sdk.incentive.ADPerfReporter;
import com.bririvan.sdk.deeplink.InteractionConfig;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;

import java.io.File;

/**
 * 激励视频播放器
 */
public class RewardVideoActivity extends RewardVideoActivity2 implements TextureView.SurfaceTextureListener {

    /**
     * Static, so it outlives any single page: launch sets it, preparePlayer reads it, and
     * finishPage and onDestroy set it to null.
     */
    public static File videoFile;
    public MediaPlayer mediaPlayer;
    public TextureView textureView;
    public ImageView coverView;
    public String coverUrl = "";
    /**
     * Bound to the main looper so the countdown runnable can update views; hideControls nulls it
     * and startProgressTimer recreates it when null.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The current countdown runnable; pauseVideo removes it from the handler and resumeVideo posts
     * it again.
     */
    public Runnable progressTimer;
    /**
     * Milestone flags that keep each 25/50/75% event to one report between timer starts;
     * startProgressTimer resets all three and the completion listener reports any still unset.
     */
    public boolean quarterReported = false;
    public boolean halfReported = false;
    public boolean threeQuarterReported = false;
    public ImageView loadingView;

    /**
     * Copies the arguments the page needs into static fields, so it must run before the page is
     * created; adpId comes from the config's code id and debug logging is forced on.
     */
    public static void launch(DMAdConfig DMAdConfig, DMAdsApi.RTBAdsResponseInfo.Seat.Ad Ad,
        int placementType, String mediaId, File localFile, ChannelAdTracker Tracker, long Duration,
        String requestId, InteractionConfig adSettings, DMTemplateAd.RewardAdListener rewardListener,
        boolean isBidding, AdReporter reporter) {
        RewardVideoActivity.dmAdConfig = DMAdConfig;
        RewardVideoActivity.adpId = DMAdConfig.getCodeId();
        RewardVideoActivity.currentAd = Ad;
        RewardVideoActivity.placementType = placementType;
        RewardVideoActivity.mediaId = mediaId;
        RewardVideoActivity.videoFile = localFile;
        RewardVideoActivity.rewardListener = rewardListener;
        RewardVideoActivity.responseId = requestId;
        RewardVideoActivity.adSettings = adSettings;
        RewardVideoActivity.isBidding = isBidding;
        RewardVideoActivity.eventReporter = reporter;
        RewardVideoActivity.debugEnabled = true;
        RewardVideoActivity.logTag = "激励视频播放器->";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Playback needs the ad plus at least one source, either a video file or a non-empty
            // mediaId; the error text appends three booleans, e.g. ad present, file null, mediaId
            // null gives falsetruetrue.
            if (RewardVideoActivity.currentAd == null ||
                (RewardVideoActivity.videoFile == null && TextUtils.isEmpty(RewardVideoActivity.mediaId))) {
                onPlayError("视频播放失败,资源为空 : "
                    + (RewardVideoActivity.currentAd == null)
                    + (RewardVideoActivity.videoFile == null)
                    + (RewardVideoActivity.mediaId == null));
                return;
            }
            // Order matters: initView2 finds the views and registers the surface listener that
            // later triggers preparePlayer, and setupInteraction then attaches a listener to
            // soundSwitch.
            initView2();
            initData2();
            setupInteraction();
        } catch (Throwable e) {
            // Any failure during setup is routed to onPlayError instead of crashing the page.
            onPlayError("视频页面创建异常: " + e);
        }
    }

    /**
     * Called from onSurfaceTextureAvailable, so the TextureView already has a SurfaceTexture to
     * wrap; with no context or view it falls through to the no-source error.
     */
    public final void preparePlayer() {
        try {
            if (mContext != null && textureView != null) {
                mediaPlayer = new MediaPlayer();
                Surface surface = new Surface(textureView.getSurfaceTexture());
                mediaPlayer.setSurface(surface);
                // A local file wins; if its FileProvider uri is null the code drops to the online
                // branch instead of failing.
                if (RewardVideoActivity.videoFile != null && RewardVideoActivity.videoFile.exists()) {
                    // 优先播放本地视频文件
                    Uri videoUri = FileProviderHelper.getUri(mContext,
                        RewardVideoActivity.videoFile);
                    if (videoUri != null) {
                        Logger.debug(RewardVideoActivity.logTag + "准备播放 本地 视频");
                        mediaPlayer.setDataSource(mContext, videoUri);
                        // prepare() blocks until the local file is ready; listeners are attached
                        // right after, and the early return skips the streaming branch.
                        mediaPlayer.prepare();
                        setPlayerListeners();
                        return;
                    } else {
                        Logger.error(RewardVideoActivity.logTag + "本地视频资源uri为空,即将在线播放");
                    }
                }
                if (!TextUtils.isEmpty(RewardVideoActivity.mediaId)) {
                    // 如果不存在本地视频文件，尝试播放在线视频
                    Logger.debug(RewardVideoActivity.logTag + "准备播放 在线 视频");
                    // A loading animation covers the network wait; the prepared listener hides it.
                    loadingView = (ImageView) findViewById(R.id.dm_ads_reward_video_loading_img);
                    ViewUtils.show(loadingView);
                    ImageLoader.loadResource(this, R.drawable.dm_ads_gif_loading, loadingView);

                    mediaPlayer.setDataSource(RewardVideoActivity.mediaId); // mediaId是视频的URL
                    mediaPlayer.prepareAsync(); // 异步准备视频数据，适用于网络资源
                    setPlayerListeners();
                    return;
                }
            }
            // Reached when no usable source exists, or when mContext or textureView is null.
            onPlayError("未发现有效资源,播放失败");
        } catch (Throwable e) {
            onPlayError("视频准备异常 : " + e);
        }
    }

    /**
     * 设置媒体播放器的监听器
     */
    public final void setPlayerListeners() {
        // Registers the prepared, completion and error callbacks on the mediaPlayer that
        // preparePlayer has just created; a null player throws into the catch and is only logged.
        try {
            // MediaPlayer 准备完成监听器
            mediaPlayer.setOnPreparedListener(player -> {
                if (player != null) {
                    try {
                        int videoWidth = player.getVideoWidth();
                        int videoHeight = player.getVideoHeight();
                        Logger.debug(RewardVideoActivity.logTag + "视频准备完成,即将播放" + "->" + "width= "
                            + videoWidth + ", height= " + videoHeight);

                        // 调整视图大小以适应视频尺寸
                        ViewUtils.fitVideoSize(textureView, videoWidth, videoHeight, coverView);

                        // 获取视频时长（毫秒）
                        int duration = player.getDuration();
                        // Integer division truncates: a 30500 ms video counts as 30 s, so a
                        // configured reward time of 15 gives min(15, 30) = 15, while 45 is capped
                        // to 30.
                        int videoDurationSeconds = duration / 1000;

                        // 获取用户设置的奖励时长（秒）
                        int userSetRewardTime;
                        // Without a config the whole video length becomes the reward time.
                        if (RewardVideoActivity.dmAdConfig != null) {
                            userSetRewardTime = RewardVideoActivity.dmAdConfig.getRewardTime();
                        } else {
                            userSetRewardTime = videoDurationSeconds;
                        }

                        // 确定实际的奖励时长（取较小值）
                        long rewardTime = userSetRewardTime > videoDurationSeconds
                            ? videoDurationSeconds
                            : userSetRewardTime;

                        // 输出日志
                        Logger.info(RewardVideoActivity.logTag + "视频时长 : " + videoDurationSeconds +
                            " 秒,用户设置时长 : " + userSetRewardTime + " 秒,发放奖励时长 : " + rewardTime + " 秒");

                        // 开始播放视频
                        player.start();

                        // 启动进度计时器
                        startProgressTimer(player, rewardTime);

                        // 隐藏加载视图
                        ViewUtils.hide(loadingView);

                        // Impression and start events are sent only after start() and the timer
                        // are running, so a source that never prepares reports neither.
                        reportImpression(true); // 上报展示事件
                        reportEvent("video", 5001,
                            RewardVideoActivity.logTag + "视频开始播放->"); // 上报视频开始播放事件

                        // 加载视频封面
                        if (coverUrl != null && !TextUtils.isEmpty(coverUrl)) {
                            // The cover is only preloaded here; the completion listener displays
                            // it.
                            ImageLoader.preload(mContext, coverUrl);
                        }

                        try {
                            // Applies the switch's current state so a mute chosen before
                            // preparation takes effect; if the switch cannot be read it is hidden.
                            if (soundSwitch.isChecked()) {
                                player.setVolume(0f, 0f); // 设置静音
                            } else {
                                player.setVolume(1f, 1f);// 设置音量为最大
                            }
                        } catch (Throwable e) {
                            ViewUtils.hide(soundSwitch);
                        }
                    } catch (Throwable e) {
                        // Any failure after preparation ends in onPlayError.
                        onPlayError("视频准备完播放时出现异常 : " + e);
                    }
                }
            });

            // MediaPlayer 播放完成监听器
            mediaPlayer.setOnCompletionListener(player -> {
                try {
                    Logger.debug(RewardVideoActivity.logTag + "视频播放完成");
                    // onVideoComplete runs before the cover swap and the event reports.
                    onVideoComplete();

                    // 加载视频封面到 coverView
                    ImageLoader.load(mContext, coverUrl, coverView, new ImageLoader.ImageLoadCallback() {

                        @Override
                        public boolean onSuccess() {
                            Logger.debug(RewardVideoActivity.logTag + "视频缩略图加载成功");
                            // On success the cover is shown and the TextureView hidden, so the
                            // page ends on the still image; on error the video view stays as it
                            // is.
                            ViewUtils.show(coverView);
                            // 显示封面后隐藏视频视图
                            ViewUtils.hide(textureView);
                            return false;
                        }

                        @Override
                        public boolean onError(String msg) {
                            Logger.debug(RewardVideoActivity.logTag + "视频缩略图加载失败");
                            return true;
                        }
                    });

                    // The countdown stops rescheduling once it reaches zero, so with a 15 s reward
                    // on a 30 s video the timer never sees 75%; milestones it missed are sent
                    // here, each still at most once.
                    if (!quarterReported) {
                        quarterReported = true;
                        // 上报视频播放进度0.25事件
                        reportEvent("video", 5002,
                            RewardVideoActivity.logTag + "视频播放进度25%->");
                    }
                    if (!halfReported) {
                        halfReported = true;
                        // 上报视频播放进度0.50事件
                        reportEvent("video", 5003,
                            RewardVideoActivity.logTag + "视频播放进度50%->");
                    }

                    if (!threeQuarterReported) {
                        threeQuarterReported = true;
                        // 上报视频播放进度0.75事件
                        reportEvent("video", 5004,
                            RewardVideoActivity.logTag + "视频播放进度75%->");
                    }
                    // 上报视频播放完成事件
                    reportEvent("video", 5005,
                        RewardVideoActivity.logTag + "视频播放完成->");
                    // Reports 100 for a finished video; the skip path in closeAd reports the
                    // partial percentage instead.
                    ADPerfReporter.report(currentAd, 8, 100,
                        "激励视频播放完成事件->");
                    // 清理MediaPlayer实例，释放资源
                    player.release();
                    // Nulling the field makes pause, resume, openDefaultUrl and the closeAd skip
                    // path treat the player as gone.
                    mediaPlayer = null;
                } catch (Throwable e) {
                    // If completion handling fails the ad is closed and the page finished rather
                    // than left half done.
                    Logger.error(RewardVideoActivity.logTag + "视频播放完成后处理出现异常 : " + e);
                    if (RewardVideoActivity.rewardListener != null) {
                        RewardVideoActivity.rewardListener.onAdClose();
                    }
                    finishPage();
                }
            });

            // MediaPlayer 播放失败监听器
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                // Errors reach onPlayError only in playState 10 or 11; otherwise they are ignored.
                // Returning true also keeps MediaPlayer from calling the completion listener for
                // the error.
                if (playState == 10 || playState == 11) {
                    // 播放失败
                    String errorMsg = "视频播放失败, what = " + what + " ,extra = " + extra;
                    onPlayError(errorMsg);
                }
                return true; // 返回true表示错误被处理
            });
        } catch (Throwable e) {
            Logger.error(RewardVideoActivity.logTag + "设置视频播放监听异常 : " + e);
        }
    }

    /**
     * 启动进度条计时器
     *
     * @param mediaPlayer 视频播放器
     * @param totalTime 实际的奖励时长
     */
    public final void startProgressTimer(final MediaPlayer mediaPlayer, final long totalTime) {
        // totalTime is the reward time in seconds; zero or less, as with a video under one second
        // truncating to 0, disables the countdown.
        try {
            if (totalTime <= 0) {
                Logger.error(RewardVideoActivity.logTag + "视频总时长获取失败,无法显示倒计时进度");
                return;
            }

            // 确保 handler 已初始化
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            // 重置视频进度上报变量
            quarterReported = false;
            halfReported = false;
            threeQuarterReported = false;

            progressTimer = new Runnable() {
                // Time of the last reschedule, used to shorten the next delay by the time elapsed
                // since then.
                private long lastUpdateTime = System.currentTimeMillis();

                @Override
                public void run() {
                    try {
                        // Paused or released players skip the whole tick; since nothing is
                        // reposted then, resumeVideo must post the runnable again.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            // 获取当前播放位置和总时长
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            int totalDuration = mediaPlayer.getDuration();

                            if (totalDuration > 0) {
                                // Fractional progress: 7500 of 30000 ms is 0.25 and fires the 25%
                                // event.
                                float progress = (float) currentPosition / totalDuration;

                                if (!quarterReported
                                    && progress >= 0.25f) {
                                    quarterReported = true;
                                    reportEvent("video", 5002, RewardVideoActivity.logTag
                                        + "视频播放进度25%->");
                                }
                                if (!halfReported && progress >= 0.5f) {
                                    halfReported = true;
                                    reportEvent("video", 5003,
                                        RewardVideoActivity.logTag + "视频播放进度50%->");
                                }
                                if (!threeQuarterReported
                                    && progress >= 0.75f) {
                                    threeQuarterReported = true;
                                    reportEvent("video", 5004,
                                        RewardVideoActivity.logTag + "视频播放进度75%->");
                                }
                            }

                            // 计算播放进度（秒）
                            long playProgress = currentPosition / 1000;
                            // Countdown is reward time minus whole seconds played: reward 15 and
                            // position 12400 ms give 15 − 12 = 3.
                            long remainingSeconds = totalTime - playProgress;

                            // 更新UI
                            if (remainingSeconds >= 0) {
                                // The text refreshes while the remainder is non-negative; a
                                // negative remainder does nothing and the runnable is not
                                // reposted.
                                if (timeText != null) {
                                    timeText.setText("奖励将于 " + remainingSeconds + " 秒后发放");
                                }

                                if (remainingSeconds > 0) {
                                    // 计算下一次更新时间，考虑执行时间的开销
                                    long currentTime = System.currentTimeMillis();
                                    // Measures the time since the last reschedule, which includes
                                    // the previous delay itself.
                                    long executionTime = currentTime - lastUpdateTime;
                                    // 确保更新间隔在300-500ms之间，默认为1秒，并减去execution
                                    // time
                                    long delay = Math.min(500, 1000 - executionTime);
                                    delay = Math.max(300, delay); // 确保延迟不小于300ms

                                    // 调度下一次更新
                                    handler.postDelayed(this, delay);
                                    lastUpdateTime = System.currentTimeMillis();
                                } else {
                                    // 倒计时完成，标记激励发放状态并发放激励
                                    if (!rewardDispatched && dmAdConfig != null
                                        && rewardListener != null) {
                                        // The flag is set before the dialog is shown so a later
                                        // tick or resume cannot grant the reward twice; closeAd
                                        // then closes directly.
                                        rewardDispatched = true;
                                        showRewardDialog(false);
                                    }

                                    // 上报广告倒计时完成事件
                                    reportEvent("reward_video", 7001,
                                        RewardVideoActivity.logTag + "广告倒计时完成->");
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Tick errors are only logged; an error before the reschedule stops the
                        // countdown.
                        Logger.error(RewardVideoActivity.logTag + "定时更新播放进度出现异常: " + e);
                    }
                }
            };

            // 开始计时
            handler.post(progressTimer);

        } catch (Throwable e) {
            // If setup fails the countdown text is hidden so no stale value remains visible.
            Logger.error("倒计时功能异常 : " + e);
            ViewUtils.hide(timeText);
        }
    }

    /**
     * 设置交互事件
     */
    @Override
    public void setupInteraction() {
        try {
            // Base wiring first, then the mute switch listener; volume changes apply only while
            // playing, and the prepared listener reapplies the switch state at start.
            super.setupInteraction();
            soundSwitch
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            if (isChecked) {
                                mediaPlayer.setVolume(0f, 0f); // 设置静音
                            } else {
                                mediaPlayer.setVolume(1f, 1f);// 设置音量为最大
                            }
                        }
                    } catch (Throwable e) {
                        // A switch that throws is hidden.
                        ViewUtils.hide(soundSwitch);
                    }
                });
        } catch (Throwable e) {
            Logger.error(RewardVideoActivity.logTag + "点击事件出现异常 : " + e);
        }
    }

    /**
     * 关闭视频广告，显示奖励对话框
     */
    @Override
    public void closeAd() {
        // After the reward or in playState 12 closing is immediate; otherwise a dialog pauses
        // playback and offers skip (left) or resume (right).
        try {
            // 判断激励是否已发放，如果已发放，直接关闭页面
            if (rewardDispatched || playState == 12) {
                if (RewardVideoActivity.rewardListener != null) {
                    RewardVideoActivity.rewardListener.onAdClose(); // 调用回调函数
                }
                finishPage(); // 关闭当前页面
            } else {
                rewardDialog = new AwardDialog(this)
                    .setLeftListener(() -> {
                        try {
                            int videoDuration = 0;
                            int currentPosition = 0;
                            // Progress is skipped in playState 12 or after the player was
                            // released.
                            if (mediaPlayer != null && playState != 12) {
                                videoDuration = mediaPlayer.getDuration();
                                currentPosition = mediaPlayer.getCurrentPosition();
                                if (videoDuration > 0 && currentPosition > 0) {
                                    // Whole-percent progress: 12000 of 30000 ms gives
                                    // 12000*100/30000 = 40.
                                    int playProgress = (int) ((currentPosition * 100)
                                        / videoDuration);
                                    Logger.info(
                                        RewardVideoActivity.logTag + "视频停止时的实际播放进度是: "
                                            + playProgress + "%");
                                    ADPerfReporter.report(currentAd,
                                        8, playProgress,
                                        "激励视频播放进度事件->");
                                }
                            }
                        } catch (Throwable e) {
                            Logger.error(RewardVideoActivity.logTag + "计算视频播放进度出现异常: " + e);
                        } finally {
                            // 跳过视频，关闭当前页面
                            if (RewardVideoActivity.rewardListener != null) {
                                // The finally block closes the page whether or not the progress
                                // report worked; onSkipVideo is called only when a listener
                                // exists.
                                RewardVideoActivity.rewardListener.onSkipVideo(); // 调用回调函数
                                finishPage(); // 关闭当前页面
                            } else {
                                finishPage(); // 关闭当前页面
                            }
                        }
                    })
                    .setRightListener(view -> {
                        // Resumes and drops the dialog reference so the next close builds a new
                        // one.
                        resumeVideo();
                        if (rewardDialog != null) {
                            rewardDialog = null;
                        }
                    });
                // 安全显示对话框
                if (!rewardDialog.isShowing()
                    && OpenUtils.checkActivity(mActivity)) {
                    // Shown only when not already showing and the activity passes checkActivity;
                    // playback pauses only if the dialog actually appears.
                    rewardDialog.show();
                    pauseVideo();
                }
            }
        } catch (Throwable e) {
            Logger.error(RewardVideoActivity.logTag + "处理关闭按钮点击事件出现异常: " + e);
            // Any failure falls back to closing the ad.
            if (RewardVideoActivity.rewardListener != null) {
                RewardVideoActivity.rewardListener.onAdClose(); // 调用回调函数
            }
            finishPage(); // 关闭当前页面
        }
    }

    /**
     * 点击视频时暂停或继续播放
     */
    @Override
    public void openDefaultUrl() {
        // Tapping the video toggles playback instead of opening a link; with no player, e.g. after
        // completion released it, only an error is logged.
        try {
            // 暂停或继续播放
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    pauseVideo();
                } else {
                    resumeVideo();
                }
            } else {
                Logger.error(RewardVideoActivity.logTag + "mediaPlayer为空,无法处理视频点击事件");
            }
        } catch (Throwable e) {
            Logger.error(RewardVideoActivity.logTag + "暂停或继续播放视频管理模块异常: " + e);
        }
    }

    /**
     * 暂停播放
     */
    @Override
    public void pauseVideo() {
        try {
            // Acts only while playing, so a repeated pause does not resend the pause event.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // 暂停时停止刷新进度条
                if (handler != null && progressTimer != null) {
                    // Removing the runnable freezes the countdown at its current value.
                    handler.removeCallbacks(progressTimer);
                }
                // 显示暂停按钮
                ViewUtils.show(pauseButton);
                // 记录视频暂停播放日志
                Logger.info(RewardVideoActivity.logTag + "视频暂停播放");
                reportEvent("video", 5006, RewardVideoActivity.logTag + "视频播放暂停->");
            }
        } catch (Throwable e) {
            Logger.error(RewardVideoActivity.logTag + "pausePlay()出现异常: " + e);
        }
    }

    /**
     * 继续播放
     */
    @Override
    public void resumeVideo() {
        try {
            // Acts only when not playing; reposting the runnable runs a tick at once, restarting
            // the countdown.
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                // 重新开始刷新进度条
                if (handler != null && progressTimer != null) {
                    handler.post(progressTimer);
                }
                // 隐藏暂停按钮
                ViewUtils.hide(pauseButton);
                // 记录视频继续播放日志
                Logger.info(RewardVideoActivity.logTag + "视频继续播放");
            }
        } catch (Throwable e) {
            Logger.error(RewardVideoActivity.logTag + "resumePlay()出现异常: " + e);
        }
    }

    /**
     * 关闭当前页面，并恢复所有组件状态
     */
    @Override
    public void finishPage() {
        // Resets rewardDispatched and stops the timer, then clears the static sources so a later
        // page does not reuse them; finish() in finally runs even if cleanup throws.
        try {
            // 重置激励发放状态
            rewardDispatched = false;
            hideControls();
            // 停止 MediaPlayer
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // Only stops a playing player; release happens in onDestroy.
                mediaPlayer.stop();
            }
            RewardVideoActivity.mediaId = null;
            videoFile = null;
        } catch (Throwable e) {
            Logger.error(RewardVideoActivity.logTag + "closePage() 出现异常: " + e);
        } finally {
            finish();
        }
    }

    /**
     * 停止进度条计时器
     */
    @Override
    public void hideControls() {
        // Nulls handler and progressTimer after removing the callback, so later pause/resume calls
        // skip timer work and only startProgressTimer can create a new handler.
        try {
            if (handler != null && progressTimer != null) {
                handler.removeCallbacks(progressTimer); // 确保移除回调
                handler = null;
                progressTimer = null;
            }
        } catch (Throwable e) {
            Logger.error(RewardVideoActivity.logTag + "stopTimer()出现异常: " + e);
        }
    }

    /**
     * 生命周期管理
     */
    @Override
    public void onDestroy() {
        // A second teardown path: stops the timer if finishPage did not, releases the player and
        // clears the static file; errors are ignored.
        super.onDestroy();
        // 清理资源
        try {
            hideControls();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            videoFile = null;
        } catch (Throwable e) {
        }
    }

    @Override
    public void initData2() {
        // coverUrl comes from the ad material's video cover; onCreate has already checked
        // currentAd for null.
        super.initData2();
        coverUrl = RewardVideoActivity.currentAd.getMaterial().getVideoCover();
    }

    /**
     * 加载界面布局
     */
    @Override
    public void initView2() {
        // Shows the TextureView and registers this page as its listener; playback waits until the
        // surface is available.
        super.initView2();
        textureView = (TextureView) findViewById(R.id.dm_ads_reward_video_view);
        ViewUtils.show(textureView);
        textureView.setSurfaceTextureListener(this);
        coverView = (ImageView) findViewById(R.id.dm_ads_reward_video_cover);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
        int height) {
        try {
            // playState 11 keeps the existing player and rebinds it to the new surface; 12 and 13
            // ignore the surface; any other state prepares a new player.
            if (playState == 11) {
                Logger.error(RewardVideoActivity.logTag + "播放中 Surface 重建,重新绑定");
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(new Surface(surface));
                }
            } else if (playState == 12) {
                Logger.error(RewardVideoActivity.logTag + "已播放完成,忽略");
            } else if (playState == 13) {
                Logger.error(RewardVideoActivity.logTag + "视频播放失败,忽略");
            } else {
                Logger.debug(RewardVideoActivity.logTag + "TextureView 可用,可以开始播放视频");
                preparePlayer();
            }
        } catch (Throwable e) {
            Logger.error(RewardVideoActivity.logTag + "onSurfaceTextureAvailable异常: " + e);
        }
    }

    /**
     * Size changes are ignored; sizing is done once by fitVideoSize when the player is prepared.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
        int height) {}

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself; a new surface
        // brings onSurfaceTextureAvailable again.
        return true;
    }

    /**
     * Frame updates need no handling.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
