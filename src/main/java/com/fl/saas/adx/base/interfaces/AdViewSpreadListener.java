package com.fl.saas.adx.base.interfaces;

import com.fl.saas.adx.base.exception.FLError;

/** Splash (spread) events once shown, and the load failure. */
public interface AdViewSpreadListener {
    void onAdDisplay();

    void onAdClick(String info);

    void onAdClose();

    void onAdFailed(FLError error);
}
