package com.valnolix.ads.core.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import com.valnolix.ads.common.video.VideoPlayerView;

/**
 * The parts of an express or splash layout that callers reach: the ad's view, its root and its player.
 */
public interface AbsExpressContainer {

    View getAdView();

    ViewGroup getRoot();

    VideoPlayerView getVideoView();
}
