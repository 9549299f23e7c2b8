// Plain stand-in for the AdVista SDK's loaded ad.
package com.jiaads.advista.mob.ad;

import android.content.Context;

import com.jiaads.advista.mob.ad.listener.AdListener;
import com.jiaads.advista.mob.view.BaseAdView;

public class TemplateAd {
    private final AdControllerProxy adControllerProxy;

    public TemplateAd(AdListener listener) {
        adControllerProxy = new AdControllerProxy(listener);
    }

    /** A native ad: its drawn view. */
    public TemplateAd(Context context, AdListener listener) {
        this(listener);
        adControllerProxy.adView = new BaseAdView(context, listener);
    }

    public AdControllerProxy getAdControllerProxy() {
        return adControllerProxy;
    }
}
