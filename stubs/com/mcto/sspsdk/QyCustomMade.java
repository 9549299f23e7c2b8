// Stand-in for the iQiyi ad SDK's privacy switches: the app overrides what it does not allow.
package com.mcto.sspsdk;

public class QyCustomMade {
    public String getOaid() {
        return "";
    }

    public boolean alist() {
        return true;
    }

    public boolean isCanUsePhoneAndroidId() {
        return true;
    }

    public String getDevAndroidId() {
        return "";
    }

    public String getPersonalAdSwitch() {
        return "0";
    }
}
