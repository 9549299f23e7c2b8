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
import com.selvavio.support.AdEventReporter;
import com.selvavio.support.DeeplinkTimer;
import com.selvavio.support.PausableTimer;
import com.selvavio.support.TemplateLayouts;
import com.selvavio.stu.report.TrackReporter;
import com.selvavio.tracking.StayTracker;

/**
 * Keeps the interstitial dialog in step with its host activity. It pauses and resumes the dialog's
 * views and timers, works out whether a deeplink opened, and destroys the ad on the final state.
 */
public final class AdLifecycleListener implements ActivityCallback {
    public final AdHolder holder;

    public AdLifecycleListener(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStateChanged(int state, Activity activity) {
        // Events from other activities are ignored, as are all events before the ad has an
        // activity.
        if (holder.ad.activity != null && holder.ad.activity == activity) {
            // Values that resolve to no case fall through with no action.
            switch (TemplateLayouts.resolveAction(state)) {
                case 1: {
                    // back from a deeplink target: report the time spent there
                    InterstitialAdDialog dialog = holder.ad.adDialog;
                    if (dialog != null) {
                        // Every branch catches Throwable, so a failing view or report never
                        // escapes into the activity callback.
                        try {
                            long duration = DeeplinkTimer.INSTANCE.getBackgroundDuration();
                            // -1 means no deeplink start was recorded, so there is no duration to
                            // report.
                            if (duration != -1L) {
                                StarsLog.hiddenInPrint().d("dp background duration:" + duration);
                                if (AdChecks.hasDeeplinkTracking(dialog.adResponse)
                                        && AdChecks.isNotEmpty(dialog.adResponse.adList.get(0).tracking.deeplinkEndUrls)) {
                                    TrackReporter.report(dialog.trackInfo, "DEEPLINK_END",
                                            dialog.adResponse.adList.get(0).tracking.deeplinkEndUrls);
                                }
                                // The duration runs from the startTime that case 4 sets when the
                                // deeplink opens.
                                StatisticsImpl.getInstance().sendBuriedData("sdk_dp_reception",
                                        new BuriedDataBuilder().setDp(dialog.slotId, dialog.requestId, duration));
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
                        // Resumes everything case 3 paused. Views that are absent are skipped one
                        // by one.
                        try {
                            StarsVideoView videoView = dialog1.videoView;
                            // A finished video is not resumed, so it stays on its last frame.
                            if (videoView != null && !videoView.completed) {
                                videoView.resume();
                            }
                            StarsCountdownImageView countdownView = dialog1.countdownView;
                            if (countdownView != null) {
                                PausableTimer countdownTimer = countdownView.timer;
                                if (countdownTimer != null) {
                                    countdownTimer.resume();
                                }
                            }
                            StarsShakeView shakeView = dialog1.shakeView;
                            if (shakeView != null) {
                                shakeView.resume();
                            }
                            StarsRotateView rotateView = dialog1.rotateView;
                            if (rotateView != null) {
                                rotateView.resume();
                            }
                            StarsSlideView slideView = dialog1.slideView;
                            if (slideView != null) {
                                slideView.resume();
                            }
                            if (dialog1.interactionView != null) {
                                // The stay tracker resumes before the interaction view, mirroring
                                // the pause order in case 3.
                                StayTracker.INSTANCE.resume(dialog1.activity, dialog1.requestId, 3);
                                dialog1.interactionView.resume();
                            }
                            // A flag still set on resume means case 4 never saw the app leave, so
                            // the deeplink counts as failed. Clearing the flag first makes that
                            // report happen only once.
                            if (dialog1.deeplinkPending) {
                                dialog1.deeplinkPending = false;
                                AdEventReporter.INSTANCE.report("DEEPLINK_FAIL", dialog1.adResponse, dialog1.adType,
                                        dialog1.slotId, dialog1.requestId);
                                AdClickHandler.handle(dialog1.activity, dialog1.adResponse, null);
                            }
                            // The dialog timer resumes last, after any deeplink failure has been
                            // handled.
                            PausableTimer timer = dialog1.timer;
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
                    // Pauses the same set of views and timers that case 2 resumes, with no
                    // deeplink handling.
                    InterstitialAdDialog dialog2 = holder.ad.adDialog;
                    if (dialog2 != null) {
                        try {
                            StarsVideoView videoView = dialog2.videoView;
                            if (videoView != null) {
                                videoView.pause(false);
                            }
                            StarsCountdownImageView countdownView = dialog2.countdownView;
                            if (countdownView != null) {
                                PausableTimer countdownTimer = countdownView.timer;
                                if (countdownTimer != null) {
                                    countdownTimer.pause();
                                }
                            }
                            StarsShakeView shakeView = dialog2.shakeView;
                            if (shakeView != null) {
                                shakeView.pause();
                            }
                            StarsRotateView rotateView = dialog2.rotateView;
                            if (rotateView != null) {
                                rotateView.pause();
                            }
                            StarsSlideView slideView = dialog2.slideView;
                            if (slideView != null) {
                                slideView.pause();
                            }
                            if (dialog2.interactionView != null) {
                                // The stay tracker is paused together with the interaction view,
                                // so time spent away is not counted.
                                StayTracker.INSTANCE.pause(dialog2.activity, dialog2.requestId);
                                dialog2.interactionView.pause();
                            }
                            PausableTimer timer = dialog2.timer;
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
                            // Clearing the flag here stops the later resume in case 2 from
                            // reporting the same deeplink as failed.
                            if (dialog3.deeplinkPending) {
                                dialog3.deeplinkPending = false;
                                StarsLog.hiddenInPrint().d("deeplink background start");
                                if (AdChecks.hasDeeplinkTracking(dialog3.adResponse)
                                        && AdChecks.isNotEmpty(dialog3.adResponse.adList.get(0).tracking.deeplinkStartUrls)) {
                                    TrackReporter.report(dialog3.trackInfo, "DEEPLINK_START",
                                            dialog3.adResponse.adList.get(0).tracking.deeplinkStartUrls);
                                }
                                // Read back in case 1 to measure the time spent in the deeplink
                                // target.
                                DeeplinkTimer.INSTANCE.startTime = System.currentTimeMillis();
                                StatisticsImpl.getInstance().sendBuriedData("sdk_dp_background",
                                        new BuriedDataBuilder().setDp(dialog3.slotId, dialog3.requestId, 0L));
                                StarsLog.d(dialog3.slotId, "deeplink success");
                                AdEventReporter.INSTANCE.report("DEEPLINK_SUCCESS", dialog3.adResponse, dialog3.adType,
                                        dialog3.slotId, dialog3.requestId);
                            }
                        } catch (Throwable e) {
                            StarsLog.e(e);
                        }
                    }
                    break;
                }
                case 5:
                    // Releases the ad once its host activity reaches the final state.
                    holder.ad.destroy();
                    break;
            }
        }
    }
}
