/*
 * Reports video playback milestones for the first ad in host.adResponse. Each callback first
 * checks that the response has material and that the milestone's URL list is not empty, then
 * passes that list to BiddingReporter with host.placementId and a fixed event name. The milestones
 * covered are start, first quartile, midpoint, third quartile and complete. On completion it also
 * restarts playback on the host's video view.
 */
package com.selvavio.interstitial;

import com.selvavio.open.widget.video.StarsVideoView;
import com.selvavio.support.AdChecks;
import com.selvavio.support.BiddingReporter;
import com.selvavio.video.VideoProgressAdapter;

public final class VideoProgressTracker extends VideoProgressAdapter {
    public final InterstitialAdDialog host;

    public VideoProgressTracker(InterstitialAdDialog ctx) {
        super();
        host = ctx;
    }

    @Override
    public final void onFirstQuartile() {
        // hasMaterial guards every items.get(0) read; the same check repeats in each callback, and
        // an empty URL list sends nothing.
        if (AdChecks.hasMaterial(host.adResponse)) {
            if (AdChecks.isNonEmpty(host.adResponse.adList.get(0).material.firstQuartileTrackUrls)) {
                // The event name is a fixed string per callback, and the URL list sent is the same
                // list the check just tested.
                BiddingReporter.report(host.placementId, "VIDEO_FIRST_QUARTILE", host.adResponse.adList.get(0).material.firstQuartileTrackUrls);
            }
        }
    }

    @Override
    public final void onMidpoint() {
        if (AdChecks.hasMaterial(host.adResponse)) {
            if (AdChecks.isNonEmpty(host.adResponse.adList.get(0).material.midPointTrackUrls)) {
                // The midpoint uses midPointTrackUrls, read from the same first ad as the quartile
                // events.
                BiddingReporter.report(host.placementId, "VIDEO_MID_POINT", host.adResponse.adList.get(0).material.midPointTrackUrls);
            }
        }
    }

    @Override
    public final void onThirdQuartile() {
        if (AdChecks.hasMaterial(host.adResponse)) {
            if (AdChecks.isNonEmpty(host.adResponse.adList.get(0).material.thirdQuartileTrackUrls)) {
                // Same pattern as the first quartile, using the third-quartile URL list.
                BiddingReporter.report(host.placementId, "VIDEO_THIRD_QUARTILE", host.adResponse.adList.get(0).material.thirdQuartileTrackUrls);
            }
        }
    }

    @Override
    public final void onVideoComplete() {
        if (AdChecks.hasMaterial(host.adResponse)) {
            if (AdChecks.isNonEmpty(host.adResponse.adList.get(0).material.completeTrackUrls)) {
                // Completion is reported before playback restarts, so the tracking request goes
                // out for the finished run.
                BiddingReporter.report(host.placementId, "VIDEO_COMPLETE", host.adResponse.adList.get(0).material.completeTrackUrls);
            }
        }
        // The restart runs even when hasMaterial fails, so a response without material still
        // replays the video.
        StarsVideoView videoView = host.videoView;
        if (videoView != null) {
            // Skipped when the host has no video view.
            videoView.startPlayback();
        }
    }

    @Override
    public final void onVideoStart() {
        if (AdChecks.hasMaterial(host.adResponse)) {
            if (AdChecks.isNonEmpty(host.adResponse.adList.get(0).material.startTrackUrls)) {
                // Start URLs are sent from the same first-ad material as the other milestones.
                BiddingReporter.report(host.placementId, "VIDEO_START", host.adResponse.adList.get(0).material.startTrackUrls);
            }
        }
    }
}
