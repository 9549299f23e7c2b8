/*
 * Listens for lifecycle events and, for the ad's own activity only, tracks a deeplink visit and
 * pauses and resumes playback. The state code returned by TemplateLayouts.toState picks the
 * branch. The ad's timedOut flag is shared by branches 4 and 2, and each clears it before acting,
 * so whichever runs first consumes it. Branch 4 starts the shared stopwatch, and branch 1 later
 * stops it to measure the time spent away.
 */
package com.selvavio.ad;

import android.app.Activity;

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

public final class DeepLinkStateListener implements ActivityCallback {
    public final NativeAdImpl session;

    public DeepLinkStateListener(NativeAdImpl session) {
        this.session = session;
    }

    @Override
    public final void onStateChanged(int event, Activity activity) {
        final NativeAdImpl ad = session;
        // Events for any other activity, or arriving after the ad has no activity, are ignored.
        if (ad.activity == null || ad.activity != activity) return;
        switch (TemplateLayouts.toState(event)) {
            case 1:
                try {
                    long duration_ms = TimerHolder.stopwatch.stop();
                    // A result of -1 means no start time was recorded by branch 4, so nothing is
                    // reported.
                    if (duration_ms != -1) {
                        StarsLog.hiddenInPrint().d("dp background duration:" + duration_ms);
                        // Deeplink end tracking URLs are sent only when the first ad has material
                        // and a non-empty URL list; the duration event is sent either way.
                        if (AdChecks.hasMaterial(ad.bidResponse) && AdChecks.isNonEmpty(ad.bidResponse.adList.get(0).material.deeplinkEndUrls)) {
                            BiddingReporter.report(ad.bidId, "DEEPLINK_END", ad.bidResponse.adList.get(0).material.deeplinkEndUrls);
                        }
                        StatisticsImpl.getInstance().sendBuriedData("sdk_dp_reception", new BuriedDataBuilder().setDp(ad.slotId, ad.requestId, duration_ms));
                    } else {
                        StarsLog.hiddenInPrint().d("no dp start");
                    }
                } catch (Throwable e) { StarsLog.e(e); }
                break;
            case 2:
                try {
                    // If the flag was still set here, branch 4 never consumed it, so this is
                    // reported as a deeplink failure and the landing page is opened instead.
                    if (ad.timedOut) {
                        ad.timedOut = false;
                        ActionHolder.handler.report("DEEPLINK_FAIL", ad.bidResponse, ad.mediaId, ad.slotId, ad.requestId);
                        AdClickHandler.openLandingPage(ad.activity, ad.bidResponse, null);
                    }
                    // Playback restarts only for an attached view that was not paused by focus
                    // loss.
                    if (ad.videoView != null && ad.videoView.attached && !ad.videoView.pausedByFocus) {
                        ad.videoView.startPlayback();
                    }
                    if (ad.feedbackTimer != null) ad.feedbackTimer.resume();
                } catch (Throwable e) { StarsLog.e(e); }
                break;
            case 3:
                try {
                    if (ad.videoView != null) ad.videoView.pausePlayback(false);
                    if (ad.feedbackTimer != null) ad.feedbackTimer.pause();
                } catch (Throwable e) { StarsLog.e(e); }
                break;
            case 4:
                try {
                    // Clearing the flag first keeps branch 2 from later reporting the same attempt
                    // as a failure.
                    if (ad.timedOut) {
                        ad.timedOut = false;
                        StarsLog.hiddenInPrint().d("deeplink background start");
                        if (AdChecks.hasMaterial(ad.bidResponse) && AdChecks.isNonEmpty(ad.bidResponse.adList.get(0).material.deeplinkStartUrls)) {
                            BiddingReporter.report(ad.bidId, "DEEPLINK_START", ad.bidResponse.adList.get(0).material.deeplinkStartUrls);
                        }
                        // Sets the stopwatch start that branch 1 reads; the reception event sent
                        // next carries a duration of 0.
                        TimerHolder.stopwatch.startTime = System.currentTimeMillis();
                        StatisticsImpl.getInstance().sendBuriedData("sdk_dp_reception", new BuriedDataBuilder().setDp(ad.slotId, ad.requestId, 0L));
                        StarsLog.d(ad.slotId, "deeplink success");
                        ActionHolder.handler.report("DEEPLINK_SUCCESS", ad.bidResponse, ad.mediaId, ad.slotId, ad.requestId);
                    }
                } catch (Throwable e) { StarsLog.e(e); }
                break;
            case 5:
                // Unlike the other branches, this call has no try/catch.
                ad.destroy();
                break;
        }
    }
}
