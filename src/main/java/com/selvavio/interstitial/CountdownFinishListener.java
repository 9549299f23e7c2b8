/*
 * Runs when the close button's countdown finishes: it stops and detaches the button's pausable
 * timer, then makes the button visible and clickable so the user can close the dialog.
 */
package com.selvavio.interstitial;

import android.view.View;

import com.selvavio.open.widget.StarsCountdownImageView;
import com.selvavio.support.PausableTimer;

public final class CountdownFinishListener implements com.selvavio.open.widget.CountdownFinishListener {
    public final InterstitialAdDialog host;

    public CountdownFinishListener(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final void onFinish() {
        StarsCountdownImageView closeButton = host.closeButton;
        PausableTimer timer = closeButton.tickListener;
        // The timer is reset and then cleared, so a second finish skips this block and only
        // reapplies visibility and enabled state.
        if (timer != null) {
            timer.reset();
            closeButton.tickListener = null;
        }
        host.closeButton.setVisibility(View.VISIBLE);
        host.closeButton.setEnabled(true);
    }
}
