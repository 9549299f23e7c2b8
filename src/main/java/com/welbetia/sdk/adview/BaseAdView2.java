/*
 * Base for ad views. bindAdData stores the data, runs the subclass's onBindAdData2, and, if
 * rootView is then set, posts to rootView to fill in text, images and the compliance label, and
 * for video ads to get a pooled player ready. Glide image loads are tagged with loadSequence, so
 * callbacks from a superseded bind or after onDestroy are dropped, and the blurred backdrop is
 * computed on a background thread once the main thread is idle. The lifecycle calls and show/hide
 * all go through dispatchLifecycle, which drives the interaction panel's sensors, focus
 * registration and play/pause. Focus changes come back through playerListener, and player events
 * set the playback-stage flags used for reporting and for VideoPlaybackListener.
 */
package com.welbetia.sdk.adview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welbetia.sdk.R;
import com.welbetia.sdk.api.BaseAdRequest;
import com.welbetia.sdk.c.j;
import com.welbetia.sdk.common.compat.AdLifecycleEvent;
import com.welbetia.sdk.common.compat.HostCompat;
import com.welbetia.sdk.container.AdContainer;
import com.welbetia.sdk.core.AdScene;
import com.welbetia.sdk.core.FocusManager;
import com.welbetia.sdk.media.MediaPlayerPool;
import com.welbetia.sdk.media.VideoInfo;
import com.welbetia.sdk.model.AdData2;
import com.welbetia.sdk.model.CloseLocation;
import com.welbetia.sdk.model.PlaybackConfig;
import com.welbetia.sdk.player.AdPlayer;
import com.welbetia.sdk.tools.BlurUtils;
import com.welbetia.sdk.tools.StringUtils;
import com.welbetia.sdk.util.Logger;
import com.welbetia.sdk.util.TaskExecutor;
import com.welbetia.sdk.util.ViewUtils;
import com.welbetia.sdk.video.AdVideoView;
import com.welbetia.sdk.widget.ComplianceTextView;
import com.welbetia.sdk.widget.HXImageView;
import com.welbetia.sdk.widget.HXMagicInteractPanel;
import com.welbetia.sdk.widget.HXShapeTextView;
import com.welbetia.sdk.widget.RatioFrameLayout;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告视图基类
 * 使用生命周期感知机制，自动响应应用生命周期
 */
public abstract class BaseAdView2<T extends BaseAdRequest> {

    // 上下文
    public Context context;
    // 广告数据
    public AdData2 adData;
    // 广告场景
    public AdScene scene;
    // 广告请求
    public T adRequest;
    // 根视图
    public ViewGroup rootView;
    // 容器视图
    public ViewGroup containerView;
    // 标题视图
    public TextView titleView;
    // 描述视图
    public TextView descView;
    // 封面图片视图
    public ImageView coverImage;
    // 模糊背景视图
    public ImageView blurBackgroundView;
    // 应用图标视图
    public ImageView appIconView;
    // 操作按钮视图
    public HXShapeTextView shapeButton;
    public HXShapeTextView secondaryButton;
    // 应用名称视图
    public TextView appNameView;
    // 关闭按钮
    public HXImageView closeButton;
    // 合规标识视图
    public ComplianceTextView complianceView;
    // 广告角标视图
    public ImageView badgeView;
    public SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Optional interaction panel. When it is present, dispatchLifecycle and playerListener switch
     * its started and focused flags and its sensors, so every use of it first checks for null.
     */
    public HXMagicInteractPanel interactPanel;

    // ================ Compat integration ================
    public volatile AdLifecycleEvent lifecycleEvent = AdLifecycleEvent.ON_ANY;
    /**
     * Holds the last value given by show() or hide(). It starts true, so lifecycle events that
     * arrive before either call are dispatched as visible.
     */
    public volatile boolean visible = true;
    // 目标对象
    public VideoCoverTarget videoCoverTarget;
    /**
     * Glide target for the image-ad cover, kept so onDestroy can clear the request if it is still
     * running. videoCoverTarget does the same for the video's first-frame cover.
     */
    public CustomTarget<Bitmap> bitmapTarget;

    // ================ 视频相关 ================
    public LinearLayout completeH5Container;
    public RelativeLayout dataflowContainer;
    /**
     * Found by id in findViews, and only for video ads. videoView, muteButton and both covers are
     * looked up inside this container.
     */
    public RatioFrameLayout playerContainer;
    public ImageView lastCoverView;   // 视频结束封面
    public ImageView firstCoverView; // 视频首帧封面
    public AdVideoView videoView;
    public AdPlayer mediaPlayer;
    public TextView dataflowPlayTip;
    public ImageView muteToggle; // 声音开关按钮
    public ImageView muteButton; // 与 muteToggle 同步，作为 bindVideoContent 的主引用
    /**
     * videoCompleted is set by onVideoComplete3 and videoError by onVideoError2. Once either is
     * true, regaining focus no longer restarts playback, and no code in this class sets either
     * back to false.
     */
    public volatile boolean videoCompleted = false;
    public volatile boolean videoError = false;
    /**
     * Latest position in milliseconds from the progress callback. The stop and error reports
     * divide it by 1000 to get whole seconds.
     */
    public volatile long playPosition = 0;
    /**
     * Mute state passed to play(). It starts true and is updated by applyMuteState and by the mute
     * button's click handler.
     */
    public volatile boolean muted = true;
    // 是否自动播放，缺省 true
    public volatile boolean autoPlayEnabled = true;

    // ================ 视频播放上报 ================
    public volatile boolean firstPlay = true;      // 是否首次播放
    /**
     * Set by startPlayVideo when it resumes a paused player. onVideoStart2 reads it, reports
     * RESUME_PLAY once and clears it.
     */
    public volatile boolean resuming = false;      // 是否继续播放
    /**
     * Start position for the next start report: the resume point, or the first progress value
     * under 1000 ms, else 0.
     */
    public volatile long lastPlayPosition = 0;     // 上次播放位置（毫秒）

    // ================ 生命周期 ================

    // 异步操作序列号，用于检测过期回调
    public final AtomicInteger loadSequence = new AtomicInteger(0);

    // 焦点变化监听：失焦暂停，获焦恢复传感器与播放
    public final FocusManager.Listener playerListener = new FocusManager.Listener() {
        @Override
        public void onFocusLost() {
            // Losing focus clears the panel's focused flag and sets interaction type -1 before the
            // sensors are refreshed. The video is then paused, but only under auto-play.
            if (interactPanel != null) {
                interactPanel.focused = false;
                interactPanel.updateSensorState();
                interactPanel.setInteractionType(-1);
            }
            if (autoPlayEnabled) {
                pauseVideo();
            }
        }

        @Override
        public void onFocusGained() {
            // Needs both the panel and the ad's config. The interaction type is taken again from
            // the config's getType().
            if (interactPanel != null && adData != null && adData.getAddC() != null) {
                interactPanel.setInteractionType(adData.getAddC().getType());
                interactPanel.resumeSensor();
                int type = adData.getAddC().getType();
                // Types 1, 2, 10 and 20 get one more resumeSensor call inside a try, so a failure
                // there is logged and does not escape the focus callback.
                if (type == 1 || type == 2 || type == 10 || type == 20) {
                    try {
                        interactPanel.resumeSensor();
                    } catch (Exception e) {
                        Logger.debug("BaseAdView", "Failed to resume sensor on focus gained", e);
                    }
                }
            }
            // A finished or failed video is not restarted when focus returns. startPlayVideo
            // decides between resuming and a fresh play from the player's state.
            if (autoPlayEnabled && !videoCompleted && !videoError) {
                startPlayVideo();
            }
        }
    };

