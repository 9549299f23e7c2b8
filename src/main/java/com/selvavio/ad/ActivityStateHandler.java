/*
 * Handles activity events for the splash ad's host activity, turning each event id into one of
 * five states through TemplateLayouts.toState. States 4 and 1 bracket a deeplink. State 4 reports
 * deeplink start and success and stamps the shared TimerHolder stopwatch, and state 1 stops it and
 * reports the elapsed time. State 3 pauses the splash view's video, skip countdown, animations,
 * timer and motion detector, and state 2 resumes them, unless earlier flags make it report a
 * deeplink failure or close the ad instead. State 5 destroys the request. All state lives on the
 * SplashAdImpl reached through the SplashContainer.
 */
package com.selvavio.ad;

import android.app.Activity;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.shake.TriggerHolder;
import com.selvavio.support.ActionHolder;
import com.selvavio.support.ActivityCallback;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdClickHandler;
import com.selvavio.support.BiddingReporter;
import com.selvavio.support.TemplateLayouts;
import com.selvavio.support.TimerHolder;

/**
 * One instance serves one SplashContainer, and container.request is read afresh on every event, so
 * a splashView set or cleared later is seen by the next event.
 */
public final class ActivityStateHandler implements ActivityCallback {

    public final SplashContainer container;

    public ActivityStateHandler(SplashContainer container) {
        super();
        this.container = container;
    }

