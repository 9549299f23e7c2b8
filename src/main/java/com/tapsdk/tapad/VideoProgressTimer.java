/*
 * Counts a reward video down in one-second steps on the main thread and drives a
 * RewardVideoController reached through progressCallback, which must be a RewardProgressTarget.
 * Each tick lowers the remaining time, reports pending whole-second view milestones, requests
 * reward verification once at 90% of incentiveTime, marks completion at incentiveTime and reposts
 * itself. Once remainingMs is no longer positive it stops reposting and, if the controller has not
 * completed, sends a final finished report and calls onComplete. Nothing runs while stopped is
 * true.
 */
package com.tapsdk.tapad;

import android.os.Handler;
import android.os.Looper;

import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.HashMap;

/**
 * Video progress timer that counts down once per interval and reports
 * view progress of the reward video to its controller.
 */
public final class VideoProgressTimer implements Runnable {
    public final long totalDuration;
    public final long intervalMs;
    public long remainingMs;
    public volatile boolean active = false;
    public volatile boolean stopped = true;

    public interface VideoProgressCallback {}

    public VideoProgressCallback progressCallback;
    /**
     * Main-thread handler, so the controller's listener callbacks run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public VideoProgressTimer(long totalDurationMs) {
        this.totalDuration = totalDurationMs;
        this.remainingMs = totalDurationMs;
        this.intervalMs = 1000;
    }

    @Override
    public final void run() {
        if (stopped) {
            return;
        }

        if (remainingMs > 0) {
            long remaining = remainingMs - intervalMs;
            remainingMs = remaining;
            RewardVideoController controller = ((RewardProgressTarget) progressCallback).controller;
            controller.remainingTime = remaining;
            // Elapsed time is taken from the controller's totalTime, not from this timer's
            // totalDuration.
            long elapsedMs = controller.totalTime - remaining;

            // Rounds down to a whole second: 3450 ms becomes 3000, which is then checked against
            // the pending milestones.
            long initialDuration = (elapsedMs / 1000) * 1000;
            if (controller.pendingMilestones.contains(initialDuration)) {
                // Once the controller is finished, milestones are neither removed nor reported.
                if (!controller.finished) {
                    controller.pendingMilestones.remove(initialDuration);
                    HashMap<String, String> videoViewParams = new HashMap<>();
                    controller.finished = elapsedMs >= controller.adInfo.incentiveTime * 1000L;
                    // A milestone at 0 is sent without a duration parameter.
                    if (0 != initialDuration) {
                        videoViewParams.put("duration", "" + initialDuration);
                    }
                    videoViewParams.put("is_finished", "" + (controller.finished ? 1 : 0));
                    videoViewParams.put("finished", "" + (controller.finished ? 1 : 0));
                    AdInfo adInfo = controller.adInfo;
                    MonitorSender.send(adInfo.videoViewMonitorUrls,
                            videoViewParams, adInfo.getVideoViewMonitorHeaderListWrapper());
                }
            }

            AdInfo adInfo = controller.adInfo;
            // With incentiveTime 30 this is 27000 ms; rewardRequested makes the verification run
            // only once.
            int successToDo = (int) (adInfo.incentiveTime * 0.9f * 1000);
            if (elapsedMs >= successToDo && !controller.rewardRequested) {
                controller.rewardRequested = true;
                controller.rewardVerifier.verify(controller.adRequest, adInfo)
                        .subscribe(new VerifyObserver(new RewardVerifyCallback()));
            }

            if (elapsedMs >= controller.adInfo.incentiveTime * 1000L && !controller.completed) {
                controller.completed = true;
                // State 3 is left unchanged; any other state becomes 2.
                if (controller.state != 3) {
                    controller.state = 2;
                }
                controller.listener.onComplete();
            }
            controller.listener.onProgress(remaining);
            // With totalDuration 3000 the ticks leave 2000, 1000 and 0 ms, and the fourth run
            // takes the else branch.
            handler.postDelayed(this, intervalMs);
        } else {
            active = false;
            this.remainingMs = 0;
            RewardVideoController controller = ((RewardProgressTarget) progressCallback).controller;
            if (!controller.completed) {
                controller.completed = true;
                if (controller.state != 3) {
                    controller.state = 2;
                }
                if (!controller.finished) {
                    // Uses the last remaining time the controller recorded, rounded down to whole
                    // seconds, as the final duration.
                    long milestoneDur = ((controller.totalTime - controller.remainingTime) / 1000) * 1000;
                    HashMap<String, String> videoViewParams = new HashMap<>();
                    videoViewParams.put("duration", "" + milestoneDur);
                    videoViewParams.put("is_finished", "1");
                    videoViewParams.put("finished", "1");
                    AdInfo adInfo = controller.adInfo;
                    MonitorSender.send(adInfo.videoViewMonitorUrls,
                            videoViewParams, adInfo.getVideoViewMonitorHeaderListWrapper());
                    controller.finished = true;
                }
                controller.listener.onComplete();
            }
        }
    }
}
