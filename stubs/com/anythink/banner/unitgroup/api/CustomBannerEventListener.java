// Plain stand-in for the TopOn (AnyThink) SDK's event callbacks of a custom network's banner.
package com.anythink.banner.unitgroup.api;

public interface CustomBannerEventListener {
    void onBannerAdShow();

    void onBannerAdClicked();

    void onBannerAdClose();
}
