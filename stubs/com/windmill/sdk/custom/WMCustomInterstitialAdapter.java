// Stand-in for the ToBid (WindMill) mediation's base of a custom interstitial adapter: its own calls to the host; the rest is WMCustomAdapterBase.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomInterstitialAdapter extends WMCustomAdapterBase {

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serviceExtra);

    public abstract void showAd(Activity activity, HashMap<String, String> showParams, Map<String, Object> localExtra);

    public void callVideoAdShow() {
        call("show", null);
    }

    public void callVideoAdClick() {
        call("click", null);
    }

    public void callVideoAdClosed() {
        call("close", null);
    }
}
