/*
 * Bridges video playback progress for a NativeAdImpl into tracker reports and the app's video
 * listener. Quartile, start and complete events report the first ad's matching material URLs under
 * request.bidId, and skip the report when the material or the list is missing. Start, complete,
 * pause and progress are then passed on to request.videoListener. The listener is read from the
 * request on every event, so one set or replaced after this forwarder is built is still used.
 */
package com.selvavio.ad;

import com.selvavio.open.api.StartsVideoListener;
import com.selvavio.support.AdChecks;
import com.selvavio.support.BiddingReporter;
import com.selvavio.video.VideoProgressAdapter;

public final class VideoEventForwarder extends VideoProgressAdapter {
    public final NativeAdImpl request;

    public VideoEventForwarder(NativeAdImpl request) {
        super();
        this.request = request;
    }

    @Override
    public final void onFirstQuartile() {
        // Only adList.get(0) is consulted, so trackers of any further ads in the response are
        // never reported from here.
        if(AdChecks.hasMaterial(this.request.bidResponse)
                && AdChecks.isNonEmpty(this.request.bidResponse.adList.get(0).material.firstQuartileTrackUrls)) {
            BiddingReporter.report(this.request.bidId, "VIDEO_FIRST_QUARTILE", this.request.bidResponse.adList.get(0).material.firstQuartileTrackUrls);
        }

    }

    @Override
    public final void onMidpoint() {
        if(AdChecks.hasMaterial(this.request.bidResponse)
                && AdChecks.isNonEmpty(this.request.bidResponse.adList.get(0).material.midPointTrackUrls)) {
            BiddingReporter.report(this.request.bidId, "VIDEO_MID_POINT", this.request.bidResponse.adList.get(0).material.midPointTrackUrls);
        }

    }

    @Override
    public final void onThirdQuartile() {
        if(AdChecks.hasMaterial(this.request.bidResponse)
                && AdChecks.isNonEmpty(this.request.bidResponse.adList.get(0).material.thirdQuartileTrackUrls)) {
            BiddingReporter.report(this.request.bidId, "VIDEO_THIRD_QUARTILE", this.request.bidResponse.adList.get(0).material.thirdQuartileTrackUrls);
        }

    }

    @Override
    public final void onVideoComplete() {
        if(AdChecks.hasMaterial(this.request.bidResponse)
                && AdChecks.isNonEmpty(this.request.bidResponse.adList.get(0).material.completeTrackUrls)) {
            // Trackers are reported before the listener is told, so a listener that throws cannot
            // stop the report.
            BiddingReporter.report(this.request.bidId, "VIDEO_COMPLETE", this.request.bidResponse.adList.get(0).material.completeTrackUrls);
        }

        StartsVideoListener listener = this.request.videoListener;
        if (listener != null) {
            listener.onVideoComplete();
        }

    }

    @Override
    public final void onVideoStart() {
        if(AdChecks.hasMaterial(this.request.bidResponse)
                && AdChecks.isNonEmpty(this.request.bidResponse.adList.get(0).material.startTrackUrls)) {
            BiddingReporter.report(this.request.bidId, "VIDEO_START", this.request.bidResponse.adList.get(0).material.startTrackUrls);
        }

        StartsVideoListener listener = this.request.videoListener;
        if (listener != null) {
            listener.onVideoStart();
        }

    }

    @Override
    public final void onVideoPause() {
        // Pause and progress have no trackers and only reach the listener. A null listener means
        // nothing happens.
        StartsVideoListener listener = this.request.videoListener;
        if (listener != null) {
            listener.onVideoPause();
        }

    }

    @Override
    public final void onVideoProgressUpdate(long current, long duration) {
        StartsVideoListener listener = this.request.videoListener;
        if (listener != null) {
            // current and duration are passed through unchanged, in whatever units the player
            // reports.
            listener.onVideoProgressUpdate(current, duration);
        }

    }
}
