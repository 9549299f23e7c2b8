package com.selvavio.open.widget.ad.reward;

import com.selvavio.support.AdChecks;
import com.selvavio.support.BiddingReporter;
import com.selvavio.video.VideoProgressAdapter;

/**
 * Reports the first ad's tracker list for each playback milestone; a milestone whose tracker list
 * fails hasExtraData reports nothing.
 */
public final class RewardVideoListener2 extends VideoProgressAdapter {
  public final RewardActivity activity;

  public RewardVideoListener2(final RewardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    // Keep hasDetail first: && short-circuits, so the ads.get(0) chain is evaluated only after
    // that check passes.
    if (AdChecks.hasDetail(activity.adBean)
        && AdChecks.hasExtraData(activity.adBean.ads.get(0).material.startTrackers)) {
      BiddingReporter.report(activity.dspType,
          "VIDEO_START", activity.adBean.ads.get(0).material.startTrackers);
    }
  }

  @Override
  public void onFirstQuartile() {
    if (AdChecks.hasDetail(activity.adBean)
        && AdChecks.hasExtraData(activity.adBean.ads.get(0).material.firstQuartileTrackers)) {
      BiddingReporter.report(activity.dspType,
          "VIDEO_FIRST_QUARTILE", activity.adBean.ads.get(0).material.firstQuartileTrackers);
    }
  }

  @Override
  public void onMidPoint() {
    if (AdChecks.hasDetail(activity.adBean)
        && AdChecks.hasExtraData(activity.adBean.ads.get(0).material.midPointTrackers)) {
      BiddingReporter.report(activity.dspType,
          "VIDEO_MID_POINT", activity.adBean.ads.get(0).material.midPointTrackers);
    }
  }

  @Override
  public void onThirdQuartile() {
    if (AdChecks.hasDetail(activity.adBean)
        && AdChecks.hasExtraData(activity.adBean.ads.get(0).material.thirdQuartileTrackers)) {
      BiddingReporter.report(activity.dspType,
          "VIDEO_THIRD_QUARTILE", activity.adBean.ads.get(0).material.thirdQuartileTrackers);
    }
  }

  @Override
  public void onComplete() {
    if (AdChecks.hasDetail(activity.adBean)
        && AdChecks.hasExtraData(activity.adBean.ads.get(0).material.completeTrackers)) {
      BiddingReporter.report(activity.dspType,
          "VIDEO_COMPLETE", activity.adBean.ads.get(0).material.completeTrackers);
    }
  }
}
