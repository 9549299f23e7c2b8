package com.fl.saas.adx.base.interfaces;

import android.view.View;

import com.fl.saas.adx.base.exception.FLError;

/** Banner events: the received view or the failure, exposure, click, close. */
public interface AdViewBannerListener {
    void onReceived(View view);

    void onAdFailed(FLError error);

    void onAdExposure();

    void onAdClick(String id);

    void onClosed();
}
