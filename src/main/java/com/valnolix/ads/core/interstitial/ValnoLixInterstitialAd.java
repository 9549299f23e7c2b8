// Stand-in for the JuT ad service (ValnoLixViewAd): the interstitial is a plain view over the activity.
package com.valnolix.ads.core.interstitial;

import android.app.Activity;
import android.content.Context;

import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.ValnoLixViewAd;

public class ValnoLixInterstitialAd extends ValnoLixViewAd<ValnoLixInterstitialListener> {
    /** How long the ad stays before it closes itself. */
    static final long SHOW_MILLIS = 5000;

    public ValnoLixInterstitialAd(Context context, ValnoLixAdSlot slot, ValnoLixInterstitialListener listener) {
        super("interstitial", slot, listener);
    }

    public void show(Activity activity) {
        if (takeForShow()) showView(activity.findViewById(android.R.id.content), SHOW_MILLIS, () -> { });
    }
}
