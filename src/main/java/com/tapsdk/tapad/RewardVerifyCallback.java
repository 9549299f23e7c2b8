package com.tapsdk.tapad;

import com.tapsdk.tapad.log.TapADLogger;

/** Logs the answer of a reward verify request (the reward itself reaches the ad through the verifier's listener). */
public final class RewardVerifyCallback {

    public void onResult(boolean rewardVerify) {
        TapADLogger.e("reward verify " + rewardVerify);
    }
}
