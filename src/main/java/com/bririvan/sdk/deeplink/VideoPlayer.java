/*
 * Plays one ad video onto a TextureView and drives the surrounding UI and reporting. A subclass
 * assigns textureView, coverView and loadingView, then calls prepareVideo once the texture's
 * surface exists; a local file is tried first, with the URL as fallback. The prepared callback
 * starts playback and a main-thread progress runnable that fires the quartile callbacks, while
 * completion, errors and release end it. playState is the shared state every step reads.
 * Completion and failure both switch the view to the cover image, and showVideo is the hook the
 * subclass implements.
 */
package com.bririvan.sdk.deeplink;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.callback.FeedAdListener;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.device.FileProviderHelper;
import com.bririvan.sdk.device.ImageLoader;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.incentive.ADPerfReporter;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VideoPlayer {
    public Context context;
    public TextureView textureView;                                                          //视频容器
    public ImageView coverView;                                                              //视频封面图view引用
    public ImageView loadingView;                                                            //加载中图片 view引用
    public String logTag = "信息流播放器->";
    public String coverUrl = "";
    public File videoFile;
    public String videoUrl;
    public MediaPlayer mediaPlayer;
    public DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;
    /**
     * Set to 11 in the prepared callback, 12 on completion and 13 by playError; pause, resume, the
     * error listener and the subclass surface callback all branch on it.
     */
    public int playState = 10; // 10=未开始, 11=播放中, 12=播放完成, 13=播放失败

    /**
     * Exceptions here go to playError, which at this point only sets state 13 and logs, because
     * loadCover returns early while coverView is unassigned.
     */
    public VideoPlayer(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, File videoFile, String videoUrl, String coverUrl, boolean muted, String logTag, FeedAdListener listener) {
        try {
            this.context = context;
            this.ad = ad;
            this.videoFile = videoFile;
            this.videoUrl = videoUrl;
            this.coverUrl = coverUrl;
            this.muted = muted;
            this.logTag = logTag;
            this.listener = listener;
        } catch (Throwable e) {
            playError("视频初始化异常: " + e);
        }
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * Flipped once by release() so its cleanup runs at most once.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public FeedAdListener listener;       // 视频监听
    public abstract void showVideo();     //视频开始展示时调用
    /**
     * Field initializers run before the constructor body, so the constructor's muted value
     * overrides this default, and handler is created on the main looper for every instance.
     */
    public boolean muted = false;           // 是否静音播放
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable progressTimer;
    public boolean quarter25Reported = false;
    public boolean quarter50Reported = false;
    public boolean quarter75Reported = false;

    /*================================= 视频播放准备 =====================================*/
    public void prepareVideo() {
        try {
            if (context == null || textureView == null) {
                playError("未发现有效资源,播放失败");
                return;
            }
            mediaPlayer = new MediaPlayer();
            // Binds the player to the texture's current SurfaceTexture, so this must run after the
            // surface is available.
            mediaPlayer.setSurface(new Surface(textureView.getSurfaceTexture()));
            // The local file is used only if it exists and FileProviderHelper yields a Uri;
            // otherwise control falls through to the URL.
            if (videoFile != null && videoFile.exists()) {
                Uri localVideoUri = FileProviderHelper.getUri(context, videoFile);
                if (localVideoUri != null) {
                    Logger.debug(logTag + "准备播放 本地 视频");
                    mediaPlayer.setDataSource(context, localVideoUri);
                    // prepare() blocks until the local source is ready, so this path shows no
                    // loading image.
                    mediaPlayer.prepare();
                    setPlayerListeners(); // 同步播放无需处理加载中
                    return;
                } else {
                    Logger.error(logTag + "本地视频资源uri为空,即将在线播放");
                }
            }
            if (!TextUtils.isEmpty(videoUrl)) {
                Logger.debug(logTag + "准备播放 在线 视频");
                // The loading image is shown only for network playback; the prepared and error
                // callbacks hide it.
                if (loadingView != null) {
                    ViewUtils.show(loadingView);
                    ImageLoader.loadResource(context, R.drawable.dm_ads_gif_loading, loadingView);
                }
                mediaPlayer.setDataSource(videoUrl);
                // Returns at once; playback begins later in the prepared listener.
                mediaPlayer.prepareAsync();
                setPlayerListeners();
            } else {
                // With no usable file and an empty URL, playback fails and the cover is shown
                // instead.
                playError("未发现有效资源,播放失败");
            }
        } catch (Throwable e) {
            playError("视频准备异常 : " + e);
        }
    }

    /*================================= 视频播放监听 =====================================*/
    public final void setPlayerListeners() {
        try {
            // 视频准备播放的回调
            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                if (mediaPlayer != null) {
                    try {
                        int width = mediaPlayer.getVideoWidth();
                        int height = mediaPlayer.getVideoHeight();
                        Logger.debug(logTag + "视频准备完成,即将播放->width= " + width + ", height= " + height);
                        ViewUtils.fitVideoSize(textureView, width, height, coverView); //视频显示位置矫正
                        if (this.mediaPlayer != null && muted) {                   //设置静音
                            this.mediaPlayer.setVolume(0f, 0f);
                        }
                        mediaPlayer.start();       //开始播放
                        playState = 11;
                        // Started after start() so the runnable's isPlaying check passes on its
                        // first tick.
                        startProgressTimer(mediaPlayer);
                        ViewUtils.hide(loadingView);  //视频即将播放,隐藏  加载图
                        showVideo();               //展示视频
                        // Reports event code 1 with progress 0.
                        ADPerfReporter.report(ad, 1, 0, "信息流视频开始播放事件->"); //上报 视频开始播放事件
                        if (!TextUtils.isEmpty(coverUrl)) {
                            // Preloads the cover while the video plays, ahead of loadCover at
                            // completion or failure.
                            ImageLoader.preload(context, coverUrl); //预加载封面图
                        }
                    } catch (Throwable e) {
                        playError("视频准备完播放时出现异常 : " + e);
                    }
                }
            });
            /*视频播放完成回调*/
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                try {
                    Logger.debug(logTag + "视频播放完成");
                    playState = 12;
                    stopTimer();            //停播放进度计时器
                    // With false, the cover replaces the texture view only after the image loads;
                    // if loading fails, the texture view stays shown.
                    loadCover(false);       //展示  封面图
                    // Quartiles the timer did not reach, e.g. for a video under one second where
                    // no timer runs, fire here, so each of the three callbacks reaches the
                    // listener once per playback before onVideoComplete.
                    if (!quarter25Reported) {
                        quarter25Reported = true;
                        if (listener != null) listener.onFirstQuartile();
                    } //上报 视频播放进度事件
                    if (!quarter50Reported) {
                        quarter50Reported = true;
                        if (listener != null) listener.onMidpoint();
                    } //上报 视频播放进度事件
                    if (!quarter75Reported) {
                        quarter75Reported = true;
                        if (listener != null) listener.onThirdQuartile();
                    } //上报 视频播放进度事件
                    if (listener != null) listener.onVideoComplete();
                    // Code 8 with progress 100; release() sends the same code with a partial
                    // percentage when playback stops early.
                    ADPerfReporter.report(ad, 8, 100, "信息流视频播放完成事件->");
                    mediaPlayer.release();                  //视频播放完成,释放
                    // Nulling the field makes pause, resume and release skip the finished player.
                    this.mediaPlayer = null;
                } catch (Throwable e) {
                    playError("视频播放完成后处理出现异常 : " + e);
                }
            });
            /*播放失败回调*/
            mediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
                try {
                    // Errors are handled only before or during playback; once playback has
                    // completed or already failed they are ignored.
                    if (this.playState == 10 || this.playState == 11) {
                        mediaPlayer.release();            //播放失败释放
                        this.mediaPlayer = null;
                        ViewUtils.hide(loadingView);      //隐藏加载图片
                        playError("视频播放失败, what = " + what + " ,extra = " + extra);
                    }
                } catch (Throwable e) {
                    Logger.error(logTag + "播放失败处理异常: " + e);
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            });
        } catch (Throwable e) {
            Logger.error(logTag + "设置视频播放监听异常 : " + e);
        }
    }

    /**
     * 启动视频播放进度检测 定时任务
     */
    public final void startProgressTimer(MediaPlayer mediaPlayer) {
        try {
            // Whole seconds by integer division: a 900 ms video gives 0, so no timer starts for
            // it.
            long totalDuration = mediaPlayer.getDuration() / 1000; //获取视频总时长 毫秒->秒
            if (totalDuration <= 0) {
                Logger.error(logTag + "视频总时长获取失败，无法启动日志打点的进度检测");
                return;
            }
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // Reset here so every playback that reaches this point can report each quartile again.
            quarter25Reported = false;
            quarter50Reported = false;
            quarter75Reported = false;
            progressTimer = new Runnable() {
                private long lastTick = System.currentTimeMillis();  //上次打点的时间

                @Override
                public void run() {
                    try {
                        // Checks the player passed in, not the field; once it stops playing, the
                        // runnable ends without rescheduling until resume() posts it again.
                        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                            return;
                        }
                        int currentPosition = mediaPlayer.getCurrentPosition();  //获取播放时长
                        int duration = mediaPlayer.getDuration();  //获取视频 总时长
                        if (duration > 0) {
                            // 5200 ms of 20000 ms gives 0.26 and fires the 25% callback; several
                            // flags can flip in one tick if progress jumped.
                            float progress = (float) currentPosition / duration;
                            if (!quarter25Reported && progress >= 0.25f) {
                                quarter25Reported = true;
                                if (listener != null) listener.onFirstQuartile();    // 25%
                            }
                            if (!quarter50Reported && progress >= 0.50f) {
                                quarter50Reported = true;
                                if (listener != null) listener.onMidpoint();    // 50%
                            }
                            if (!quarter75Reported && progress >= 0.75f) {
                                quarter75Reported = true;
                                if (listener != null) listener.onThirdQuartile();    // 75%
                            }
                        }
                        long currentSecond = currentPosition / 1000;
                        // Rescheduling continues only while a whole second remains: with 10 s
                        // total, 9500 ms leaves 1 and continues, 10000 ms leaves 0 and stops.
                        long remainSec = totalDuration - currentSecond;
                        if (remainSec > 0) {
                            long endTime = System.currentTimeMillis();
                            // The next delay aims for one second after the previous tick, clamped
                            // to 300–500 ms: 450 ms elapsed gives min(500, 550) = 500, and 800 ms
                            // elapsed gives 200, raised to 300.
                            long dTime = Math.min(500, (1000 - (endTime - lastTick))); //延迟上限 500ms
                            dTime = Math.max(300, dTime); //延迟下限 300ms
                            handler.postDelayed(this, dTime); //周期性打点
                            // Taken after posting, so the next run measures its delay from this
                            // tick.
                            lastTick = System.currentTimeMillis(); //打点后 更新到 当前时间
                        }
                    } catch (Throwable e) {
                        Logger.error(logTag + "定时更新播放进度出现异常: " + e);
                    }
                }
            };
            // The first tick runs as soon as the main looper reaches it.
            handler.post(progressTimer);
        } catch (Throwable e) {
            Logger.error("倒计时功能异常 : " + e);
        }
    }

    /*================================= 加载视频封面图 =====================================*/
    public final void loadCover(boolean isPlayFailed) {
        try {
            // If any of these is missing the views are left as they are, so after a failure the
            // texture view stays shown.
            if (context == null || TextUtils.isEmpty(coverUrl) || coverView == null) {
                Logger.error(logTag + "缩略图加载失败,view为空");
                return;
            }
            // On failure the cover is swapped in at once, before the image has loaded.
            if (isPlayFailed) {
                ViewUtils.show(coverView);   // 显示封面
                ViewUtils.hide(textureView);  // 隐藏播放器
            }
            Logger.info(logTag + "开始加载视频缩略图,是否播放失败: " + isPlayFailed);
            ImageLoader.load(context, coverUrl, coverView, new ImageLoader.ImageLoadCallback() {
                @Override
                public boolean onSuccess() {
                    Logger.debug(logTag + "视频缩略图加载成功");
                    // After a failure the cover stands in for the video, so a loaded cover counts
                    // as showing the ad.
                    if (isPlayFailed) {
                        showVideo();
                    } else {
                        ViewUtils.show(coverView);            //恢复 封面图显示
                        ViewUtils.hide(textureView);          //视频播放完成, 隐藏 播放器  vide view
                    }
                    return false;
                }

                @Override
                public boolean onError(String reason) {
                    Logger.debug(logTag + "视频缩略图加载失败");
                    return true;
                }
            });
        } catch (Throwable e) {
            Logger.error(logTag + "加载缩略图异常: " + e);
        }
    }

    /*================================= 暂停/继续播放 =====================================*/
    public void pause() {
        try {
            // Only a playing player is paused and its runnable removed, but onVideoPause is sent
            // in every case, including before playback starts or after it ends.
            if (this.playState == 11) {
                if (this.mediaPlayer != null && mediaPlayer.isPlaying()) { //正在播放
                    mediaPlayer.pause();
                    if (handler != null && progressTimer != null) {
                        handler.removeCallbacks(progressTimer);
                    }
                    Logger.info(logTag + "视频暂停播放");
                }
            }
            if (listener != null) listener.onVideoPause();
        } catch (Throwable e) {
            Logger.error(logTag + "pausePlay()出现异常: " + e);
        }
    }

    public void resume() {
        try {
            if (this.playState == 11) {
                // Re-posting progressTimer keeps its old lastTick, so after a pause longer than a
                // second the first delay drops to the 300 ms floor.
                if (this.mediaPlayer != null && !mediaPlayer.isPlaying()) {//暂停播放的
                    mediaPlayer.start(); //继续播放
                    if (handler != null && progressTimer != null) {
                        handler.post(progressTimer);
                    }
                    Logger.info(logTag + "视频继续播放");
                }
            }
        } catch (Throwable e) {
            Logger.error(logTag + "resumePlay()出现异常: " + e);
        }
    }

    public void release() {
        try {
            // compareAndSet lets only the first call continue, even when calls come from different
            // threads.
            if (!destroyed.compareAndSet(false, true)) return;
            Logger.error(logTag + "开始执行页面销毁");
            stopTimer();
            if (mediaPlayer != null) {
                // An unfinished playback reports how far it got; after completion the field is
                // already null and this block is skipped.
                if (this.playState != 12 && ad != null) {
                    int duration = mediaPlayer.getDuration();
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    if (duration > 0 && currentPosition > 0) {
                        // Integer percent, truncated: 7300 ms of 20000 ms gives 36.
                        int progressPercent = (currentPosition * 100 / duration);
                        Logger.info(logTag + "视频停止时的实际播放进度是: " + progressPercent + "%");
                        ADPerfReporter.report(ad, 8, progressPercent, "信息流视频播放进度事件->");
                    }
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Throwable e) {
            Logger.error(logTag + "计算视频播放进度出现异常: " + e);
        }
    }

    public void playError(String msg) {
        try {
            // State 13 is set first so the error listener and the surface callback ignore later
            // events.
            this.playState = 13;
            Logger.error(logTag + msg);
            loadCover(true);
            stopTimer();
        } catch (Throwable e) {
            Logger.error(logTag + "playError()出现异常: " + e + " ,msg: " + msg);
        }
    }

    /**
     * 停止 播放 定时器
     */
    public void stopTimer() {
        try {
            if (handler != null && progressTimer != null) {
                handler.removeCallbacks(progressTimer);
                // Without a handler, resume() can no longer re-post the runnable;
                // startProgressTimer creates a new handler on its next call.
                handler = null;
                progressTimer = null;
            }
        } catch (Throwable e) {
            Logger.error(logTag + "stopTimer()出现异常: " + e);
        }
    }


}
