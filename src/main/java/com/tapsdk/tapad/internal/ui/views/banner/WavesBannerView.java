package com.tapsdk.tapad.internal.ui.views.banner;

import android.content.Context;
import android.graphics.Color;

/** Plain stand-in for the network's waves-style banner (see PlainBannerView). */
public final class WavesBannerView extends PlainBannerView {
    public WavesBannerView(Context context) {
        super(context, Color.rgb(0x02, 0x77, 0xbd));
    }
}
