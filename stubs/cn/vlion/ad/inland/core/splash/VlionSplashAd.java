// Plain stand-in for the Vlion SDK's splash (load and the rest: VlionAdBase): shown, it puts a plain view into the
// container, reports exposure, and a second later removes it and reports close.
package cn.vlion.ad.inland.core.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import cn.vlion.ad.inland.core.config.VlionAdBase;
import cn.vlion.ad.inland.core.config.VlionSlotConfig;

public class VlionSplashAd extends VlionAdBase<VlionSplashListener> {

    public VlionSplashAd(Context context, VlionSlotConfig config) {
        super(config);
    }

    public void setVlionSplashListener(VlionSplashListener listener) {
        this.listener = listener;
    }

    public void showAd(Context context, ViewGroup container) {
        if (!takeForShow()) return;
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(120, 60, 160));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdExposure();
        main.postDelayed(() -> {
            container.removeView(view);
            listener.onAdClose();
        }, 1000);
    }
}
