// Stand-in for the UBiX mediation's base of a custom ad source's init: the host sets hostListener and the device ids it holds.
package com.ubimax.api;

import android.content.Context;

import com.ubimax.api.custom.UMTCustomBaseAdapter;
import com.ubimax.api.custom.UMTCustomInitConfig;

public abstract class UMTCustomInitManager {

    public UMTCustomBaseAdapter.HostListener hostListener;
    public String oaid = "";
    public String androidId = "";

    public abstract String getAdnSDKVersion();

    public abstract void initAdn(Context context, UMTCustomInitConfig customInitConfig);

    public String getUMTOaid() {
        return oaid;
    }

    public String getUMTAndroidId() {
        return androidId;
    }

    public void callInitSuccess() {
        if (hostListener != null) {
            hostListener.on("initSuccess", null);
        }
    }

    public void callInitFail(String code, String message) {
        if (hostListener != null) {
            hostListener.on("initFail", code + " " + message);
        }
    }
}
