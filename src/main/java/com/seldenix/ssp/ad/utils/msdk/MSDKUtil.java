/*
 * Hands out IMSDKManager instances: getMSDKManager builds a new MSDKManagerImpl on every call,
 * while getInstance returns one shared MSDKUtil.
 */
package com.seldenix.ssp.ad.utils.msdk;

import com.seldenix.ssp.ad.api.IMSDKManager;

public class MSDKUtil {

    private static MSDKUtil instance = new MSDKUtil();

    public static IMSDKManager getMSDKManager() {
        IMSDKManager msdkManager = new MSDKManagerImpl();
        return msdkManager;
    }

    public static MSDKUtil getInstance() {
        return instance;
    }

}
