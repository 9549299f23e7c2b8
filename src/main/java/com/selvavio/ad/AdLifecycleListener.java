/*
 * Passes activity lifecycle callbacks to a shown interstitial ad. Each raw state is mapped by
 * TemplateLayouts.toState to a branch from 1 to 5, and other values are ignored. Callbacks are
 * handled only for the activity the ad is bound to. Branch 3 pauses the dialog's video, countdown,
 * animations, motion detector and auto-close timer, branch 2 resumes them, and branch 5 destroys
 * the ad. Branches 4 and 1 share the global TimerHolder.stopwatch and the dialog's pendingShow
 * flag to time a deeplink visit: 4 records the start and reports success, and 1 stops the timer
 * and reports the duration.
 */
package com.selvavio.ad;

import android.app.Activity;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.interstitial.InterstitialAdDialog;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.open.widget.StarsCountdownImageView;
import com.selvavio.open.widget.StarsRotateView;
import com.selvavio.open.widget.StarsShakeView;
import com.selvavio.open.widget.StarsSlideView;
import com.selvavio.open.widget.video.StarsVideoView;
import com.selvavio.support.ActivityCallback;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdClickHandler;
import com.selvavio.support.ActionHolder;
import com.selvavio.support.TimerHolder;
import com.selvavio.support.PausableTimer;
import com.selvavio.support.TemplateLayouts;
import com.selvavio.support.BiddingReporter;
import com.selvavio.shake.TriggerHolder;

/**
 * Reads holder.ad.adDialog again on every callback, so a dialog that is set or cleared after
 * construction is picked up.
 */
public final class AdLifecycleListener implements ActivityCallback {
    public final AdHolder holder;

