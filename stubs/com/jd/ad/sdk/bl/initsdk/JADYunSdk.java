// Stand-in for the JD ad SDK's entry: with no JD SDK present, init never succeeds.
package com.jd.ad.sdk.bl.initsdk;

import android.content.Context;

public class JADYunSdk {
    public static JADYunSdkConfig config;

    public static void init(Context context, JADYunSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static boolean isInitSuccess() {
        return false;
    }
}
