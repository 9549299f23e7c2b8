package com.meishu.sdk.core.ad.splash;

public interface SplashInteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onTick(long leftMillisecond);

    void onSkip();

    void onTimeOver();

    void onAdClosed();
}
