// Plain stand-in for the UBiX SSP SDK's express feed load callbacks.
package com.ubix.ssp.open.nativee.express;

import com.ubix.ssp.open.AdError;

import java.util.List;

public interface UBiXNativeExpressAdListener {
    void onAdLoadSucceed(List<NativeExpressAd> ads);

    void onAdLoadFailed(AdError error);
}
