package com.tapsdk.tapad.feed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tapsdk.tapad.ActivityUtils;
import com.tapsdk.tapad.TapFeedAd;
import com.tapsdk.tapad.TapFeedAdImpl;
import com.tapsdk.tapad.internal.feed.views.FeedAdVideoView;

import java.util.List;

/**
 * Plain stand-in for the network's drawn feed ad (the root of the tapad_feed_ad_view_* layouts): bind fills it
 * with a solid image, a video view, the ad's button and a progress bar; a click on a click view is the feed
 * ad's creative click.
 */
public final class TapFeedAdView extends FrameLayout {
    public TapFeedAdImpl feedAd;
    public View adImageView;
    public FeedAdVideoView adVideoView;
    public TextView btnInteraction;
    public ProgressBar progressBar;

    public TapFeedAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(TapFeedAdImpl feedAd, FeedOption option, TapFeedAd.ExpressRenderListener renderListener,
            TapFeedAd.VideoAdListener videoListener) {
        this.feedAd = feedAd;
        Context context = getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        adImageView = new View(context);
        adImageView.setBackgroundColor(Color.rgb(0xef, 0x6c, 0x00));
        column.addView(adImageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120));
        adVideoView = new FeedAdVideoView(context, null);
        adVideoView.setVideoAdListener(videoListener);
        column.addView(adVideoView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        btnInteraction = new TextView(context);
        btnInteraction.setText(feedAd.adInfo.btnName);
        column.addView(btnInteraction);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        column.addView(progressBar);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getAdImageView() {
        return adImageView;
    }

    public View getAdVideoView() {
        return adVideoView;
    }

    public View getBtnInteraction() {
        return btnInteraction;
    }

    public View getProgressBar() {
        return progressBar;
    }

    public void setVolumeImageVisible(int visibility) {
        adVideoView.setVolumeVisible(visibility == View.VISIBLE);
    }

    public void setClickViews(List<View> views) {
        for (View view : views) {
            view.setOnClickListener(v -> feedAd.handleCreativeClick(ActivityUtils.getActivity(v.getContext()),
                    "creative_view", feedAd.interactionListener, v));
        }
    }
}
