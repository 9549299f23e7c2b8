// Stand-in for the JuT ad service (ValnoLixViewAd): the splash is a plain view in its container.
package com.valnolix.ads.core.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.ValnoLixViewAd;

public class ValnoLixSplashAd extends ValnoLixViewAd<ValnoLixSplashListener> {
    /** How long the splash stays before it closes itself. */
    static final long SHOW_MILLIS = 5000;

    public ValnoLixSplashAd(Context context, ValnoLixAdSlot slot, ValnoLixSplashListener listener) {
        super("splash", slot, listener);
    }

    public void show(ViewGroup container) {
        if (takeForShow()) showView(container, SHOW_MILLIS, () -> { });
    }
}
