package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Plain stand-in for the network's reward verification service: no server is asked; each verify grants the reward
 * (amount 0, no name, code 0) with the request's extra data, on the main thread.
 */
public final class RewardVerifier {

    public interface Listener {
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);
    }

    public final Listener listener;

    public RewardVerifier(Listener listener) {
        this.listener = listener;
    }

    public Call verify(AdRequest request, AdInfo adInfo) {
        return new Call(request);
    }

    /** One verify request; subscribing sends it, the listener and then the observer hear the answer. */
    public final class Call {
        final AdRequest request;

        Call(AdRequest request) {
            this.request = request;
        }

        public void subscribe(VerifyObserver observer) {
            TapAdExecutors.mainHandler.post(() -> {
                listener.onRewardVerify(true, 0, null, 0, request.extra1);
                observer.onNext(true);
            });
        }
    }
}
