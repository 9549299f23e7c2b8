// Stand-in for the JuT video player: a plain view that keeps its config, cover and source; nothing is played.
package com.valnolix.ads.common.video;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VideoPlayerView extends FrameLayout {
    private VideoPlayerConfig config = new VideoPlayerConfig();
    private String coverUrl;
    private String dataSource;

    public VideoPlayerView(Context context) {
        super(context);
    }

    /** A copy of the config in force; it takes effect through applyConfig. */
    public VideoPlayerConfig getConfig() {
        VideoPlayerConfig copy = new VideoPlayerConfig();
        copy.playMode = config.playMode;
        copy.soundMode = config.soundMode;
        return copy;
    }

    public void applyConfig(VideoPlayerConfig config) {
        this.config = config;
    }

    public void setCoverImage(String url, ImageView.ScaleType scaleType) {
        this.coverUrl = url;
    }

    public void setDataSource(String url) {
        this.dataSource = url;
    }
}
