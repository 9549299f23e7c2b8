package com.fl.saas.adx.api.mixNative;

import android.app.Activity;
import android.view.View;

/** The views of a self-rendered ad that take part in its clicks and close. */
public class NativePrepareInfo {
    Activity activity;
    View[] clickView;
    View closeView;
    View[] ctaView;
    View imageView;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setClickView(View... clickView) {
        this.clickView = clickView;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public void setCtaView(View... ctaView) {
        this.ctaView = ctaView;
    }

    public void setImageView(View imageView) {
        this.imageView = imageView;
    }
}
