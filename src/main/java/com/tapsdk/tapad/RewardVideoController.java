package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Plays the reward video and keeps its state: the progress timer ticks over the video's length, reports the
 * viewed quarters once each, asks for the reward at 90 percent of the incentive time and completes the video.
 */
public final class RewardVideoController {

    public interface Listener {
        void onComplete();

        void onProgress(long remainingMillis);
    }

    public final AdRequest adRequest;
    public final AdInfo adInfo;
    public final RewardVerifier rewardVerifier;
    public final Listener listener;
    public final long totalTime;
    public long remainingTime;
    /** The viewed durations still to report: the start and each quarter of the video, in whole seconds. */
    public final Set<Long> pendingMilestones = new HashSet<>();
    public boolean finished;
    public boolean rewardRequested;
    public boolean completed;
    /** 1 playing, 2 completed, 3 skipped. */
    public int state;
    public VideoProgressTimer progressTimer;

    public RewardVideoController(AdRequest adRequest, AdInfo adInfo, long totalTime, RewardVerifier rewardVerifier,
                                 Listener listener) {
        this.adRequest = adRequest;
        this.adInfo = adInfo;
        this.totalTime = totalTime;
        this.remainingTime = totalTime;
        this.rewardVerifier = rewardVerifier;
        this.listener = listener;
        for (int quarter = 0; quarter <= 4; quarter++) {
            pendingMilestones.add(totalTime * quarter / 4 / 1000 * 1000);
        }
    }

    public void play() {
        state = 1;
        progressTimer = new VideoProgressTimer(totalTime);
        progressTimer.progressCallback = new RewardProgressTarget(this);
        resume();
    }

    /** Plays on after a stop: the progress timer of a playing video ticks again. */
    public void resume() {
        if (state == 1 && progressTimer != null && progressTimer.stopped) {
            progressTimer.stopped = false;
            progressTimer.active = true;
            progressTimer.handler.postDelayed(progressTimer, progressTimer.intervalMs);
        }
    }

    public void stop() {
        if (progressTimer != null) {
            progressTimer.stopped = true;
            progressTimer.active = false;
            progressTimer.handler.removeCallbacks(progressTimer);
        }
    }

    public void skip() {
        state = 3;
        stop();
    }
}
