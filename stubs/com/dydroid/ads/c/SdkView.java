// Plain stand-in for the Dydroid ad SDK's wrapper view around a self-rendered ad.
package com.dydroid.ads.c;

import android.content.Context;
import android.widget.FrameLayout;

public class SdkView extends FrameLayout {
    public SdkView(Context context) {
        super(context);
    }
}
