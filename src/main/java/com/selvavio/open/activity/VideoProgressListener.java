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
        // Reports each time the callback fires; items.get(0) is read only after hasDetail passes.
        if (AdChecks.hasDetail(activity.adBean) && AdChecks.hasExtraData(activity.adBean.items.get(0).material.videoFirstQuartileTrackers)) {
            BiddingReporter.report(activity.dspType, "VIDEO_FIRST_QUARTILE", activity.adBean.items.get(0).material.videoFirstQuartileTrackers);
        }
    }

    @Override
    public final void onThirdQuartile() {
        if (AdChecks.hasDetail(activity.adBean) && AdChecks.hasExtraData(activity.adBean.items.get(0).material.videoThirdQuartileTrackers)) {
            BiddingReporter.report(activity.dspType, "VIDEO_THIRD_QUARTILE", activity.adBean.items.get(0).material.videoThirdQuartileTrackers);
        }
    }

    @Override
    public final void onComplete() {
        // With no adBean, nothing changes and nothing is reported.
        if (activity.adBean != null) {
            // On completion the controls hide and the replay and operate views show; onStart
            // reverses this.
            activity.landControlLayout.setVisibility(View.GONE);
            activity.landOperateLayout.setVisibility(View.VISIBLE);
            activity.landReplayButton.setVisibility(View.VISIBLE);

            if (AdChecks.hasDetail(activity.adBean) && AdChecks.hasExtraData(activity.adBean.items.get(0).material.videoCompleteTrackers)) {
                BiddingReporter.report(activity.dspType, "VIDEO_COMPLETE", activity.adBean.items.get(0).material.videoCompleteTrackers);
            }
        }
    }

    @Override
    public final void onMidPoint() {
        // Same guard order as the other trackers: hasDetail before items.get(0).
        if (AdChecks.hasDetail(activity.adBean) && AdChecks.hasExtraData(activity.adBean.items.get(0).material.videoMidPointTrackers)) {
            BiddingReporter.report(activity.dspType, "VIDEO_MID_POINT", activity.adBean.items.get(0).material.videoMidPointTrackers);
        }
    }

    @Override
    public final void onStart() {
        // Resets the layout onComplete left, so replay also hides it again.
        if (activity.adBean != null) {
            activity.landBackButton.setVisibility(View.VISIBLE);
            activity.landControlLayout.setVisibility(View.VISIBLE);

            activity.landOperateLayout.setVisibility(View.GONE);
            activity.landReplayButton.setVisibility(View.GONE);

            // Reported on every onStart, so a replay reports the start trackers again.
            if (AdChecks.hasDetail(activity.adBean) && AdChecks.hasExtraData(activity.adBean.items.get(0).material.videoStartTrackers)) {
                BiddingReporter.report(activity.dspType, "VIDEO_START", activity.adBean.items.get(0).material.videoStartTrackers);
            }
        }
    }
}
