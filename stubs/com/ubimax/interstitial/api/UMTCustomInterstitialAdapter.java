// Stand-in for the UBiX mediation's base of a custom interstitial adapter.
package com.ubimax.interstitial.api;

import com.ubimax.api.custom.UMTCustomBaseAdapter;

public abstract class UMTCustomInterstitialAdapter extends UMTCustomBaseAdapter {
    public abstract void show(android.app.Activity activity);
}