    @Override
    public final void onStateChanged(int eventId, Activity activity) {
        // Events from any other activity are ignored, and so is every event while the request has
        // no activity. The comparison is by reference, so another instance of the same activity
        // class does not match.
        if (this.container.request.activity != null && this.container.request.activity == activity) {
            // A returned state outside 1 to 5 matches no case and does nothing.
            switch(TemplateLayouts.toState(eventId)) {
                case 1:
                    // With no splash view the handler returns before touching the stopwatch, so
                    // the stopwatch is not stopped.
                    if (this.container.request.splashView == null) {
                        return;
                    }

                    // Any exception from stopping the timer, reporting or logging is logged and
                    // swallowed, so it does not escape the activity callback.
                    try {
                        // time spent away from the app since the deeplink was opened, -1 if none was started
                        long duration = TimerHolder.stopwatch.stop();
                        // A returned duration such as 3,500 ms is both logged and sent as the
                        // sdk_dp_reception duration.
                        if (duration != -1L) {
                            StarsLog.hiddenInPrint().d("dp background duration:" + duration);
                            // DEEPLINK_END trackers come only from the first ad's material and are
                            // reported only when that material exists and its URL list is
                            // non-empty. The statistics event below is sent either way.
                            if(AdChecks.hasMaterial(this.container.request.splashView.adResponse)
                                    && AdChecks.isNonEmpty(this.container.request.splashView.adResponse.adList.get(0).material.deeplinkEndUrls)) {
                                BiddingReporter.report(this.container.request.splashView.trackId, "DEEPLINK_END", this.container.request.splashView.adResponse.adList.get(0).material.deeplinkEndUrls);
                            }
                            StatisticsImpl.getInstance().sendBuriedData("sdk_dp_reception", (new BuriedDataBuilder()).setDp(this.container.request.splashView.adSlot.getSlotId(), this.container.request.splashView.adSlot.getUuid(), duration));
                        } else {
                            StarsLog.hiddenInPrint().d("no dp start");
                        }
                    } catch (Throwable e) {
                        StarsLog.e(e);
                    }
                    break;
                case 4:
                    if (this.container.request.splashView == null) {
                        return;
                    }

                    try {
                        // ready decides the deeplink outcome. Clearing it here means a later state
                        // 2 event will not also report DEEPLINK_FAIL for the same deeplink, and
                        // repeated state 4 events report success only once.
                        if (this.container.request.splashView.ready) {
                            this.container.request.splashView.ready = false;
                            StarsLog.hiddenInPrint().d("deeplink background start");
                            if(AdChecks.hasMaterial(this.container.request.splashView.adResponse)
                                    && AdChecks.isNonEmpty(this.container.request.splashView.adResponse.adList.get(0).material.deeplinkStartUrls)) {
                                BiddingReporter.report(this.container.request.splashView.trackId, "DEEPLINK_START", this.container.request.splashView.adResponse.adList.get(0).material.deeplinkStartUrls);
                            }
                            // Stamped after the start trackers are sent. State 1 later stops this
                            // shared stopwatch to measure the time away.
                            TimerHolder.stopwatch.startTime = System.currentTimeMillis();
                            // The background event carries a zero duration. The measured duration
                            // goes out with sdk_dp_reception in state 1.
                            StatisticsImpl.getInstance().sendBuriedData("sdk_dp_background", (new BuriedDataBuilder()).setDp(this.container.request.splashView.adSlot.getSlotId(), this.container.request.splashView.adSlot.getUuid(), 0L));
                            StarsLog.d(this.container.request.splashView.adSlot.getSlotId(), "deeplink success", new Object[0]);
                            ActionHolder.handler.report("DEEPLINK_SUCCESS", this.container.request.splashView.adResponse, this.container.request.splashView.adSlot.getMid(), this.container.request.splashView.adSlot.getSlotId(), this.container.request.splashView.adSlot.getUuid());
                        }
                    } catch (Throwable e) {
                        StarsLog.e(e);
                    }
                    break;
                case 2:
                    if (this.container.request.splashView == null) {
                        return;
                    }

                    try {
                        // Three exclusive outcomes in priority order: a pending deeplink (ready)
                        // is treated as failed, else a prior click closes the ad, else every
                        // paused element resumes.
                        if (this.container.request.splashView.ready) {
                            this.container.request.splashView.ready = false;
                            ActionHolder.handler.report("DEEPLINK_FAIL", this.container.request.splashView.adResponse, this.container.request.splashView.adSlot.getMid(), this.container.request.splashView.adSlot.getSlotId(), this.container.request.splashView.adSlot.getUuid());
                            StarsLog.d(this.container.request.splashView.adSlot.getSlotId(), "deeplink fail,user cancellation,open load url", new Object[0]);
                            // After the failure report, the ad's landing page is opened in the
                            // splash view's activity as the fallback.
                            AdClickHandler.openLandingPage(this.container.request.splashView.activity, this.container.request.splashView.adResponse, null);
                        } else if (this.container.request.splashView.clicked) {
                            // Reached only when ready is already false and clicked is set, so in
                            // this case nothing is resumed.
                            this.container.request.splashView.onClose(false, false);
                        } else {
                            // A video marked pausedByFocus stays paused, and the flag is not
                            // cleared here.
                            if (this.container.request.splashView.videoView != null && !this.container.request.splashView.videoView.pausedByFocus) {
                                this.container.request.splashView.videoView.startPlayback();
                            }

                            // The countdown resumes only when present and not finished, the same
                            // check state 3 uses before pausing, so a finished countdown is not
                            // restarted.
                            if (this.container.request.splashView.skipView != null && this.container.request.splashView.skipView.countdown != null && !this.container.request.splashView.skipView.countdown.finished) {
                                this.container.request.splashView.skipView.countdown.resume();
                            }

                            if (this.container.request.splashView.shakeView != null) {
                                this.container.request.splashView.shakeView.startShake();
                            }

                            if (this.container.request.splashView.rotateView != null) {
                                this.container.request.splashView.rotateView.startRotateAnimation();
                            }

                            if (this.container.request.splashView.slideView != null) {
                                this.container.request.splashView.slideView.startAnimation();
                            }

                            if(this.container.request.splashView.redPacketRainView != null) {
                                this.container.request.splashView.redPacketRainView.resume();
                            }

                            if (this.container.request.splashView.adTimer != null) {
                                this.container.request.splashView.adTimer.resume();
                            }

                            // Trigger registration and detector start are paired and keyed by the
                            // slot's uuid. State 3 undoes them in reverse order.
                            if (this.container.request.splashView.motionDetector != null) {
                                TriggerHolder.instance.register(this.container.request.splashView.activity, this.container.request.splashView.adSlot.getUuid(), 1);
                                this.container.request.splashView.motionDetector.start();
                            }
                        }
                    } catch (Throwable e) {
                        StarsLog.e(e);
                    }
                    break;
                case 3:
                    if (this.container.request.splashView == null) {
                        return;
                    }

                    try {
                        // Each element is null-checked and paused on its own, so a splash view
                        // lacking some of them still pauses the rest. The order matches the resume
                        // branch of state 2.
                        if (this.container.request.splashView.videoView != null) {
                            this.container.request.splashView.videoView.pausePlayback(false);
                        }

                        if (this.container.request.splashView.skipView != null && this.container.request.splashView.skipView.countdown != null && !this.container.request.splashView.skipView.countdown.finished) {
                            this.container.request.splashView.skipView.countdown.pause();
                        }

                        if (this.container.request.splashView.shakeView != null) {
                            this.container.request.splashView.shakeView.stopShake();
                        }

                        if (this.container.request.splashView.rotateView != null) {
                            this.container.request.splashView.rotateView.stopAnimation();
                        }

                        if (this.container.request.splashView.slideView != null) {
                            this.container.request.splashView.slideView.stopAnimation();
                        }

                        if(this.container.request.splashView.redPacketRainView != null) {
                            this.container.request.splashView.redPacketRainView.pause();
                        }

                        if (this.container.request.splashView.adTimer != null) {
                            this.container.request.splashView.adTimer.pause();
                        }

                        // Unregistering before stopping the detector reverses the order used in
                        // state 2.
                        if (this.container.request.splashView.motionDetector != null) {
                            TriggerHolder.instance.unregister(this.container.request.splashView.activity, this.container.request.splashView.adSlot.getUuid());
                            this.container.request.splashView.motionDetector.stop();
                        }
                    } catch (Throwable e) {
                        StarsLog.e(e);
                    }
                    break;
                case 5:
                    // Unlike the other states, this runs without the splashView check or the
                    // try/catch, and it destroys the request directly.
                    this.container.request.destroy();
            }

        }
    }
}
