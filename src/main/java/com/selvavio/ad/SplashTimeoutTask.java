package com.selvavio.ad;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;

/**
 * Runs when the splash load timer expires; the failure goes through onLoadFail with error 20009.
 */
public final class SplashTimeoutTask implements Runnable {
    public final SplashAdImpl owner;
    public final StarsAdManage.StarsSplashListener listener;

    public SplashTimeoutTask(SplashAdImpl owner, StarsAdManage.StarsSplashListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        owner.onLoadFail(listener, new StarsAdError("20009", "splash ad reqest timeout"));
    }
}
