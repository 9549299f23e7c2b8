// Stand-in for the ToBid (WindMill) mediation's base of a custom banner adapter: its own calls to the host; the rest is WMCustomAdapterBase.
package com.windmill.sdk.custom;

import android.content.Context;
import android.view.View;

import java.util.Map;

public abstract class WMCustomBannerAdapter extends WMCustomAdapterBase {

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serviceExtra);

    public abstract View getBannerView();

    public void callBannerAdShow() {
        call("show", null);
    }

    public void callBannerAdClick() {
        call("click", null);
    }

    public void callBannerAdClosed() {
        call("close", null);
    }
}
