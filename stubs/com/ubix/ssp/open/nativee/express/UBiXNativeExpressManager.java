// Plain stand-in for the UBiX SSP SDK's express feed loader: no UBiX ad service is reachable, so a load is answered on
// the main looper with one plain ad (price 0) for a non-empty slot id (else error 40001).
package com.ubix.ssp.open.nativee.express;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.AdSize;

import java.util.Collections;

public class UBiXNativeExpressManager {
    private Activity activity;
    private String slotId;
    private UBiXNativeExpressAdListener listener;

    public void loadNativeExpressAd(Activity activity, String slotId, AdSize size, UBiXNativeExpressAdListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                listener.onAdLoadFailed(new AdError(40001, "no ad for an empty slot id"));
                return;
            }
            listener.onAdLoadSucceed(Collections.singletonList(new NativeExpressAd(activity)));
        });
    }
}
