// Stand-in for the Moxiu interstitial listener.
package com.zy.advsdk.ads.interstitial;

import com.zy.advsdk.ads.ZYError;

public interface ZYInterstitialEventListener {
    void onReceive();

    void onError(ZYError error);

    void onADExposed();

    void onADClicked();

    void onClosed();
}
