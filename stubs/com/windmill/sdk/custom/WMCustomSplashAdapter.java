// Stand-in for the ToBid (WindMill) mediation's base of a custom splash adapter: its own calls to the host; the rest is WMCustomAdapterBase.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.windmill.sdk.base.WMAdapterError;

import java.util.Map;

public abstract class WMCustomSplashAdapter extends WMCustomAdapterBase {

    public abstract void loadAd(Context context, ViewGroup viewGroup, Map<String, Object> localExtra, Map<String, Object> serviceExtra);

    public abstract void showAd(Activity activity, ViewGroup splashContainer, Map<String, Object> map);

    public Object getChannelObject() {
        return null;
    }

    public void callSplashAdShow() {
        call("show", null);
    }

    public void callSplashAdClick() {
        call("click", null);
    }

    public void callSplashAdClosed() {
        call("close", null);
    }

    public void callSplashAdShowError(WMAdapterError error) {
        call("showError", error);
    }
}
