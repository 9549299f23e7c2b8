package com.selvavio.splash;

import com.selvavio.support.AdChecks;
import com.selvavio.support.BiddingReporter;
import com.selvavio.video.VideoProgressAdapter;
import java.util.List;

/**
 * Reports the splash video's playback trackers (start, quartiles) to its tracking addresses.
 */
public final class VideoProgressTracker extends VideoProgressAdapter {
    public final SplashAdView view;

    public VideoProgressTracker(SplashAdView view) {
        this.view = view;
    }

    @Override
    public final void onVideoStart() {
        report("VIDEO_START", AdChecks.hasMaterial(view.adResponse) ? view.adResponse.adList.get(0).material.startTrackUrls : null);
    }

    @Override
    public final void onFirstQuartile() {
        report("VIDEO_FIRST_QUARTILE", AdChecks.hasMaterial(view.adResponse) ? view.adResponse.adList.get(0).material.firstQuartileTrackUrls : null);
    }

    @Override
    public final void onMidpoint() {
        report("VIDEO_MID_POINT", AdChecks.hasMaterial(view.adResponse) ? view.adResponse.adList.get(0).material.midPointTrackUrls : null);
    }

    @Override
    public final void onThirdQuartile() {
        report("VIDEO_THIRD_QUARTILE", AdChecks.hasMaterial(view.adResponse) ? view.adResponse.adList.get(0).material.thirdQuartileTrackUrls : null);
    }

    private void report(String type, List<String> urls) {
        if (AdChecks.isNonEmpty(urls)) {
            BiddingReporter.report(view.trackId, type, urls);
        }
    }
}
