package com.selvavio.nativeexpress;

import com.selvavio.support.PausableTimer;

public final class ResetTimerTask extends PausableTimer {
    public final NativeExpressView owner;

    public ResetTimerTask(NativeExpressView owner) {
        // Fires once after 3000 ms. Coordinates are zeroed first, so onAdClick(0) carries no stale
        // touch position.
        super(3000L);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.upX = (float) 0;
        owner.upY = (float) 0;
        owner.downX = (float) 0;
        owner.downY = (float) 0;
        owner.onAdClick(0);
    }
}
