package com.tapsdk.tapad;

/** Receives the answer of a reward verify request and hands it to its callback. */
public final class VerifyObserver {
    public final RewardVerifyCallback callback;

    public VerifyObserver(RewardVerifyCallback callback) {
        this.callback = callback;
    }

    public void onNext(boolean rewardVerify) {
        callback.onResult(rewardVerify);
    }
}
