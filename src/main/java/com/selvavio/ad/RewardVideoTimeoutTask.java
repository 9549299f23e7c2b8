/*
 * Runnable that reports a request-timeout load failure, code 22009, through the reward video ad's
 * reportLoadFail to its listener. Whoever schedules it decides when it fires.
 */
package com.selvavio.ad;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage.StarsRewardVideoListener;

//激励视频超时 Task
public final class RewardVideoTimeoutTask implements Runnable {
    public final RewardVideoAdImpl ad;
    public final StarsRewardVideoListener listener;

    public RewardVideoTimeoutTask(RewardVideoAdImpl ad, StarsRewardVideoListener listener) {
        this.ad = ad;
        this.listener = listener;
    }


    @Override
    public void run() {
        ad.reportLoadFail(listener, new StarsAdError("22009", "ad reqest timeout"));
    }
}
