// Plain stand-in for the AdVista SDK's loaded ad.
package com.jiaads.advista.mob.ad;

import com.jiaads.advista.mob.ad.listener.AdListener;

public class TemplateAd {
    private final AdControllerProxy adControllerProxy;

    public TemplateAd(AdListener listener) {
        adControllerProxy = new AdControllerProxy(listener);
    }

    public AdControllerProxy getAdControllerProxy() {
        return adControllerProxy;
    }
}
