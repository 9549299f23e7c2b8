/*
 * Abstract FrameLayout for splash ads. A subclass Builder collects the creative id, animation
 * flag, image and video URLs, tray height and ad config, and its build method creates the layout.
 * The Builder-based constructor copies those values and then calls the abstract initView, where a
 * subclass can use addImageView and addVideoView to add full-size children. startCountdown and
 * stopCountdown do nothing until a subclass sets countdownView.
 */
package com.valnolix.ads.core.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valnolix.ads.common.video.VideoPlayerConfig;
import com.valnolix.ads.common.video.VideoPlayerView;
import com.valnolix.ads.common.video.VideoPlayers;
import com.valnolix.ads.core.modle.AdConfig2;
import com.valnolix.ads.core.ui.gif.GifImageView;

public abstract class BaseSplashLayout extends FrameLayout
        implements AbsExpressContainer {

    protected static final int SKIP_WIDTH_DP = 75;

    protected static final int SKIP_HEIGHT_DP = 31;

    protected static final int SKIP_TEXT_SP = 14;

    protected String creativeId;
    protected boolean withAnimation;
    protected String videoCoverUrl;
    protected String mainImgUrl;
    protected String videoUrl;
    protected float trayHeight;
    protected AdConfig2 adConfig;

    protected ImageView imageView;
    protected VideoPlayerView videoPlayer;
    protected CountdownView countdownView;

    public BaseSplashLayout(Context context, Builder builder) {
        // Fields are copied before initView so it can read them; a subclass's own field
        // initializers run only after this constructor returns.
        this(context);
        this.creativeId = builder.creativeId;
        this.withAnimation = builder.withAnimation;
        this.videoCoverUrl = builder.videoCoverUrl;
        this.mainImgUrl = builder.mainImgUrl;
        this.videoUrl = builder.videoUrl;
        this.trayHeight = builder.trayHeight;
        this.adConfig = builder.adConfig;
        initView();
    }

    public BaseSplashLayout(Context context) {
        super(context);
    }

    public abstract void initView();

    public void addImageView() {

        // A null or empty URL adds no view, leaving getImageView returning null.
        if (TextUtils.isEmpty(this.mainImgUrl)) {
            return;
        }

        // Only creates the view; no image is loaded here.
        GifImageView imageView = new GifImageView(getContext());

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // FIT_XY stretches the image to fill the layout and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);

        this.addView(imageView);

        this.imageView = imageView;

    }


    public void addVideoView() {
        // 仅视频素材才添加视频播放器
        if (this.adConfig.materialType != 2) {
            return;
        }

        VideoPlayerView videoView = VideoPlayers.create(getContext(), adConfig.videoPlayerType);

        videoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The player's config is read, changed in place and applied again, so its other settings
        // are kept.
        VideoPlayerConfig config = videoView.getConfig();
        config.playMode = adConfig.playMode;
        config.soundMode = adConfig.soundMode;
        videoView.applyConfig(config);

        this.addView(videoView);
        this.videoPlayer = videoView;

        // The cover uses FIT_CENTER and keeps its aspect ratio, unlike the stretched main image.
        videoView.setCoverImage(this.videoCoverUrl, ImageView.ScaleType.FIT_CENTER);

        videoView.setDataSource(this.videoUrl);
    }

    public void startCountdown() {
        // countdownView is never assigned in this class, so this stays a no-op until a subclass
        // sets it.
        if (countdownView != null)
            countdownView.start();
    }

    public void stopCountdown() {
        if (countdownView != null)
            countdownView.stop();
    }

    @Override
    public View getAdView() {
        return this;
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public ViewGroup getRoot() {
        return this;
    }

    @Override
    public VideoPlayerView getVideoView() {
        return videoPlayer;
    }

    /**
     * Setters return the Builder so calls can be chained; a concrete subclass supplies build.
     */
    public static abstract class Builder {

        protected String creativeId;
        protected boolean withAnimation;
        protected String videoCoverUrl;
        protected String mainImgUrl;
        protected String videoUrl;
        protected float trayHeight;
        protected AdConfig2 adConfig;

        public Builder setConfig(AdConfig2 config) {
            this.adConfig = config;
            return this;
        }

        public abstract BaseSplashLayout build(Context context);

        public Builder setCreativeId(String creativeId) {
            this.creativeId = creativeId;
            return this;
        }

        /**
         * Stores the value as given; no dp-to-pixel conversion happens here.
         */
        public Builder setTrayHeightDp(float trayHeight) {
            this.trayHeight = trayHeight;
            return this;
        }

        public Builder withAnimation(boolean withAnimation) {
            this.withAnimation = withAnimation;
            return this;
        }

        public Builder setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
            return this;
        }

        public Builder setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }
    }
}
