/*
 * Plays a rewarded ad as a still image with a countdown in place of a video, on top of the
 * RewardVideoActivity2 page. setAdParams fills the shared static ad state before launch; onCreate
 * builds the views, data and interaction, then loads the image, and a successful load starts the
 * countdown and reports the impression. The countdown's end calls onVideoComplete, taps toggle
 * pause and resume, and the close button either leaves at once or asks through an AwardDialog
 * whether to skip. timerRunning mirrors the timer state, and finishPage and onDestroy stop and
 * drop the timer.
 */
package com.bririvan.sdk.ads.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.device.ImageLoader;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.TickTimer;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.dialog.AwardDialog;
import com.bririvan.sdk.dialog.RewardVideoActivity2;
import com.bririvan.sdk.deeplink.InteractionConfig;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.ad.AdReporter;

/**
 * 激励图片播放器
 */
public class RewardImgActivity extends RewardVideoActivity2 {
    /**
     * 激励图片
     */
    public ImageView rewardImageView;

    /**
     * 倒计时器
     */
    public TickTimer countDownTimer2;

    /**
     * 计时器是否在运行
     */
    public boolean timerRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Steps run in this order because the image load below needs the rewardImageView that
        // initView2 finds; any throw ends in onPlayError.
        try {
            // 初始化控件
            initView2();
            // 初始化数据
            initData2();
            // 设置交互事件
            setupInteraction();

            // 加载激励图片
            ImageLoader.load(mContext, sceneCode, rewardImageView, new ImageLoader.ImageLoadCallback() {
                @Override
                public boolean onSuccess() {
                    Logger.info(logTag + "图片加载成功");
                    // Playback starts from the success callback, so a failed load goes to
                    // onPlayError without starting the countdown or reporting an impression.
                    RewardImgActivity.this.startPlayback();
                    return false;
                }

                @Override
                public boolean onError(String error) {
                    onPlayError("图片加载失败: " + error);
                    return true;
                }
            });

        } catch (Throwable e) {
            onPlayError("页面创建异常: " + e);
        }
    }


    /**
     * 开始播放广告
     */
    public final void startPlayback() {
        try {
            // 播放器变量初始化
            int rewardTime = 15;
            // Defaults to 15 seconds when no config was passed; the timer below takes
            // milliseconds, so 15 becomes 15000.
            if (RewardVideoActivity2.dmAdConfig != null) {
                rewardTime = RewardVideoActivity2.dmAdConfig.getRewardTime();
            }
            Logger.info(logTag + "广告播放时长: " + rewardTime + " 秒");
            // 初始化倒计时
            countDownTimer2 = new TickTimer(rewardTime * 1000) {
                // 单位是毫秒
                @Override
                public void onTick(long l) {
                    try {
                        // 展示格式: 奖励将于 N 秒后发放
                        long show = l / 1000L;
                        // Seconds are truncated: 9500 ms left shows as 9, and anything below 1000
                        // ms shows 0.
                        if (timeText != null) {
                            timeText.setText("奖励将于 " + show + " 秒后发放");
                        }
                    } catch (Throwable e) {
                        Logger.error(logTag + "倒计页面更新异常: " + e);
                    }
                }

                @Override
                public void onFinish() {
                    Logger.debug(logTag + "播放完成");
                    // 播放完成
                    onVideoComplete();
                }
            };
            // 开始计时
            startTimer2();
            // 上报请求
            reportImpression(false);
        } catch (Throwable e) {
            onPlayError("页面开始播放异常: " + e);
        }
    }


    /**
     * 初始化控件
     */
    @Override
    public void initView2() {
        try {
            // Runs the base initialisation before the image view is looked up and shown; a failure
            // ends in onPlayError.
            super.initView2();
            rewardImageView = findViewById(R.id.dm_ads_reward_video_img_view);
            // 显示广告图
            ViewUtils.show(rewardImageView);
        } catch (Throwable e) {
            onPlayError("页面初始化异常: " + e);
        }
    }

    @Override
    public void closeAd() {
        try {
            // 奖励已发放或播放状态为12时直接关闭页面
            if (rewardDispatched || playState == 12) {
                // In this class onAdClose is sent here and in the error path; leaving through the
                // dialog sends onSkipVideo instead.
                if (RewardVideoActivity2.rewardListener != null) {
                    RewardVideoActivity2.rewardListener.onAdClose();
                }
                finishPage();
                return;
            }
            // 创建弹窗并设置外部监听
            rewardDialog = new AwardDialog(RewardImgActivity.this).setLeftListener(() -> {
                // 放弃观看,通知跳过
                if (RewardVideoActivity2.rewardListener != null) {
                    RewardVideoActivity2.rewardListener.onSkipVideo();
                }
                // 关闭页面
                finishPage();
            }).setRightListener(view -> {
                // 继续观看,恢复播放
                resumeVideo();
                // 清理弹窗
                if (rewardDialog != null) {
                    rewardDialog = null;
                }
            });
            // 显示弹窗
            if (!rewardDialog.isShowing()) {
                // The dialog is shown only while the activity passes OpenUtils.checkActivity, and
                // the countdown pauses only when it is shown.
                if (OpenUtils.checkActivity(mActivity)) {
                    // 显示弹窗
                    rewardDialog.show();
                    // 暂停播放
                    pauseVideo();
                }
            }
        } catch (Throwable e) {
            // On any failure the listener gets onAdClose and the page closes, so a broken dialog
            // cannot keep the user on the page.
            Logger.error(logTag + "处理关闭按钮点击事件出现异常: " + e);
            if (RewardVideoActivity2.rewardListener != null) {
                RewardVideoActivity2.rewardListener.onAdClose();
            }
            finishPage();
        }
    }

    /**
     * 点击切换暂停/继续播放
     */
    @Override
    public void openDefaultUrl() {
        // The toggle relies on timerRunning, which the start, pause, resume and stop methods each
        // set to match the timer.
        if (timerRunning) {
            // 暂停播放
            pauseVideo();
        } else {
            // 恢复播放
            resumeVideo();
        }
    }

    /**
     * 启动计时器
     */
    public final void startTimer2() {
        try {
            // Marked running even when no timer exists, so the next tap in openDefaultUrl calls
            // pauseVideo.
            timerRunning = true;
            if (countDownTimer2 != null) {
                countDownTimer2.start();
            }
        } catch (Throwable e) {
            Logger.error(logTag + "startTimer()异常: " + e);
        }
    }

    @Override
    public void pauseVideo() {
        try {
            // 播放器暂停播放
            timerRunning = false;
            if (countDownTimer2 != null) {
                countDownTimer2.pause();
            }
            // The pause button is shown while paused and hidden on resume, giving the visible
            // state of the toggle.
            ViewUtils.show(pauseButton);
            Logger.info(logTag + "视频暂停播放");
        } catch (Throwable e) {
            Logger.error(logTag + "pausePlay()异常: " + e);
        }
    }

    @Override
    public void resumeVideo() {
        try {
            // 播放器恢复播放
            timerRunning = true;
            if (countDownTimer2 != null) {
                countDownTimer2.resume();
            }
            ViewUtils.hide(pauseButton);
            Logger.info(logTag + "视频继续播放");
        } catch (Throwable e) {
            Logger.error(logTag + "resumePlay()异常: " + e);
        }
    }

    @Override
    public void hideControls() {
        try {
            // 停止计时回调
            timerRunning = false;
            if (countDownTimer2 != null) {
                // After stop the timer is dropped, so later pause and resume calls find null and
                // only change timerRunning and the pause button.
                countDownTimer2.stop();
                countDownTimer2 = null; // 避免重复使用已停止的计时器
            }
        } catch (Throwable e) {
            Logger.error(logTag + "stopTimer()异常: " + e);
        }
    }

    @Override
    public void finishPage() {
        try {
            rewardDispatched = false;
            // 清理计时器
            hideControls();
            // sceneCode is static, so clearing it keeps the image source from outliving this page.
            RewardVideoActivity2.sceneCode = null;
        } catch (Throwable e) {
            Logger.error(logTag + "closePage() 出现异常: " + e);
        } finally {
            // finish sits in finally so the page closes even when the cleanup above throws.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the page is destroyed without finishPage; after finishPage the
        // timer is already null and only timerRunning is reset.
        hideControls();
    }

    /**
     * 初始化广告数据方法
     */
    public static void setAdParams(DMAdConfig _dmAdConfig,
                                   DMAdsApi.RTBAdsResponseInfo.Seat.Ad _currentAd,
                                   int _placementType,
                                   String _sceneCode,
                                   ChannelAdTracker _channelAdTracker,
                                   long _clientNetRequestMillis,
                                   String _responseId,
                                   InteractionConfig _adSettings,
                                   DMTemplateAd.RewardAdListener _rewardListener,
                                   boolean _isBidding,
                                   AdReporter _eventReporter) {
        RewardVideoActivity2.dmAdConfig = _dmAdConfig;
        // _dmAdConfig must be non-null: getCodeId is called on it directly, and a null throws
        // before adpId and the later fields are set.
        RewardVideoActivity2.adpId = _dmAdConfig.getCodeId();
        RewardVideoActivity2.currentAd = _currentAd;
        placementType = _placementType;
        // onCreate passes this value to ImageLoader.load for the reward image.
        sceneCode = _sceneCode;
        rewardListener = _rewardListener;
        responseId = _responseId;
        adSettings = _adSettings;
        isBidding = _isBidding;
        eventReporter = _eventReporter;
        // Log lines from this page start with this tag.
        logTag = "激励图片播放器->";
    }
}
