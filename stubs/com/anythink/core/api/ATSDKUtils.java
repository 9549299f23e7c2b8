// Plain stand-in for the TopOn (AnyThink) SDK's helpers: no exchange rate is known here (0).
package com.anythink.core.api;

public class ATSDKUtils {
    public static double getUsdChangeToRmbRate() {
        return 0;
    }
}
