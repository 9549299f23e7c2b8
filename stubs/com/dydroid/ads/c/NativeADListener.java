// Plain stand-in for the Dydroid ad SDK's callbacks of a bound self-rendered ad.
package com.dydroid.ads.c;

public interface NativeADListener {
    void onADExposed();

    void onADClicked();

    void onADError(ADError error);
}