    // =====================================================================
    //   核心回调方法（必须实现）
    // =====================================================================

    /**
     * 初始化视图，子类实现具体的视图绑定逻辑
     */
    public abstract void onBindAdData2();

    /**
     * 视频播放回调
     */
    public interface VideoPlaybackListener {
        /**
         * 视频开始播放
         */
        void onVideoStart();

        /**
         * 视频播放完成
         */
        void onVideoComplete();

        /**
         * 视频播放错误
         *
         * @param error 错误信息
         */
        void onVideoError(String error);

        /**
         * 视频进度更新
         *
         * @param position 当前播放位置（毫秒）
         */
        void onPlaybackProgress(long position);

        /**
         * 视频暂停（可选）
         */
        default void onVideoPause() {
        }

        /**
         * 视频恢复（可选）
         */
        default void onVideoResume() {
        }
    }

    // 视频播放监听器
    public VideoPlaybackListener videoListener;

    /**
     * Notified once the cover bitmap of an image ad is set on coverImage. It is not called for
     * video covers or for stale loads.
     */
    public interface PrimaryImageReadyListener {
        void onPrimaryImageReady();
    }

    /**
     * Invoked from the Glide callback. Any Throwable it throws is logged and swallowed.
     */
    public PrimaryImageReadyListener primaryImageReadyListener;

    /**
     * The listener is read when the bitmap arrives, not when the load starts, so it only needs to
     * be set before the load finishes.
     */
    public void setOnPrimaryImageReadyListener(PrimaryImageReadyListener listener) {
        this.primaryImageReadyListener = listener;
    }

    // =====================================================================
    //   构造函数
    // =====================================================================

    public BaseAdView2(Context context) {
        // The context drives Glide, the player pool, the screen metrics and isActivityAlive.
        // isActivityAlive only treats an Activity context as something that can finish.
        this.context = context;
    }

    // =====================================================================
    //   基础生命周期方法
    // =====================================================================

    /**
     * 内容绑定方法
     * 设置通用内容（标题、描述、封面、图标等）
     */
    public void onBindAdData() {
        // Nothing is bound without data. Each view below is optional and is skipped when null.
        if (adData == null) return;

        // 设置标题
        if (titleView != null && adData.getTitle() != null) {
            titleView.setText(adData.getTitle());
        }

        // 设置描述
        if (descView != null) {
            String desc = adData.getDesc();
            // An empty description falls back to the title. If both are null, setDescText receives
            // null.
            if (StringUtils.isEmpty(desc)) {
                desc = adData.getTitle();
            }
            setDescText(desc);
        }

        // 加载封面图片（仅图片广告）
        if (coverImage != null && adData.getImgUrl() != null && !isVideoAd()) {
            // Cover loading is skipped for video ads, whose posters come from bindVideoContent. It
            // is also skipped while the Activity is finishing or destroyed.
            if (isActivityAlive()) {
                // The captured seq marks this load. A later increment, from a rebind, a video
                // first-cover load or onDestroy, makes onResourceReady and both blur steps return
                // early.
                final int seq = loadSequence.incrementAndGet();
                final String imgUrl = adData.getImgUrl();
                // Request start time on the uptime clock. It decides whether the image arrived
                // fast enough to skip the fade.
                final long requestStartUptime = SystemClock.uptimeMillis();
                // The cover stays transparent until the new bitmap arrives, so an old image or a
                // blank frame does not flash.
                coverImage.setAlpha(0f);
                try {
                    // ====== 使用 getTargetSize 获取目标尺寸 ======
                    j targetSize = getTargetSize(coverImage);

                    // 自定义 Target，实现模糊背景功能
                    bitmapTarget = new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Stale results, and results that arrive after the Activity is gone,
                            // are dropped without touching any view.
                            if (!isActivityAlive() || seq != loadSequence.get()) return;
                            // A cover that has left its parent is not updated, but the blur step
                            // below still runs and makes its own checks.
                            if (coverImage != null && coverImage.getParent() != null) {
                                coverImage.setImageBitmap(resource);
                                coverImage.animate().cancel();
                                final long elapsed = SystemClock.uptimeMillis() - requestStartUptime;
                                // Example: a memory-cache hit 12 ms after the request sets alpha 1
                                // directly, while a network load finishing at 300 ms fades in over
                                // 160 ms. Any running animation is cancelled first so two fades
                                // never overlap.
                                if (elapsed >= 40L) {
                                    coverImage.animate()
                                            .alpha(1f)
                                            .setDuration(160L)
                                            .start();
                                } else {
                                    coverImage.setAlpha(1f);
                                }
                                // The ready listener fires only after the bitmap is on the view.
                                // Its errors are logged so they cannot stop the blur step that
                                // follows.
                                if (primaryImageReadyListener != null) {
                                    try {
                                        primaryImageReadyListener.onPrimaryImageReady();
                                    } catch (Throwable callbackError) {
                                        Logger.debug("BaseAdView", "primary image ready callback error", callbackError);
                                    }
                                }
                            }
                            // 设置模糊背景
                            setBlurBackground(resource, seq);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    };

                    // Decoding is limited to the target size from getTargetSize, with the width
                    // stored in e and the height in f, so a large source image is not decoded at
                    // full resolution.
                    Glide.with(context).asBitmap().load(imgUrl).override(targetSize.e, targetSize.f).into(bitmapTarget);
                } catch (Exception ignored) {
                }
            }
        }

        // 设置应用图标
        if (appIconView != null && isActivityAlive()) {
            // Icon failures are swallowed. An empty icon URL shows the placeholder drawable
            // instead.
            try {
                if (!TextUtils.isEmpty(adData.getAppIcon())) {
                    Glide.with(context).load(adData.getAppIcon())
                            .into(appIconView);
                } else {
                    appIconView.setImageResource(R.drawable.hx_bg_icon_empty);
                }
            } catch (Exception ignored) {
            }
        }

        if (appNameView != null && adData.getAppName() != null) {
            appNameView.setText(adData.getAppName());
        }

