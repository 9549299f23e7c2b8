/*
 * Receives the result of an interstitial video download: success sets videoType to 1 and tells the
 * listener the video is cached, and failure only sets videoType to 2.
 */
package com.selvavio.ad;

import com.selvavio.open.api.StarsAdManage.StarsInterstitialListener;
import com.selvavio.support.DownloadCallback;

public final class InterstitialCacheCallback implements DownloadCallback {
    public final InterstitialAdImpl ad;
    public final StarsInterstitialListener listener;

    public InterstitialCacheCallback(InterstitialAdImpl ad, StarsInterstitialListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            ad.videoType = 1;
            listener.onInterstitialVideoCached(ad);
        } else {
            ad.videoType = 2;
        }
    }
}
