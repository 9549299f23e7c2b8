package com.fl.saas.adx.base.interfaces;

import com.fl.saas.adx.base.exception.FLError;

/** Rewarded-video events: load (prepared or failed), show, click, play, reward, skip and close. */
public interface AdViewVideoListener {
    void onVideoPrepared();

    void onAdFailed(FLError error);

    void onAdShow();

    void onAdClick(String extra);

    void onVideoCompleted();

    void onVideoReward(double reward);

    void onSkipVideo();

    void onAdClose();
}
