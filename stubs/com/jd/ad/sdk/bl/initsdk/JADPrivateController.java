// Stand-in for the JD ad SDK's privacy switches: the app overrides what it does not allow.
package com.jd.ad.sdk.bl.initsdk;

public class JADPrivateController {
    public boolean isCanUseLocation() {
        return true;
    }

    public String getOaid() {
        return "";
    }
}
