/*
 * Reacts to lifecycle state changes of the activity that hosts a banner task, as mapped by
 * TemplateLayouts.toState. It pauses and resumes the refresh timers and shake hint of the task and
 * its view, and destroys the task on state 5. It also tracks deeplink launches: a background state
 * consumes the view's pending launch flag and counts the launch as a success, timed with the
 * shared stopwatch. If a resume consumes the flag first, the launch counts as a failure and the
 * landing page opens instead.
 */
package com.selvavio.ad;

import android.app.Activity;

import com.selvavio.banner.BannerAdView;
import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ActionHolder;
import com.selvavio.support.ActivityCallback;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdClickHandler;
import com.selvavio.support.BiddingReporter;
import com.selvavio.support.TemplateLayouts;
import com.selvavio.support.TimerHolder;

/**
 * 应用状态监听器
 **/
public final class AppStateListener implements ActivityCallback {

	/**
	 * Holder whose task field is read on every callback, so a task placed in it later is picked up
	 * without registering again.
	 */
	public final TaskHolder owner;

	public AppStateListener(TaskHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onStateChanged(int state, Activity activity) {
		// Callbacks from any other activity, or from before the task has an activity, are ignored.
		if (owner.task.activity == null || owner.task.activity != activity) {
			return;
		}

		switch (TemplateLayouts.toState(state)) {
			case 1:
				// report how long the deeplink target kept the app in background
				BannerAdView imp1 = owner.task.adView;
				if (imp1 != null) {
					try {
						// The stopwatch is a shared static, and a result of -1 from stop() is
						// taken as no recorded start, so nothing is reported.
						long duration = TimerHolder.stopwatch.stop();
						if (duration != -1) {
							StarsLog.hiddenInPrint().d("dp background duration:" + duration);
							if (AdChecks.hasMaterial(imp1.slotData) && AdChecks.isNonEmpty(imp1.slotData.adList.get(0).material.deeplinkEndUrls)) {
								BiddingReporter.report(imp1.sourceTag, "DEEPLINK_END", imp1.slotData.adList.get(0).material.deeplinkEndUrls);
							}

							StatisticsImpl.getInstance().sendBuriedData("sdk_dp_reception", new BuriedDataBuilder().setDp(imp1.slotId, imp1.uuid, duration));
						} else {
							StarsLog.hiddenInPrint().d("no dp start");
						}
					} catch (Throwable throwable) {
						StarsLog.e(throwable);
					}
				}
				break;
			case 4:
				// a pending deeplink sent the app to background: count it as opened
				BannerAdView imp2 = owner.task.adView;
				if (imp2 != null) {
					try {
						// Clearing the flag here stops the resume in case 2 from also reporting
						// this deeplink as failed.
						if (imp2.loadStarted) {
							imp2.loadStarted = false;
							StarsLog.hiddenInPrint().d("deeplink background start");
							if (AdChecks.hasMaterial(imp2.slotData) && AdChecks.isNonEmpty(imp2.slotData.adList.get(0).material.deeplinkStartUrls)) {
								BiddingReporter.report(imp2.sourceTag, "DEEPLINK_START", imp2.slotData.adList.get(0).material.deeplinkStartUrls);
							}

							// The start time is set directly on the shared stopwatch, which is
							// stopped in case 1 to give the reported background duration.
							TimerHolder.stopwatch.startTime = System.currentTimeMillis();
							StatisticsImpl.getInstance().sendBuriedData("sdk_dp_background", new BuriedDataBuilder().setDp(imp2.slotId, imp2.uuid, 0));
							StarsLog.d(imp2.slotId, "deeplink success");
							ActionHolder.handler.report("DEEPLINK_SUCCESS", imp2.slotData, imp2.mid, imp2.slotId, imp2.uuid);
						}
					} catch (Throwable throwable) {
						StarsLog.e(throwable);
					}
				}
				break;
			case 3:
				BannerAdImpl imp3 = owner.task;
				// The task's own timer and the view's timer are paused separately, and either may
				// be null.
				if (imp3.refreshTimer != null) {
					imp3.refreshTimer.pause();
				}
				BannerAdView adView1 = owner.task.adView;
				if (adView1 != null) {
					try {
						if (adView1.refreshTimer != null) {
							adView1.refreshTimer.pause();
						}
						if (adView1.shakeView != null) {
							adView1.shakeView.stopHint();
						}
					} catch (Throwable throwable) {
						StarsLog.e(throwable);
					}
				}
				break;
			case 2:
				BannerAdImpl imp4 = owner.task;
				if (imp4.refreshTimer != null) {
					imp4.refreshTimer.resume();
				}
				BannerAdView adView2 = owner.task.adView;
				if (adView2 != null) {
					try {
						if (adView2.refreshTimer != null) {
							adView2.refreshTimer.resume();
						}
						if (adView2.shakeView != null) {
							adView2.shakeView.startHint();
						}

						// the deeplink did not leave the page: fall back to the landing page
						if (adView2.loadStarted) {
							adView2.loadStarted = false;

							ActionHolder.handler.report("DEEPLINK_FAIL", adView2.slotData, adView2.mid, adView2.slotId, adView2.uuid);
							AdClickHandler.openLandingPage(adView2.activity, adView2.slotData, null);
						}
					} catch (Throwable throwable) {
						StarsLog.e(throwable);
					}
				}
				break;
			case 5:
				owner.task.destroy();
				break;
			default:
				break;
		}
	}
}
