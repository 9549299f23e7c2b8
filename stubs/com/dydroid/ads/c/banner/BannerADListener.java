// Plain stand-in for the Dydroid ad SDK's banner callbacks.
package com.dydroid.ads.c.banner;

import com.dydroid.ads.c.ADError;

public interface BannerADListener {
    void onAdExposure();

    void onAdClicked();

    void onAdShow();

    void onAdDismissed();

    void onADError(ADError adError);
}
