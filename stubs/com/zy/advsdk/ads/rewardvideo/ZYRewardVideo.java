// Stand-in for the Moxiu rewarded video: no Moxiu ad service is reachable, so a load fails.
package com.zy.advsdk.ads.rewardvideo;

import android.app.Activity;

import com.zy.advsdk.ads.ZYError;

public class ZYRewardVideo {
    private final String posId;
    private final ZYRewardVideoEventListener listener;

    public ZYRewardVideo(Activity activity, String posId, ZYRewardVideoEventListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        listener.onADFailed(new ZYError(-1, "no Moxiu ad service for " + posId));
    }

    public int getECPM() {
        return 0;
    }

    public void showAD() {
    }

    public void destroy() {
    }
}
