package com.selvavio.sa.nativeexpress;

import com.selvavio.sa.feed.FeedContainerImpl;

/**
 * Posted to the express container once it is set: with no width asked for, the ad is sized to
 * the container's laid-out width.
 */
public class NativeExpressViewRunnable implements Runnable {
    private final FeedContainerImpl feedAd;

    public NativeExpressViewRunnable(FeedContainerImpl feedAd) {
        this.feedAd = feedAd;
    }

    @Override
    public void run() {
        if (feedAd.expressWidth <= 0 && feedAd.container != null) {
            feedAd.expressWidth = feedAd.container.getWidth();
        }
    }
}