        // 开屏广告关闭按钮位置调整
        if (scene == AdScene.SPLASH && adData.getAddC() != null && closeButton != null && descView != null) {
            // Splash ads only. The close button goes left when the config equals
            // CloseLocation.Left's value and right otherwise, and the description takes the
            // opposite side.
            int closeLocation = adData.getAddC().getCloseLocation();
            if (scene == AdScene.SPLASH) {
                // addRule adds to the rules already present. The params must be RelativeLayout
                // ones, or the cast throws and the rest of onBindAdData is skipped by the caller's
                // catch.
                RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                closeParams.addRule(closeLocation == CloseLocation.Left.getValue()
                        ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
                closeButton.setLayoutParams(closeParams);
                if (descView != null) {
                    // 描述放在关闭按钮的另一侧
                    RelativeLayout.LayoutParams descParams = (RelativeLayout.LayoutParams) descView.getLayoutParams();
                    descParams.addRule(closeLocation == CloseLocation.Left.getValue()
                            ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
                    descView.setLayoutParams(descParams);
                }
                ViewUtils.adjustCloseButton(closeButton);
            }
        }

        // 显示合规标识
        int downloadType = adData.getDownloadType();
        // The compliance label is shown only for download types 1 and 4, and only when app info
        // exists. bringToFront lifts it above sibling views that overlap it.
        if (downloadType == 1 || downloadType == 4) {
            // 读取 AdData2.AppInfo 中的合规信息
            AdData2.AppInfo appInfo = adData.getAppInfo();
            if (complianceView != null && appInfo != null) {
                complianceView.setVisibility(View.VISIBLE);
                complianceView.bringToFront();
                complianceView.displayComplianceText(
                        appInfo.getName(),
                        appInfo.getVersion_name(),
                        appInfo.getAgeLimit(),
                        appInfo.getDeveloper(),
                        appInfo.getPermission_url(),
                        appInfo.getPrivacy_url(),
                        appInfo.getDescription_url(),
                        appInfo.getIcp_url());
            }
        }

        // 隐藏角标
        if (adData.getAddC() != null && adData.getAddC().isHideBadge()) {
            // The badge is only hidden here. No code in this class makes it visible again, so a
            // reused view keeps it hidden.
            if (badgeView != null) {
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置描述内容，单行展示
     *
     * @param content 描述内容
     */
    public void setDescText(String content) {
        // Forces a single line whatever the length of the content, so long text is cut off by the
        // view's own ellipsis or clipping settings.
        if (descView != null) {
            descView.setText(content);
            descView.setLines(1);
        }
    }

    /**
     * Width reported by the AdContainer that getAdContainer finds, or -1 when neither
     * containerView nor rootView is one.
     */
    public final int getAdWidth2() {
        if (getAdContainer() != null) {
            return getAdContainer().getAdWidth();
        }
        return -1;
    }

    // =====================================================================
    //   视频播放相关
    // =====================================================================

    /**
     * 绑定视频数据到视图
     */
    public final void bindVideoContent(boolean isMute) {
        // Requires adData to be set, which bindAdData does before posting. Returns at once for ads
        // without video data.
        if (adData.getVideo() == null) return;
        final AdData2.Video videoData = adData.getVideo();

        // 1. 设置首帧海报
        if (firstCoverView != null && !TextUtils.isEmpty(videoData.getVideoImg()) && isActivityAlive()) {
            firstCoverView.setVisibility(View.VISIBLE);
            // Takes a new sequence number, which also makes any cover-image load started earlier
            // in onBindAdData stale. VideoCoverTarget receives the number so it can check it
            // later.
            final int seq = loadSequence.incrementAndGet();
            try {
                // 用目标框尺寸解码
                j coverTarget = getTargetSize(firstCoverView);
                videoCoverTarget = new VideoCoverTarget(this, seq);
                // The first cover is decoded at its target size. The end cover below loads
                // straight into its view with Glide's own sizing.
                Glide.with(context).asBitmap().load(videoData.getVideoImg()).override(coverTarget.e, coverTarget.f).into(videoCoverTarget);
            } catch (Exception ignored) {
            }
        }

        // 2. 设置结束封面
        if (lastCoverView != null && !TextUtils.isEmpty(videoData.getEndImg()) && isActivityAlive()) {
            lastCoverView.setVisibility(View.VISIBLE);
            try {
                Glide.with(context).load(videoData.getEndImg()).into(lastCoverView);
            } catch (Exception ignored) {
            }
        }

        // 3. 流量提醒中显示视频时长
        if (dataflowPlayTip != null) {
            int second = videoData.getDuration();
            // The duration is in seconds, so 125 becomes 02:05. Minutes are not capped: 6000
            // seconds shows 100:00.
            String text = String.format("%02d:%02d", second / 60, second % 60);
            dataflowPlayTip.setText(text);
        }

        // If the subclass set muteToggle, it replaces the button found by findViews, so both names
        // point to the same view.
        if (muteToggle != null) {
            muteButton = muteToggle;
        }
        // 应用声音开关状态
        if (muteButton != null) {
            // Posting queues the mute setup behind the current message. When called from
            // bindAdData it therefore runs after prepareAdVideo has attached the player.
            muteButton.post(() -> applyMuteState(isMute));
        }
    }

    /**
     * 应用静音状态并绑定声音开关
     */
    private void applyMuteState(boolean isMute) {
        // The requested state is stored first, so a later startPlayVideo uses it even if videoView
        // is missing now.
        try {
            // 设置声音开关，检查播放器是否还存活
            this.muted = isMute;
            if (videoView != null) {
                videoView.setMute(isMute);
            }
            if (muteButton != null && videoView != null) {
                // The button's selected state copies the video view's own mute flag, not the value
                // that was requested.
                muteButton.setSelected(videoView.mute);
            }
            // Each click flips the video view's current mute flag and copies it into muted, so the
            // next play() keeps the user's choice.
            muteButton.setOnClickListener(v -> {
                try {
                    // 切换静音状态
                    if (videoView == null) return;
                    muted = !videoView.mute;
                    videoView.setMute(muted);
                    if (muteButton != null && videoView != null) {
                        muteButton.setSelected(videoView.mute);
                    }
                } catch (Throwable callbackError) {
                    Logger.debug("BaseAdView", "mute click callback error", callbackError);
                }
            });
        } catch (Throwable callbackError) {
            Logger.debug("BaseAdView", "renderVideoAttributes mute post callback error", callbackError);
        }
    }

    /**
     * 准备视频
     */
    public final void prepareAdVideo(AdData2 data) {
        // 1. 还原容器状态
        ViewGroup playerLayout = (ViewGroup) rootView.findViewById(R.id.hx_widget_player);
        // Without the player layout the method stops before it acquires a player or sizes the
        // video view.
        if (playerLayout == null) {
            Logger.warn("BaseAdView", "prepareAdVideo: hx_widget_player not found in layout");
            return;
        }
        // Shown and raised above its siblings, such as the cover image that bindAdData hides for
        // video ads.
        playerLayout.setVisibility(View.VISIBLE);
        playerLayout.bringToFront();

        // 2. 配置 AdVideoView
        final AdVideoView videoView = this.videoView;
        if (videoView != null) {
            // 通用设置
            videoView.setFitInside(true);
            // Any player from an earlier bind goes back to the pool before a new one is acquired,
            // so a rebind does not hold two pooled players.
            releaseVideoPlayer();
            mediaPlayer = createVideoPlayer();
            videoView.setMediaPlayer(mediaPlayer);
            //播放初始化
            firstPlay = true;
            resuming = false;
            lastPlayPosition = 0;
            if (isVideoAd()) {
                PlaybackConfig.getInstance();
            }
        }

        // 3. 配置视频尺寸（从 videoData 获取视频源尺寸，适配比例）
        if (data.getVideo() != null && videoView != null) {
            int videoWidth = data.getVideo().getWidth();
            int videoHeight = data.getVideo().getHeight();
            // Sizes are applied only when both are positive. Otherwise the view keeps whatever
            // size information it already had.
            if (videoWidth > 0 && videoHeight > 0) {
                // 创建 VideoInfo 对象并传递给 AdVideoView
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setWidth(videoWidth);
                videoInfo.setHeight(videoHeight);
                videoView.setVideoInfo(videoInfo);
                // 同时设置视频尺寸用于比例适配
                videoView.setVideoSize(videoWidth, videoHeight);
            }
        }
    }

    /**
     * 创建视频播放器实例
     */
    public final AdPlayer createVideoPlayer() {
        // The player comes from the shared pool and goes back through releaseVideoPlayer. The
        // listeners below are attached to it for this view.
        AdPlayer player = MediaPlayerPool.getInstance(context).acquire();
        // Start handling is split in two: UI changes are posted to rootView, while reporting runs
        // directly through onVideoStart2.
        player.setOnStartListener(() -> {
            try {
                Logger.debug("BaseAdView.onStart...");
                // 确保 player 容器在最上面
                rootView.post(() -> {
                    try {
                        if (rootView == null || !rootView.isAttachedToWindow()) {
                            return;
                        }
                        // Raised again on every start, including resumes, in case a sibling was
                        // brought forward since prepareAdVideo.
                        ViewGroup playerLayout = (ViewGroup) rootView.findViewById(R.id.hx_widget_player);
                        if (playerLayout != null) {
                            playerLayout.bringToFront();
                        }
                    } catch (Throwable callbackError) {
                        Logger.debug("BaseAdView", "onStart bringToFront failed", callbackError);
                    }
                });
                // 隐藏首帧封面
                if (firstCoverView != null && firstCoverView.getVisibility() == View.VISIBLE) {
                    rootView.post(() -> {
                        try {
                            if (firstCoverView == null || rootView == null || !rootView.isAttachedToWindow()) {
                                return;
                            }
                            firstCoverView.setVisibility(View.GONE);
                        } catch (Throwable callbackError) {
                            Logger.debug("BaseAdView", "onStart hide first cover failed", callbackError);
                        }
                    });
                }
                // 隐藏lastCoverView封面
                if (lastCoverView != null && lastCoverView.getVisibility() == View.VISIBLE) {
                    rootView.post(() -> {
                        try {
                            if (lastCoverView == null || rootView == null || !rootView.isAttachedToWindow()) {
                                return;
                            }
                            lastCoverView.setVisibility(View.GONE);
                        } catch (Throwable callbackError) {
                            Logger.debug("BaseAdView", "onStart hide last cover failed", callbackError);
                        }
                    });
                }

                // 视频开始记录
                onVideoStart2();
            } catch (Throwable callbackError) {
                Logger.debug("BaseAdView", "onStartListener callback error", callbackError);
            }
        });

        // 设置暂停监听器
        player.setOnPauseListener(() -> {
            try {
                Logger.debug("BaseAdView.onPause...");
            } catch (Throwable callbackError) {
                Logger.debug("BaseAdView", "onPauseListener callback error", callbackError);
            }
        });

        // 设置播放监听器
        player.setOnPlayListener(() -> {
            try {
                Logger.debug("BaseAdView.onPlay...");
            } catch (Throwable callbackError) {
                Logger.debug("BaseAdView", "onPlayListener callback error", callbackError);
            }
        });

        // 设置播放进度监听器
        player.setPlayingListener(this::onPlayingPosition, 1000);

        // 设置结束监听器
        player.setOnEndListener(reason -> {
            try {
                Logger.debug("BaseAdView.onEnd..." + "reason:" + reason);
                // The end reason is compared without regard to case. "complete" runs the
                // completion report and "stopped" the stop report; any other text, including null,
                // is treated as an error.
                if ("complete".equalsIgnoreCase(reason)) {
                    // 视频播放完成
                    onVideoComplete3();
                } else if ("stopped".equalsIgnoreCase(reason)) {
                    // 视频播放停止
                    reportVideoStopped();
                    // After a stop, the end cover replaces the video. The video is made INVISIBLE
                    // rather than GONE, so it keeps its space in the layout.
                    rootView.post(() -> {
                        try {
                            if (rootView == null || !rootView.isAttachedToWindow()) {
                                return;
                            }
                            if (lastCoverView != null) {
                                lastCoverView.setVisibility(View.VISIBLE);
                            }
                            if (videoView != null) {
                                videoView.setVisibility(View.INVISIBLE);
                            }
                        } catch (Throwable callbackError) {
                            Logger.debug("BaseAdView", "onEnd stopped ui callback error", callbackError);
                        }
                    });
                } else {
                    // 视频播放错误,显示封面图片
                    rootView.post(() -> {
                        try {
                            if (rootView == null || !rootView.isAttachedToWindow()) {
                                return;
                            }
                            if (lastCoverView != null) {
                                lastCoverView.setVisibility(View.VISIBLE);
                            }
                            if (videoView != null) {
                                videoView.setVisibility(View.INVISIBLE);
                            }
                        } catch (Throwable callbackError) {
                            Logger.debug("BaseAdView", "onEnd error ui callback error", callbackError);
                        }
                    });
                    // The error report runs at once, before the posted cover swap takes effect.
                    onVideoError2(reason);
                }
            } catch (Throwable callbackError) {
                Logger.debug("BaseAdView", "onEndListener callback error", callbackError);
            }
        });
        return player;
    }

    /**
     * 播放进度回调，单位毫秒
     */
    private void onPlayingPosition(long position) {
        try {
            // 初始化播放开始位置
            if (lastPlayPosition == 0 && position >= 0 && position < 1000) {
                // Captures the first early progress value as the start point when none is set.
                // With ticks at 400 and 1400 ms starting from 0, lastPlayPosition becomes 400; a
                // resume point of 12000 set earlier is left alone.
                lastPlayPosition = position;
            }
            // playPosition always follows the newest tick. It feeds the stop and error reports and
            // getPlayPosition.
            playPosition = position;
            // 回调播放进度
            if (videoListener != null) {
                videoListener.onPlaybackProgress(position);
            }
        } catch (Throwable callbackError) {
            Logger.debug("BaseAdView", "onPlayingListener callback error", callbackError);
        }
    }

    /**
     * 视频播放错误回调
     */
    public final void onVideoError2(String reason) {
        // Marks the error so that regaining focus no longer restarts playback. The logged end time
        // is playPosition in whole seconds, so 8700 ms gives 8.
        Logger.debug("BaseAdView.onVideoError...");
        videoError = true; // 标记播放出错

        // 视频上报记录（仅广告视频）
        if (isVideoAd()) {
            PlaybackConfig.getInstance();
            Logger.debug("BaseAdView", "ReportVideoView set: endTime=" + (playPosition > 0 ? playPosition / 1000 : 0) + ", plf=0, status=PLAY_ERROR");
        }

        if (videoListener != null) {
            videoListener.onVideoError(reason);
        }
    }

    /**
     * 视频播放开始回调 - 记录播放阶段
     */
    public final void onVideoStart2() {
        // Chooses the reported play stage from the flags set by prepareAdVideo and startPlayVideo.
        Logger.debug("BaseAdView.onVideoStart...");
        // 视频上报记录（仅广告视频）
        if (isVideoAd()) {
            // Example: resuming from 12500 ms gives beginTime 12 and pff 0. A fresh start with
            // lastPlayPosition 0 gives beginTime 0 and pff 1, as does any start under 100 ms.
            PlaybackConfig playbackConfig = PlaybackConfig.getInstance();
            // beginTime（转换为秒）
            long beginSeconds = lastPlayPosition / 1000;
            // 设置 playType (playStage)
            int playStage;
            // 设置 pff (ftPlay)
            int pff = (lastPlayPosition < 100) ? 1 : 0;
            // 根据状态设置播放阶段
            if (resuming) {
                // A resume takes precedence over a first play. Each flag is cleared once it is
                // used, so only the first start after prepareAdVideo reports FIRST_PLAY, and later
                // fresh plays report RESTART_PLAY.
                playStage = PlaybackConfig.PlayStage.RESUME_PLAY.getValue();
                resuming = false; // 重置标志
            } else if (firstPlay) {
                playStage = PlaybackConfig.PlayStage.FIRST_PLAY.getValue();
                firstPlay = false; // 标记为非首次播放
            } else {
                playStage = PlaybackConfig.PlayStage.RESTART_PLAY.getValue();
            }

            // 应用上报信息
            playbackConfig.playType = playStage;
            // 设置 behavior 为正在播放
            playbackConfig.behavior = 1;
            Logger.debug("BaseAdView", "ReportVideoView set: beginTime=" + beginSeconds +
                    ", pff=" + pff + ", type=" + playbackConfig.playType + ", behavior=" + playbackConfig.behavior);
        }

        if (videoListener != null) {
            videoListener.onVideoStart();
        }
    }

    /**
     * 视频播放完成回调 - 记录播放结束信息
     */
    public final void onVideoComplete3() {
        Logger.debug("BaseAdView.onVideoComplete...");

        // Completion stops regaining focus from replaying the video.
        videoCompleted = true; // 标记播放完成

        // 视频上报记录（仅广告视频）
        if (isVideoAd()) {
            PlaybackConfig.getInstance();

            // endTime（转换为秒，使用视频总时长）
            long endSeconds = 0;
            // The end time prefers the player's duration in milliseconds, so 15300 gives 15. If
            // that is not positive, the ad's duration is used as is, since it is already in
            // seconds. Without a player the end time stays 0.
            if (mediaPlayer != null) {
                try {
                    long totalDuration = mediaPlayer.getDuration();
                    if (totalDuration > 0) {
                        endSeconds = totalDuration / 1000;
                    } else {
                        // 从 videoData 获取时长
                        if (adData != null && adData.getVideo() != null) {
                            int videoDuration = adData.getVideo().getDuration();
                            if (videoDuration > 0) {
                                endSeconds = videoDuration;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error("BaseAdView", "Error getting video end time: " + e.getMessage());
                }
            }

            Logger.debug("BaseAdView", "ReportVideoView set: endTime=" + endSeconds + ", plf=1, status=PLAY_NORMAL");
        }

        if (videoListener != null) {
            videoListener.onVideoComplete();
        }
    }

    /**
     * 视频播放停止回调
     */
    public final void reportVideoStopped() {
        // Only logs an end time. Unlike completion or an error it sets no flag, so regaining focus
        // can still start playback.
        Logger.debug("BaseAdView.onVideoStopped...");

        // 视频上报记录（仅广告视频）
        if (isVideoAd()) {
            PlaybackConfig.getInstance();

            // endTime（转换为秒）
            long endSeconds = 0;

            // 使用上次保存的播放位置
            if (playPosition > 0) {
                endSeconds = playPosition / 1000;
            }

            Logger.debug("BaseAdView", "ReportVideoView set: endTime=" + endSeconds + ", plf=0, status=PLAY_NORMAL (stopped)");
        }
    }

    // =====================================================================
    //   图片加载
    // =====================================================================

    /**
     * 设置模糊背景
     * <p>
     * 核心流程：
     * 1. postWhenIdle - 延迟到主线程空闲时执行，避免阻塞
     * 2. 序列号检查 - 防止切换广告后旧回调影响新视图
     * 3. 后台线程模糊计算
     * 4. 主线程设置背景
     *
     * @param resource 原始Bitmap资源
     * @param seq      当前请求的序列号
     */
    public final void setBlurBackground(final Bitmap resource, final int seq) {
        // A missing view or bitmap, or a finishing Activity, skips the blur. The view is captured
        // now, so the later steps work on this view even if the field changes.
        if (blurBackgroundView == null || resource == null) return;
        if (!isActivityAlive()) return;
        final ImageView blurView = blurBackgroundView;

        // 主线程空闲时加载模糊背景
        postWhenIdle(() -> loadBlurBackground(seq, blurView, resource));
    }

    /**
     * 加载模糊背景
     * <p>
     * 执行流程：
     * 1. Activity检查
     * 2. 序列号检查 → 防止异步回调污染新视图
     * 3. 视图状态检查 → 确保视图仍在附着
     * 4. 后台线程计算模糊，主线程设置背景
     *
     * @param seq      当前请求的序列号
     * @param view     模糊背景视图
     * @param resource 原始Bitmap资源
     */
    private void loadBlurBackground(final int seq, final ImageView view, final Bitmap resource) {
        // Stale loads, loads after destroy and detached views are all skipped before any work is
        // queued.
        if (!isActivityAlive() || seq != loadSequence.get() || view.getParent() == null) {
            return;
        }
        TaskExecutor executor;
        // If reading the executor singleton fails, only the blur is lost; the cover already shown
        // stays.
        try {
            executor = TaskExecutor.Holder.INSTANCE;
        } catch (Exception e) {
            // 模糊加载异常不影响核心流程
            Logger.error("BaseAdView", "模糊背景加载失败：" + e.getMessage());
            return;
        }
        // 后台线程计算模糊
        try {
            // The blur runs on the background executor so the main thread is never held up by it.
            executor.backgroundExecutor.execute(() -> applyBlurBitmap(seq, resource, view));
        } catch (Exception ignored) {
        }
    }

    /**
     * 应用模糊Bitmap到视图
     * <p>
     * 执行流程：
     * 1. 序列号检查 → 过期任务直接返回
     * 2. 生成模糊Bitmap（耗时操作）
     * 3. 主线程设置背景
     *
     * @param seq  请求序列号
     * @param view 模糊背景视图
     */
    private void applyBlurBitmap(final int seq, final Bitmap bitmap, final ImageView view) {
        // Checked on the worker thread before the costly blur, so a superseded load does no blur
        // work at all.
        if (seq != loadSequence.get()) {
            return; // 过期任务直接返回
        }

        // 生成模糊Bitmap（耗时操作）
        final Bitmap blurBitmap = BlurUtils.blur(context, bitmap);

        // 主线程设置背景
        TaskExecutor.Holder.INSTANCE.runOnMainThread(() -> {
            // 二次检查，防止主线程等待期间发生切换
            if (seq != loadSequence.get() || !isActivityAlive() || view.getParent() == null) {
                // A blurred bitmap that nothing will show is recycled at once to free its memory.
                // A null result from the blur is tolerated in both branches.
                if (blurBitmap != null && !blurBitmap.isRecycled()) {
                    blurBitmap.recycle();
                }
                return;
            }
            if (blurBitmap != null && !blurBitmap.isRecycled()) {
                view.setImageBitmap(blurBitmap);
            }
        });
    }

    /**
     * 获取图片加载的目标尺寸
     * 优先使用视图实际测量尺寸，其次使用布局参数中的尺寸，最后使用屏幕尺寸
     *
     * @param view 目标视图
     * @return j对象，包含宽高信息
     */
    public final j getTargetSize(ImageView view) {
        // The width goes into e and the height into f. Example: a view that is not laid out yet,
        // with layout width 600 and height MATCH_PARENT, has height 0, so both sides fall back to
        // getScreenSize.
        j size = new j();

        if (view == null) {
            // 使用屏幕宽高作为兜底
            int[] screenSize = getScreenSize();
            size.e = screenSize[0];
            size.f = screenSize[1];
            return size;
        }

        int width = view.getWidth();
        int layoutWidth = view.getLayoutParams() != null ? view.getLayoutParams().width : 0;
        // A measured size comes first. Layout params count only when positive, so MATCH_PARENT and
        // WRAP_CONTENT are ignored here.
        if (width <= 0) {
            width = layoutWidth > 0 ? layoutWidth : 0;
        }

        int height = view.getHeight();
        int layoutHeight = view.getLayoutParams() != null ? view.getLayoutParams().height : 0;
        if (height <= 0) {
            height = layoutHeight > 0 ? layoutHeight : 0;
        }

        // Both sides must be known. A known width with an unknown height still uses the screen
        // size for both.
        if (width > 0 && height > 0) {
            size.e = width;
            size.f = height;
            return size;
        }

        // 视图尚未布局，使用屏幕尺寸
        int[] screenSize = getScreenSize();
        size.e = screenSize[0];
        size.f = screenSize[1];
        return size;
    }

    /**
     * 获取屏幕宽高
     * 宽度取屏幕宽度；若BaseAdRequest设置了宽高则按其比例计算高度，否则按屏幕比例，且不超过屏幕高度
     *
     * @return 屏幕宽高数组 [width, height]
     */
    public final int[] getScreenSize() {
        // The width is the screen width. The height follows the request's aspect ratio, or else
        // the screen's, and is capped at the screen height.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm != null ? dm.widthPixels : 1080;
        int screenHeight = dm != null ? dm.heightPixels : 1920;
        screenWidth = Math.max(1, screenWidth);

        int requestWidth = adRequest != null ? adRequest.getWidth() : 0;
        int requestHeight = adRequest != null ? adRequest.getHeight() : 0;
        int targetWidth = screenWidth;
        int targetHeight;

        if (requestWidth > 0 && requestHeight > 0) {
            // Long arithmetic keeps the product from overflowing. With a 1080-wide screen and a
            // 640x360 request, 1080*360/640 gives 607.
            targetHeight = Math.max(1, (int) ((long) targetWidth * requestHeight / requestWidth));
        } else {
            // Without a request size, the screen height is scaled by a ratio of equal widths,
            // which gives about the screen height itself.
            targetHeight = Math.max(1, (int) (screenHeight / (float) Math.max(1, screenWidth) * targetWidth));
        }

        // Example of the cap: a 100x300 request on a 1080x1920 screen gives 3240, which is cut to
        // 1920.
        targetHeight = Math.min(targetHeight, Math.max(1, screenHeight));
        return new int[]{targetWidth, targetHeight};
    }

    /**
     * 将任务推迟到主线程空闲时执行
     * <p>
     * 使用场景：
     * - 模糊背景设置（非紧急，可延迟）
     *
     * @param runnable 待执行的任务
     */
    public final void postWhenIdle(Runnable runnable) {
        // Null tasks are ignored. Without rootView the task runs at once on the caller's thread.
        if (runnable == null) return;
        if (rootView == null) {
            runnable.run();
            return;
        }
        // The post puts the task behind the view's pending messages. On the main looper it then
        // waits until the queue is idle, and returning false removes the idle handler after one
        // run.
        rootView.post(() -> {
            // When the view's queue is not on the main looper, the task runs directly instead of
            // waiting for idle.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runnable.run();
                return;
            }
            Looper.myQueue().addIdleHandler(() -> {
                runnable.run();
                return false;
            });
        });
    }

    /**
     * 清除ImageView上的Glide任务，避免无效回调
     */
    public static void clearImageRequest(ImageView view) {
        // Uses a Glide context taken from the view. Any Throwable is logged, so cleanup goes on
        // with the next view.
        if (view == null) return;
        try {
            Context context = HostCompat.glideContextForView(view);
            Glide.with(context).clear(view);
        } catch (Throwable e) {
            Logger.error("BaseAdView", "Error clearing Glide request: " + e.getMessage());
        }
    }

    /**
     * 销毁时统一取消异步任务
     */
    public void onDestroy() {
        try {
            // ON_DESTROY is recorded first, so a show() or hide() after this dispatches destroy
            // again.
            lifecycleEvent = AdLifecycleEvent.ON_DESTROY;
            // Bumping the sequence turns every pending image and blur callback into a no-op.
            loadSequence.incrementAndGet();
            clearImageRequest(coverImage);
            clearImageRequest(blurBackgroundView);
            clearImageRequest(appIconView);
            clearImageRequest(firstCoverView);
            clearImageRequest(lastCoverView);
            if (bitmapTarget != null) {
                try {
                    Glide.with(context).clear(bitmapTarget);
                } catch (Exception e) {
                    Logger.error("BaseAdView", "Error clearing Glide custom target: " + e.getMessage());
                }
            }
            if (videoCoverTarget != null) {
                try {
                    Glide.with(context).clear(videoCoverTarget);
                } catch (Exception e) {
                    Logger.error("BaseAdView", "Error clearing Glide custom target: " + e.getMessage());
                }
            }
            // The targets are cleared in Glide above before these references are dropped.
            bitmapTarget = null;
            videoCoverTarget = null;
            // Must run before adData is nulled. stopPlayVideo checks isVideoAd, which is false
            // without data, so the player would not be stopped or returned to the pool.
            dispatchLifecycle(lifecycleEvent, visible);
            // Posted blocks that run later see a null rootView and return.
            rootView = null;      // 断开根视图引用
            adData = null;        // 清空数据引用
        } catch (Throwable callbackError) {
            Logger.debug("BaseAdView", "onDestroy lifecycle callback error", callbackError);
        }
    }

    // ================ Compat integration ================

    /**
     * 生命周期回调：记录事件并分发
     */
    public final void onResume() {
        try {
            // Each lifecycle method stores its event, so show() and hide() can dispatch it again
            // with the new visibility.
            lifecycleEvent = AdLifecycleEvent.ON_RESUME;
            dispatchLifecycle(lifecycleEvent, visible);
        } catch (Throwable callbackError) {
            Logger.debug("BaseAdView", "onResume lifecycle callback error", callbackError);
        }
    }

    /**
     * Dispatches ON_PAUSE: the focus registration is dropped, the panel loses focus, and the video
     * pauses under auto-play.
     */
    public final void onPause() {
        try {
            lifecycleEvent = AdLifecycleEvent.ON_PAUSE;
            dispatchLifecycle(lifecycleEvent, visible);
        } catch (Throwable callbackError) {
            Logger.debug("BaseAdView", "onPause lifecycle callback error", callbackError);
        }
    }

    /**
     * Dispatches ON_START, which marks the panel started and refreshes its sensors. It does not
     * start playback.
     */
    public final void onStart() {
        try {
            lifecycleEvent = AdLifecycleEvent.ON_START;
            dispatchLifecycle(lifecycleEvent, visible);
        } catch (Throwable callbackError) {
            Logger.debug("BaseAdView", "onStart lifecycle callback error", callbackError);
        }
    }

    /**
     * Dispatches ON_STOP: the panel is marked stopped and the video pauses under auto-play. The
     * focus registration is left as it is.
     */
    public final void onStop() {
        try {
            lifecycleEvent = AdLifecycleEvent.ON_STOP;
            dispatchLifecycle(lifecycleEvent, visible);
        } catch (Throwable callbackError) {
            Logger.debug("BaseAdView", "onStop lifecycle callback error", callbackError);
        }
    }

    /**
     * Dispatches the last event again as visible. After onResume this registers for focus again.
     */
    public final void show() {
        visible = true;
        dispatchLifecycle(lifecycleEvent, visible);
    }

    /**
     * Dispatches the last event again as hidden. After onResume this unregisters from focus and
     * pauses the video.
     */
    public final void hide() {
        visible = false;
        dispatchLifecycle(lifecycleEvent, visible);
    }

    /**
     * 绑定广告数据：先初始化子类视图，再在根视图上异步绑定内容与视频
     */
    public final void bindAdData(AdData2 data, AdScene adScene, BaseAdRequest request) {
        this.adRequest = (T) request;
        this.adData = data;
        this.scene = adScene;
        // The subclass hook runs at once with the data already set, so it can call findViews and
        // isVideoAd. rootView must be set by the time it returns, or binding stops.
        onBindAdData2();
        if (rootView == null) {
            Logger.warn("BaseAdView", "bindAdData skip: rootView is null");
            return;
        }
        // The rest runs later on rootView's queue, and only if the view is still attached and data
        // is non-null.
        rootView.post(() -> {
            try {
                if (rootView == null || !rootView.isAttachedToWindow() || data == null) return;
                // 绑定内容
                onBindAdData();
                // 绑定视频（传入请求确认是否静音）
                bindVideoContent(request.isMute());
                //广告视频
                if (isVideoAd()) {
                    // 视频广告模式：隐藏静态缩略图，只显示受控的播放器
                    if (coverImage != null) {
                        // For video ads the static cover is hidden and the player is prepared.
                        // Playback itself starts later, from focus or from startPlayVideo.
                        coverImage.setVisibility(View.GONE);
                    }
                    prepareAdVideo(data);
                } else {
                    // 图片广告模式：显示静态缩略图
                    if (coverImage != null) {
                        coverImage.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Throwable callbackError) {
                Logger.debug("BaseAdView", "bindAdData post callback error", callbackError);
            }
        });
    }

    /**
     * Stops playback, returns the pooled player and releases the video view. Ads without video,
     * including any after adData is cleared, are left alone.
     */
    private void stopPlayVideo() {
        Logger.debug("BaseAdView.stopPlayVideo...isVideo:" + isVideoAd());
        if (isVideoAd() && videoView != null) {
            videoView.stop();
        }
        if (isVideoAd()) {
            releaseVideoPlayer();
            AdVideoView videoView = this.videoView;
            if (videoView != null) {
                videoView.release();
            }
        }
    }

    /**
     * Returns the player to the pool and clears the field, so a second call does nothing.
     */
    private void releaseVideoPlayer() {
        if (mediaPlayer != null) {
            MediaPlayerPool.getInstance(context).release(mediaPlayer);
            mediaPlayer = null;
        }
    }

    /**
     * Pauses only a video ad that has a video view. The listener's onVideoPause is called even if
     * the player was not playing.
     */
    public final void pauseVideo() {
        if (isVideoAd() && videoView != null) {
            Logger.debug("BaseAdView.pauseVideo...");
            videoView.pause();
            if (videoListener != null) {
                videoListener.onVideoPause();
            }
        }
    }

    /**
     * Resumes a paused player and records playPosition as the resume point. Otherwise it starts a
     * fresh play of the ad's video URL, from position 0, with the current mute state.
     */
    public void startPlayVideo() {
        if (isVideoAd() && videoView != null) {
            Logger.debug("BaseAdView.startPlayVideo...adVideoView.isPlayPaused:" +
                    (videoView.mediaPlayer != null && "paused".equals(videoView.mediaPlayer.getState())));
            // 检查视频是否处于暂停状态，如果是则恢复播放，否则开始新播放
            if (videoView.mediaPlayer != null &&
                    "paused".equals(videoView.mediaPlayer.getState())) {
                resuming = true;
                if (playPosition > 0) {
                    lastPlayPosition = playPosition;
                }
                videoView.resume();
            } else {
                // Either way a fresh play reports from position 0. Only a play that is not the
                // first also clears any leftover resume flag.
                if (firstPlay) {
                    lastPlayPosition = 0;
                } else {
                    resuming = false;
                    lastPlayPosition = 0;
                }

                videoView.play(mediaPlayer, adData.getVideoUrl(), muted);
            }
        }
    }

    // =====================================================================
    //   生命周期方法
    // =====================================================================

    /**
     * 查找所有视图
     */
    public final void findViews(ViewGroup view) {
        // For video ads only, looks up the player, the covers, the mute button and the end and
        // data-flow containers by id. adData must be set first, because isVideoAd reads it.
        if (!isVideoAd()) {
            return;
        }
        // 播放器容器
        playerContainer = (RatioFrameLayout) view.findViewById(R.id.hx_widget_player);
        // 视频结束后的应用下载
        LinearLayout completeAppContainer = (LinearLayout) view.findViewById(R.id.hx_video_complete_app_container);
        // 视频结束后的H5
        completeH5Container = (LinearLayout) view.findViewById(R.id.hx_video_complete_h5_container);
        // 非wifi流量播放提醒
        dataflowContainer = (RelativeLayout) view.findViewById(R.id.hx_dataflow_container);
        // 播放器错误容器
        LinearLayout errorContainer = (LinearLayout) view.findViewById(R.id.hx_error_container);

        // 视频播放相关视图
        if (playerContainer != null) {
            videoView = (AdVideoView) playerContainer.findViewById(R.id.hx_video_view);
            muteButton = playerContainer.findViewById(R.id.hx_video_mute);
            firstCoverView = playerContainer.findViewById(R.id.hx_cover_first);
            lastCoverView = playerContainer.findViewById(R.id.hx_cover_last);
        }
        if (completeH5Container != null) {
            TextView h5Open = completeH5Container.findViewById(R.id.hx_h5_open);
        }
        if (dataflowContainer != null) {
            ImageView dataflowPlayBtn = (ImageView) dataflowContainer.findViewById(R.id.hx_dataflow_play_btn);
            dataflowPlayTip = dataflowContainer.findViewById(R.id.hx_dataflow_play_tip);
        }
        if (muteToggle != null) {
            muteToggle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取广告容器
     *
     * @return AdContainer
     */
    public final AdContainer getAdContainer() {
        // containerView takes priority over rootView. Returns null when neither is an AdContainer.
        if (containerView instanceof AdContainer) {
            return (AdContainer) containerView;
        } else if (rootView instanceof AdContainer) {
            return (AdContainer) rootView;
        }
        return null;
    }

    /**
     * 获取具体广告高度
     *
     * @return 广告高度，若容器不可用则返回 -1
     */
    public final int getAdHeight2() {
        if (getAdContainer() != null) {
            return getAdContainer().getAdHeight();
        }
        return -1;
    }

    /**
     * 唯一生命周期分发入口（Compat 路径专用）。
     *
     * @param event     生命周期事件
     * @param isVisible 当前是否可见
     */
    public final void dispatchLifecycle(AdLifecycleEvent event, boolean isVisible) {
        // The panel receives the visibility on every call, and then the event is handled. Start
        // and stop switch the panel's started flag, resume registers for focus when visible under
        // auto-play, pause and destroy unregister, and ON_ANY does nothing.
        if (interactPanel != null) {
            interactPanel.setAdInteractionVisible(isVisible);
        }
        switch (event) {
            case ON_START:
                if (interactPanel != null) {
                    interactPanel.started = true;
                    interactPanel.updateSensorState();
                }
                break;

            case ON_RESUME:
                if (interactPanel != null) {
                    interactPanel.resumeSensor();
                }
                if (autoPlayEnabled) {
                    if (isVisible) {
                        FocusManager manager = FocusManager.getInstance();
                        FocusManager.Listener listener = playerListener;
                        if (listener != null) {
                            // Holding the lock on the manager's list makes the remove and the add
                            // happen together, so this path leaves exactly one entry for this
                            // view. checkFocus runs after the lock is released.
                            synchronized (manager.entries) {
                                Iterator<FocusManager.Entry> iterator = manager.entries.iterator();
                                while (iterator.hasNext()) {
                                    FocusManager.Entry item = iterator.next();
                                    if (item.owner.get() == this) {
                                        iterator.remove();
                                    }
                                }
                                manager.entries.add(new FocusManager.Entry(this, listener));
                                manager.attach(rootView);
                            }
                            manager.checkFocus();
                        }
                    } else {
                        // Resumed but hidden: the view gives up focus and pauses.
                        FocusManager.getInstance().unregister(this);
                        pauseVideo();
                    }
                }
                break;

            case ON_PAUSE:
                FocusManager.getInstance().unregister(this);
                if (interactPanel != null) {
                    interactPanel.focused = false;
                    interactPanel.updateSensorState();
                }
                if (autoPlayEnabled) {
                    pauseVideo();
                }
                break;

            case ON_STOP:
                if (interactPanel != null) {
                    interactPanel.started = false;
                    interactPanel.updateSensorState();
                }
                if (autoPlayEnabled) {
                    pauseVideo();
                }
                break;

            case ON_DESTROY:
                // Destroy releases the panel and stops the video whatever auto-play says.
                FocusManager.getInstance().unregister(this);
                if (interactPanel != null) {
                    interactPanel.release();
                }
                stopPlayVideo();
                break;

            default:
                break;
        }
    }

    // =====================================================================
    //   功能扩展方法
    // =====================================================================

    /**
     * 判断广告是否为视频类型
     */
    public final boolean isVideoAd() {
        // Returns false when no data is bound, which turns pause, start and stop into no-ops after
        // onDestroy.
        return adData != null && adData.isVideo();
    }

    /**
     * 获取播放位置（毫秒）：优先取播放器返回值，否则取最近的播放进度
     */
    public final long getPlayPosition() {
        // Example: playPosition 30200 with a duration of 30000 ms returns 30000. When the duration
        // is not positive or reading it throws, playPosition is returned as it is.
        if (isVideoAd()) {
            if (mediaPlayer != null) {
                try {
                    long duration = mediaPlayer.getDuration();
                    if (duration > 0) {
                        return Math.min(playPosition, duration);
                    }
                } catch (Exception e) {
                }
            }
            return playPosition;
        }
        return 0;
    }

    /**
     * 检查Activity是否可用
     */
    /** The video's control bar, where the subclass's layout has one. */
    public View videoControlView;

    /** The video's length in milliseconds: the player's, else the ad data's (given in seconds). */
    public final long getDuration() {
        // Example: a player that reports 0 with ad data of 15 seconds gives 15000. With neither a
        // player duration nor ad data the result is 0.
        if (mediaPlayer != null) {
            long duration = mediaPlayer.getDuration();
            if (duration > 0) return duration;
        }
        return adData != null && adData.getVideo() != null ? adData.getVideo().getDuration() * 1000L : 0;
    }

    /** After the video: the end cover and the end panel show. */
    public void showEndView() {
        // Only makes views visible. The video view and the data-flow container are left as they
        // are.
        if (lastCoverView != null) lastCoverView.setVisibility(View.VISIBLE);
        if (completeH5Container != null) completeH5Container.setVisibility(View.VISIBLE);
    }

    /**
     * Non-Activity contexts always count as alive. An Activity counts as alive only while it is
     * neither finishing nor destroyed.
     */
    public final boolean isActivityAlive() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
