package com.fl.saas.adx.api.mixNative;

import android.content.Context;
import android.widget.FrameLayout;

/** The container a native ad is rendered into; its events name it. */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