    public AdLifecycleListener(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStateChanged(int state, Activity activity) {
        // Both sides are checked because, without the null test, an ad with no bound activity
        // would match a null activity argument.
        if (holder.ad.activity != null && holder.ad.activity == activity) {
            switch (TemplateLayouts.toState(state)) {
                case 1: {
                    // back from a deeplink target: report the time spent there
                    InterstitialAdDialog dialog = holder.ad.adDialog;
                    if (dialog != null) {
                        try {
                            // stop() returns -1 when no start time was recorded, as when branch 4
                            // did not run first for this visit. Any other value is logged and
                            // reported as the duration.
                            long duration = TimerHolder.stopwatch.stop();
                            if (duration != -1L) {
                                StarsLog.hiddenInPrint().d("dp background duration:" + duration);
                                // The end URLs go out only if the response has material and the
                                // list is non-empty. The sdk_dp_reception event below is sent
                                // either way.
                                if (AdChecks.hasMaterial(dialog.adResponse)
                                        && AdChecks.isNonEmpty(dialog.adResponse.adList.get(0).material.deeplinkEndUrls)) {
                                    BiddingReporter.report(dialog.placementId, "DEEPLINK_END",
                                            dialog.adResponse.adList.get(0).material.deeplinkEndUrls);
                                }
                                StatisticsImpl.getInstance().sendBuriedData("sdk_dp_reception",
                                        new BuriedDataBuilder().setDp(dialog.slotId, dialog.slotUuid, duration));
                            } else {
                                StarsLog.hiddenInPrint().d("no dp start");
                            }
                        } catch (Throwable throwable) {
                            StarsLog.e(throwable);
                        }
                    }
                    break;
                }
                case 2: {
                    // resume playback; a deeplink still pending at this point has failed
                    InterstitialAdDialog dialog1 = holder.ad.adDialog;
                    if (dialog1 != null) {
                        try {
                            StarsVideoView videoView = dialog1.videoView;
                            // A video that has already completed is not restarted, so coming back
                            // does not replay it.
                            if (videoView != null && !videoView.completed) {
                                videoView.startPlayback();
                            }
                            StarsCountdownImageView countdownView = dialog1.closeButton;
                            if (countdownView != null) {
                                PausableTimer countdownTimer = countdownView.tickListener;
                                if (countdownTimer != null) {
                                    countdownTimer.resume();
                                }
                            }
                            StarsShakeView shakeView = dialog1.shakeView;
                            if (shakeView != null) {
                                shakeView.startShake();
                            }
                            StarsRotateView rotateView = dialog1.rotateView;
                            if (rotateView != null) {
                                rotateView.startRotateAnimation();
                            }
                            StarsSlideView slideView = dialog1.slideView;
                            if (slideView != null) {
                                slideView.startAnimation();
                            }
                            // Registers with TriggerHolder before starting the detector. Branch 3
                            // does the reverse and unregisters before stopping it.
                            if (dialog1.motionDetector != null) {
                                TriggerHolder.instance.register(dialog1.activity, dialog1.slotUuid, 3);
                                dialog1.motionDetector.start();
                            }
                            // Only branch 4 and this line clear pendingShow. If it is still set
                            // here, the app came back without branch 4 running. The flag is
                            // cleared so the failure is reported once, and the landing page is
                            // then opened with a null third argument.
                            if (dialog1.pendingShow) {
                                dialog1.pendingShow = false;
                                ActionHolder.handler.report("DEEPLINK_FAIL", dialog1.adResponse, dialog1.mediaId,
                                        dialog1.slotId, dialog1.slotUuid);
                                AdClickHandler.openLandingPage(dialog1.activity, dialog1.adResponse, null);
                            }
                            // The auto-close timer is resumed last. If an earlier step throws, the
                            // catch skips this step too, so the timer stays paused.
                            PausableTimer timer = dialog1.autoCloseTimer;
                            if (timer != null) {
                                timer.resume();
                            }
                        } catch (Throwable e) {
                            StarsLog.e(e);
                        }
                    }
                    break;
                }
                case 3: {
                    // Pauses or stops, in the same order, everything that branch 2 resumes.
                    InterstitialAdDialog dialog2 = holder.ad.adDialog;
                    if (dialog2 != null) {
                        try {
                            StarsVideoView videoView = dialog2.videoView;
                            if (videoView != null) {
                                videoView.pausePlayback(false);
                            }
                            StarsCountdownImageView countdownView = dialog2.closeButton;
                            if (countdownView != null) {
                                PausableTimer countdownTimer = countdownView.tickListener;
                                if (countdownTimer != null) {
                                    countdownTimer.pause();
                                }
                            }
                            StarsShakeView shakeView = dialog2.shakeView;
                            if (shakeView != null) {
                                shakeView.stopShake();
                            }
                            StarsRotateView rotateView = dialog2.rotateView;
                            if (rotateView != null) {
                                rotateView.stopAnimation();
                            }
                            StarsSlideView slideView = dialog2.slideView;
                            if (slideView != null) {
                                slideView.stopAnimation();
                            }
                            // Unregisters by activity and slot UUID before stopping the detector,
                            // the mirror of branch 2.
                            if (dialog2.motionDetector != null) {
                                TriggerHolder.instance.unregister(dialog2.activity, dialog2.slotUuid);
                                dialog2.motionDetector.stop();
                            }
                            PausableTimer timer = dialog2.autoCloseTimer;
                            if (timer != null) {
                                timer.pause();
                            }
                        } catch (Throwable e) {
                            StarsLog.e(e);
                        }
                    }
                    break;
                }
                case 4: {
                    // left for the deeplink target: the deeplink opened
                    InterstitialAdDialog dialog3 = holder.ad.adDialog;
                    if (dialog3 != null) {
                        try {
                            // Only a pending deeplink is counted. Clearing the flag first means a
                            // later branch 2 will not report DEEPLINK_FAIL for it, and a repeated
                            // branch 4 reports nothing.
                            if (dialog3.pendingShow) {
                                dialog3.pendingShow = false;
                                StarsLog.hiddenInPrint().d("deeplink background start");
                                if (AdChecks.hasMaterial(dialog3.adResponse)
                                        && AdChecks.isNonEmpty(dialog3.adResponse.adList.get(0).material.deeplinkStartUrls)) {
                                    BiddingReporter.report(dialog3.placementId, "DEEPLINK_START",
                                            dialog3.adResponse.adList.get(0).material.deeplinkStartUrls);
                                }
                                // Writes the shared stopwatch start directly, and branch 1's
                                // stop() reads it. The background event then sends a duration of 0
                                // because the visit has just begun.
                                TimerHolder.stopwatch.startTime = System.currentTimeMillis();
                                StatisticsImpl.getInstance().sendBuriedData("sdk_dp_background",
                                        new BuriedDataBuilder().setDp(dialog3.slotId, dialog3.slotUuid, 0L));
                                StarsLog.d(dialog3.slotId, "deeplink success");
                                ActionHolder.handler.report("DEEPLINK_SUCCESS", dialog3.adResponse, dialog3.mediaId,
                                        dialog3.slotId, dialog3.slotUuid);
                            }
                        } catch (Throwable e) {
                            StarsLog.e(e);
                        }
                    }
                    break;
                }
                case 5:
                    // Destroys the whole ad, not just the dialog, and runs even when adDialog is
                    // null.
                    holder.ad.destroy();
                    break;
            }
        }
    }
}
