// Stand-in for the JuT ad templates: the ad is drawn as a plain empty layout.
package com.valnolix.ads.core.utils;

import android.content.Context;
import android.widget.FrameLayout;

import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.modle.AdConfig2;
import com.valnolix.ads.core.modle.AdData2;
import com.valnolix.ads.core.ui.widget.BaseAdWrapper;

public class TemplateViewFactory {
    private final AdConfig2 adConfig;
    private BaseAdWrapper callback;

    public TemplateViewFactory(AdConfig2 adConfig) {
        this.adConfig = adConfig;
    }

    public void setCallback(BaseAdWrapper callback) {
        this.callback = callback;
    }

    public FrameLayout createView(Context context, AdData2 ad, ValnoLixAdSlot slot) {
        return new FrameLayout(context);
    }
}
