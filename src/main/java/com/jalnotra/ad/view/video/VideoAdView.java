/*
 * Holds a video ad's views. init stores the screen size, scale and background colour, and
 * createUiView then adds one VideoPlayerView, centred, under WEBVIEW_VIEW_ID. Other children come
 * in through addContentView and are found or removed by the fixed ids declared here. ProgressTask
 * looks up close, countdown, icon and banner views by the same ids. An optional progress bar
 * starts hidden and is toggled by setProgressBarVisiblity, and onDestroy releases the player.
 */
package com.jalnotra.ad.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jalnotra.ad.video.GrayRelativeLayout;
import com.jalnotra.ad.video.VideoPlayerView;
import com.jalnotra.utils.AdUtils;

public class VideoAdView extends GrayRelativeLayout {
    /**
     * Fixed child ids, used by findViewById, getViewById and removeViewById to reach children.
     */
    public final static int CLOSE_VIEW_ID = 10001, SKIP_TEXT_ID = 10002, COUNTDOWN_VIEW_ID = 10003, VOLUME_VIEW_ID = 10004, REPLAY_VIEW_ID = 10005, ICONBANNER_VIEW_ID = 10006, FINALPAGE_VIEW_ID = 10007;
    public static final int WRAPPER_TYPE = 10, COMPANION_TYPE = 1, ICON_TYPE = 2;
    /**
     * Icon i and companion i get the ids ICONS_ID_HEADER + i and COMPANIONS_ID_HEADER + i. The two
     * headers are 100000 apart, so the ranges stay separate for fewer than 100000 items.
     */
    public static final int ICONS_ID_HEADER = 610001;
    public static final int COMPANIONS_ID_HEADER = 710001;

    private int screenWidth, screenHeight;
    private float scale;


    public static final String END_LABEL_TEXT = "跳过视频";
    private ProgressBar progressBar;
    private VideoPlayerView videoSurface;

    public static final int WEBVIEW_VIEW_ID = 10009;

    public static final int ADLOGO_VIEW_ID = 10010;
    public static final int ADICON_VIEW_ID = 10011;

    public static final int SHOW_PROGRESSBAR = 1;
    public static final int HIDE_PROGRESSBAR = 0;

    public static final int X = 1;
    public static final int Y = 2;

    public static final int LT_POSITION = 1;
    public static final int RT_POSITION = 2;
    public static final int LB_POSITION = 3;
    public static final int RB_POSITION = 4;
    public static final int SKIP_POSITION = 5;
    public static final int LOGO_POSITION = 6;
    public static final int ICON_POSITION = 7;
    private VideoPlayerView.VideoListener2 listener;
    private String backgroundColor;
    private int cornerSize;

    public VideoAdView(Context context, VideoPlayerView.VideoListener2 listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Must run before createUiView, which parses the colour stored here.
     */
    public void init(int screenWidth, int screenHeight, float scale, String backgroundColor) {
        this.scale = scale;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.backgroundColor = backgroundColor;
        // One fourteenth of the shorter side, using integer division: 1080 x 1920 gives 1080 / 14
        // = 77.
        cornerSize = screenWidth > screenHeight ? screenHeight / 14 : screenWidth / 14;
    }

    public void createUiView() {
        setBackgroundColor(Color.parseColor(backgroundColor));
        try {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving the player full width and a
            // height set by its content.
            RelativeLayout.LayoutParams mWebLayoutParams = new RelativeLayout.LayoutParams(
                    -1, -2);
            mWebLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            videoSurface = createVideoSurface();
            videoSurface.setLayoutParams(mWebLayoutParams);

            addView(videoSurface, mWebLayoutParams);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    private VideoPlayerView createVideoSurface() {
        VideoPlayerView videoSurfaceView = new VideoPlayerView(getContext(), listener);
        // This id lets the player be found again with findViewById(WEBVIEW_VIEW_ID).
        videoSurfaceView.setId(WEBVIEW_VIEW_ID);
        return videoSurfaceView;
    }

    // //////////////////////////////////////////////////////////////////////////////ProgressBar

    private void showProgressBar() {
        try {
            // Both show and hide do nothing until createProgressBar has run.
            if (progressBar != null && !progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void hideProgressBar() {
        try {
            if (progressBar != null && progressBar.isShown()) {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void createProgressBar() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                -2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar = new ProgressBar(getContext());
        progressBar.setLayoutParams(params);
        addView(progressBar);
        // The bar is added hidden, and setProgressBarVisiblity reveals it.
        progressBar.setVisibility(View.GONE);
    }

    // //////////////////////////////////////////////////////////////////////////////release
    private void releasePlayer() {
        AdUtils.logInfo("entered cleanUpMediaPlayer ");
        try {
            if (videoSurface != null) {
                // Nulling the field after destory turns a second release into a no-op and makes
                // updateLayoutSize stop touching the player.
                videoSurface.destory();
                videoSurface = null;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    // //////////////////////////////////////////////////////////////////////////////remove modules
    public void removeIcons(int count) {
        int i = 0;
        try {
            // Removes only the ids that exist from ICONS_ID_HEADER to ICONS_ID_HEADER + count - 1.
            // A count of 0 or less removes nothing.
            while (i < count) {
                View ivview = findViewById(VideoAdView.ICONS_ID_HEADER + i);
                if (ivview != null) {
                    Log.i("removeIcons", "removeIcons");
                    removeView(ivview);

                }
                i++;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    public void removeCompanions(int count) {
        int i = 0;
        try {
            while (i < count) {
                // Same scan as removeIcons, over the companion id range.
                View ivview = findViewById(VideoAdView.COMPANIONS_ID_HEADER + i);
                if (ivview != null) {
                    Log.i("removeIcons", "removeCompanions");
                    removeView(ivview);

                }
                i++;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    // //////////////////////////////////////////////////////////////////////////////add modules
    public void addContentView(View view, RelativeLayout.LayoutParams params) {
        // A null view is logged and dropped rather than passed to addView.
        if (view == null) {
            AdUtils.logInfo("view is null");
            return;
        }
        addView(view, params);
    }

    public void onDestroy() {
        try {
            releasePlayer();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    public void setProgressBarVisiblity(int visible) {
        // Only HIDE_PROGRESSBAR (0) hides the bar; any other value shows it.
        if (visible == HIDE_PROGRESSBAR) {
            hideProgressBar();
        } else {
            showProgressBar();
        }
    }

    public <T extends View> T getViewById(int id) {
        // Unchecked cast: an absent id gives null, and a T that does not match the view's class
        // fails with ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }

    public void updateLayoutSize(int width, int height) {
        if (videoSurface == null) {
            AdUtils.logInfo("updateLayoutSize contentWebView is null");
            return;
        }
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) videoSurface
                .getLayoutParams();
        // The player's existing params are changed in place and set again, so the new size,
        // including -1 or -2, takes effect on the next layout.
        param.width = width;
        param.height = height;

        param.addRule(RelativeLayout.CENTER_IN_PARENT);

        videoSurface.setLayoutParams(param);
    }

    public void removeViewById(int viewId) {
        // An id with no matching child is ignored.
        try {
            if (findViewById(viewId) != null) {
                removeView(findViewById(viewId));
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    public int getCornerSize() {
        return cornerSize;
    }
}
