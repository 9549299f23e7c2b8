/*
 * Turns a triggered motion into an ad click. It clears the stored touch coordinates, reports one
 * click, then stops the motion detector and drops the host's reference to it.
 */
package com.selvavio.interstitial;

import com.selvavio.shake.ShakeCallback;

public final class ResetStateListener implements ShakeCallback {
    public final InterstitialAdDialog host;

    public ResetStateListener(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final void onTriggered() {
        host.touchDownX = 0;
        host.touchDownY = 0;
        host.touchUpX = 0;
        host.touchUpY = 0;
        // Code 2 is sent when shakeSensitivity is nonzero and code 5 when it is zero.
        host.onAdClick(host.shakeSensitivity != 0 ? 2 : 5);
        // The detector is stopped only after the click has been reported.
        host.motionDetector.stop();
        host.motionDetector = null;
    }
}
