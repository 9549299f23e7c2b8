package com.fl.saas.adx.base.interfaces;

/** Asked before a reward is granted, with the ad's price. */
public interface AdViewVideoCheckListener {
    void onVideoCheckReward(String ecpm);
}
