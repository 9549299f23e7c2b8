package com.selvavio.nativeexpress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selvavio.video.VideoProgressAdapter;
import com.selvavio.support.AdChecks;
import com.selvavio.support.BiddingReporter;

/**
 * Moves the layout between playing and finished states and reports each playback stage using the
 * first bid item's tracking URLs.
 */
public final class VideoAdEventListener extends VideoProgressAdapter {
    public final NativeExpressView owner;
    public final RelativeLayout rootLayout;
    public final ImageView coverImage;
    public final ImageView playIcon;
    public final LinearLayout infoLayout;
    public final LinearLayout controlLayout;

    public VideoAdEventListener(NativeExpressView owner, RelativeLayout relativeLayout, ImageView imageView, ImageView imageView1, LinearLayout linearLayout, LinearLayout linearLayout1) {
        this.owner = owner;
        this.rootLayout = relativeLayout;
        this.coverImage = imageView;
        this.playIcon = imageView1;
        this.infoLayout = linearLayout;
        this.controlLayout = linearLayout1;
    }

    @Override
    public void onVideoComplete() {
        // onVideoStart undoes each of these visibility and alpha changes, so the two methods must
        // change together.
        rootLayout.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
        infoLayout.setVisibility(View.VISIBLE);
        controlLayout.setVisibility(View.VISIBLE);
        // Alpha 0 hides the finished video without removing it, leaving the overlay views on top.
        owner.videoView.setAlpha(0.0f);
        // With && order, items.get(0) is read only after hasMaterial passes, and a report goes out
        // only when isNonEmpty accepts the URL list.
        if (AdChecks.hasMaterial(owner.adData) && AdChecks.isNonEmpty(owner.adData.adList.get(0).material.completeTrackUrls)) {
            BiddingReporter.report(owner.dspType, "VIDEO_COMPLETE", owner.adData.adList.get(0).material.completeTrackUrls);
        }
    }


    @Override
    public void onFirstQuartile() {
        // Each quartile reports only when its own URL list passes isNonEmpty, so a stage without
        // URLs is skipped.
        if (AdChecks.hasMaterial(owner.adData) && AdChecks.isNonEmpty(owner.adData.adList.get(0).material.firstQuartileTrackUrls)) {
            BiddingReporter.report(owner.dspType, "VIDEO_FIRST_QUARTILE", owner.adData.adList.get(0).material.firstQuartileTrackUrls);
        }
    }

    @Override
    public void onMidpoint() {
        if (AdChecks.hasMaterial(owner.adData) && AdChecks.isNonEmpty(owner.adData.adList.get(0).material.midPointTrackUrls)) {
            BiddingReporter.report(owner.dspType, "VIDEO_MID_POINT", owner.adData.adList.get(0).material.midPointTrackUrls);
        }
    }

    @Override
    public void onThirdQuartile() {
        if (AdChecks.hasMaterial(owner.adData) && AdChecks.isNonEmpty(owner.adData.adList.get(0).material.thirdQuartileTrackUrls)) {
            BiddingReporter.report(owner.dspType, "VIDEO_THIRD_QUARTILE", owner.adData.adList.get(0).material.thirdQuartileTrackUrls);
        }
    }

    @Override
    public void onVideoStart() {
        // INVISIBLE rather than GONE keeps the root layout's space during playback.
        rootLayout.setVisibility(View.INVISIBLE);
        coverImage.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.GONE);
        controlLayout.setVisibility(View.GONE);
        // Full alpha brings back a video hidden by onVideoComplete, so a replay shows again.
        owner.videoView.setAlpha(1.0f);
        if (AdChecks.hasMaterial(owner.adData) && AdChecks.isNonEmpty(owner.adData.adList.get(0).material.startTrackUrls)) {
            BiddingReporter.report(owner.dspType, "VIDEO_START", owner.adData.adList.get(0).material.startTrackUrls);
        }
    }
}
