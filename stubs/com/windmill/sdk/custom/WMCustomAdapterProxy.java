// Stand-in for the ToBid (WindMill) mediation's base of a custom network's init proxy: the host sets hostListener and hears the init result.
package com.windmill.sdk.custom;

import android.content.Context;

import java.util.Map;

public abstract class WMCustomAdapterProxy {

    public WMCustomAdapterBase.HostListener hostListener;

    public abstract void initializeADN(Context context, Map<String, Object> extraData);

    public abstract void notifyPrivacyStatusChange();

    public abstract int baseOnToBidCustomAdapterVersion();

    public abstract String getNetworkSdkVersion();

    public void callInitSuccess() {
        if (hostListener != null) hostListener.on("initSuccess", null);
    }

    public void callInitFail(int code, String message) {
        if (hostListener != null) hostListener.on("initFail", code + " " + message);
    }
}
