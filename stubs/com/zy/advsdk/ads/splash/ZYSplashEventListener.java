// Stand-in for the Moxiu splash listener.
package com.zy.advsdk.ads.splash;

import com.zy.advsdk.ads.ZYError;

public interface ZYSplashEventListener {
    void onADLoaded();

    void onADFailed(ZYError error);

    void onADTick(long millisUntilFinished);

    void onADPresent();

    void onADExposed();

    void onADClicked();

    void onDismissed();
}
