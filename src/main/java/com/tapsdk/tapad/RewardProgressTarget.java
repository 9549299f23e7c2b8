package com.tapsdk.tapad;

/** The progress timer's target: the reward video controller it reports to. */
public final class RewardProgressTarget implements VideoProgressTimer.VideoProgressCallback {
    public final RewardVideoController controller;

    public RewardProgressTarget(RewardVideoController controller) {
        this.controller = controller;
    }
}
