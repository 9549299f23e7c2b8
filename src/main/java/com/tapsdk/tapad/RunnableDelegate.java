/*
 * Runnable that, when run, restarts the gesture helper of the banner view component it was created
 * with.
 */
package com.tapsdk.tapad;

public final class RunnableDelegate implements Runnable {
    public final BannerViewComponent target;

    public RunnableDelegate(BannerViewComponent bannerViewComponent) {
        this.target = bannerViewComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BannerViewComponent.restartGestureHelper(this.target);
    }
}
