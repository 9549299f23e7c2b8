// Plain stand-in for what the UBiX SSP SDK's banner, interstitial, splash and rewarded-video managers share: no UBiX
// ad service is reachable, so a load is answered on the main looper with a plain ad (price 0) for a non-empty slot id
// (else error 40001); an ad shows once.
package com.ubix.ssp.open;

import android.os.Handler;
import android.os.Looper;

public abstract class UBiXAdBase {
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected String slotId;
    private boolean valid;

    public void loadAd() {
        main.post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                onLoadFailed(new AdError(40001, "no ad for an empty slot id"));
                return;
            }
            valid = true;
            onLoaded();
        });
    }

    /** Tells the manager's listener that the load failed. */
    protected abstract void onLoadFailed(AdError error);

    /** Tells the manager's listener that the ad loaded. */
    protected abstract void onLoaded();

    public boolean isValid() {
        return valid;
    }

    /** Whether the loaded ad may show now (once per load). */
    protected boolean takeForShow() {
        if (!valid) return false;
        valid = false;
        return true;
    }

    public long getPrice() {
        return 0;
    }

    public void winNotice(long price) {
    }

    public void winNotice(int price) {
    }

    public void lossNotice(UBiXAdLossInfo info) {
    }

    public void destroy() {
        valid = false;
    }
}
