/*
 * Receives the result of a reward video download: success sets videoType to 1 and notifies the
 * listener that the video is cached, and failure only sets videoType to 2.
 */
package com.selvavio.ad;

import com.selvavio.open.api.StarsAdManage.StarsRewardVideoListener;
import com.selvavio.support.DownloadCallback;

public final class RewardVideoCacheCallback implements DownloadCallback {
    public final RewardVideoAdImpl ad;
    public final StarsRewardVideoListener listener;

    public RewardVideoCacheCallback(RewardVideoAdImpl ad, StarsRewardVideoListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            ad.videoType = 1;
            listener.onRewardVideoCached(ad);
        } else {
            ad.videoType = 2;
        }
    }
}
