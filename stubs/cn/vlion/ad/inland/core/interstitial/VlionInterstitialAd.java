// Plain stand-in for the Vlion SDK's interstitial (load and the rest: VlionAdBase): shown, it draws nothing and
// reports exposure and close.
package cn.vlion.ad.inland.core.interstitial;

import android.app.Activity;
import android.content.Context;

import cn.vlion.ad.inland.core.config.VlionAdBase;
import cn.vlion.ad.inland.core.config.VlionSlotConfig;

public class VlionInterstitialAd extends VlionAdBase<VlionInterstitialListener> {

    public VlionInterstitialAd(Context context, VlionSlotConfig config) {
        super(config);
    }

    public void setVlionInterstitialListener(VlionInterstitialListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (!takeForShow()) return;
        main.post(() -> {
            listener.onAdExposure();
            listener.onAdClose();
        });
    }
}
