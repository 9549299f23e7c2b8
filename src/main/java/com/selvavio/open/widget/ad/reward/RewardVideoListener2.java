/*
 * Forwards playback milestones from the VideoProgressAdapter callbacks to BiddingReporter, tagging
 * each with the activity's dspType and a milestone label. Each callback reads activity.adBean at
 * call time, so a bean set on the activity after this listener is built is still used by later
 * milestones.
 */
package com.selvavio.open.widget.ad.reward;

import com.selvavio.support.AdChecks;
import com.selvavio.support.BiddingReporter;
import com.selvavio.video.VideoProgressAdapter;

/**
 * Reports the first ad's tracker list for each playback milestone; a milestone whose tracker list
 * fails isNonEmpty reports nothing.
 */
public final class RewardVideoListener2 extends VideoProgressAdapter {
  /**
   * Only the reference is held; adBean and dspType are looked up through it on every callback.
   */
  public final RewardActivity activity;

  public RewardVideoListener2(final RewardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onVideoStart() {
    // Keep hasMaterial first: && short-circuits, so the ads.get(0) chain is evaluated only after
    // that check passes.
    if (AdChecks.hasMaterial(activity.adBean)
        && AdChecks.isNonEmpty(activity.adBean.adList.get(0).material.startTrackUrls)) {
      // The label is what tells milestones apart in the report, so each handler must pair its own
      // label with the matching tracker list, for example onMidpoint pairs VIDEO_MID_POINT with
      // midPointTrackUrls.
      BiddingReporter.report(activity.dspType,
          "VIDEO_START", activity.adBean.adList.get(0).material.startTrackUrls);
    }
  }

  @Override
  public void onFirstQuartile() {
    // The guard has the same shape as in onVideoStart; a new milestone handler copied from these
    // must keep hasMaterial as the left operand.
    if (AdChecks.hasMaterial(activity.adBean)
        && AdChecks.isNonEmpty(activity.adBean.adList.get(0).material.firstQuartileTrackUrls)) {
      BiddingReporter.report(activity.dspType,
          "VIDEO_FIRST_QUARTILE", activity.adBean.adList.get(0).material.firstQuartileTrackUrls);
    }
  }

  @Override
  public void onMidpoint() {
    if (AdChecks.hasMaterial(activity.adBean)
        && AdChecks.isNonEmpty(activity.adBean.adList.get(0).material.midPointTrackUrls)) {
      BiddingReporter.report(activity.dspType,
          "VIDEO_MID_POINT", activity.adBean.adList.get(0).material.midPointTrackUrls);
    }
  }

  @Override
  public void onThirdQuartile() {
    if (AdChecks.hasMaterial(activity.adBean)
        && AdChecks.isNonEmpty(activity.adBean.adList.get(0).material.thirdQuartileTrackUrls)) {
      BiddingReporter.report(activity.dspType,
          "VIDEO_THIRD_QUARTILE", activity.adBean.adList.get(0).material.thirdQuartileTrackUrls);
    }
  }

  @Override
  public void onVideoComplete() {
    if (AdChecks.hasMaterial(activity.adBean)
        && AdChecks.isNonEmpty(activity.adBean.adList.get(0).material.completeTrackUrls)) {
      BiddingReporter.report(activity.dspType,
          "VIDEO_COMPLETE", activity.adBean.adList.get(0).material.completeTrackUrls);
    }
  }
}
