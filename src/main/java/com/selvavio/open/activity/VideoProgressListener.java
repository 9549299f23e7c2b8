/*
 * Receives playback milestones from the video player and turns them into ad tracking reports and
 * landscape control changes. The start, quartile, midpoint and complete callbacks send the first
 * ad's matching tracker URL list through BiddingReporter under its event name, but only when the
 * ad has material and that list is non-empty. Start shows the back button and controls and hides
 * the operate layout and replay button. Complete hides the controls and shows those two views.
 */
package com.selvavio.open.activity;

import android.view.View;

import com.selvavio.support.AdChecks;
import com.selvavio.support.BiddingReporter;
import com.selvavio.video.VideoProgressAdapter;

/**
 * 处理 视频 播放进度
 */
public class VideoProgressListener extends VideoProgressAdapter {

    public final LandingDownLoadActivity activity;

    public VideoProgressListener(LandingDownLoadActivity landingDownLoadActivity) {
        super();
        this.activity = landingDownLoadActivity;
    }

    @Override
    public final void onFirstQuartile() {
        // Reports each time the callback fires; items.get(0) is read only after hasMaterial passes.
        if (AdChecks.hasMaterial(activity.adBean) && AdChecks.isNonEmpty(activity.adBean.adList.get(0).material.firstQuartileTrackUrls)) {
            BiddingReporter.report(activity.dspType, "VIDEO_FIRST_QUARTILE", activity.adBean.adList.get(0).material.firstQuartileTrackUrls);
        }
    }

    @Override
    public final void onThirdQuartile() {
        // The third-quartile report uses the same guard: nothing is reported without material or
        // without URLs.
        if (AdChecks.hasMaterial(activity.adBean) && AdChecks.isNonEmpty(activity.adBean.adList.get(0).material.thirdQuartileTrackUrls)) {
            BiddingReporter.report(activity.dspType, "VIDEO_THIRD_QUARTILE", activity.adBean.adList.get(0).material.thirdQuartileTrackUrls);
        }
    }

    @Override
    public final void onVideoComplete() {
        // With no ad bean, completion changes neither the layout nor the trackers.
        if (activity.adBean != null) {
            // Hiding the controls and showing the operate layout and replay button reverses what
            // onVideoStart sets up.
            activity.landControlLayout.setVisibility(View.GONE);
            activity.landOperateLayout.setVisibility(View.VISIBLE);
            activity.landReplayButton.setVisibility(View.VISIBLE);

            // A non-null adBean is not enough here. hasMaterial must still pass before the first
            // ad is read.
            if (AdChecks.hasMaterial(activity.adBean) && AdChecks.isNonEmpty(activity.adBean.adList.get(0).material.completeTrackUrls)) {
                BiddingReporter.report(activity.dspType, "VIDEO_COMPLETE", activity.adBean.adList.get(0).material.completeTrackUrls);
            }
        }
    }

    @Override
    public final void onMidpoint() {
        // Same guard order as the other trackers: hasMaterial before items.get(0).
        if (AdChecks.hasMaterial(activity.adBean) && AdChecks.isNonEmpty(activity.adBean.adList.get(0).material.midPointTrackUrls)) {
            BiddingReporter.report(activity.dspType, "VIDEO_MID_POINT", activity.adBean.adList.get(0).material.midPointTrackUrls);
        }
    }

    @Override
    public final void onVideoStart() {
        // A null ad bean leaves the layout untouched at start and sends no report.
        if (activity.adBean != null) {
            activity.landBackButton.setVisibility(View.VISIBLE);
            activity.landControlLayout.setVisibility(View.VISIBLE);

            // Hiding these views undoes onVideoComplete's layout when playback starts again.
            activity.landOperateLayout.setVisibility(View.GONE);
            activity.landReplayButton.setVisibility(View.GONE);

            if (AdChecks.hasMaterial(activity.adBean) && AdChecks.isNonEmpty(activity.adBean.adList.get(0).material.startTrackUrls)) {
                BiddingReporter.report(activity.dspType, "VIDEO_START", activity.adBean.adList.get(0).material.startTrackUrls);
            }
        }
    }
}
