package com.tapsdk.tapad.internal.ui.views.banner;

import android.content.Context;
import android.graphics.Color;

/** Plain stand-in for the network's train-style banner (see PlainBannerView). */
public final class TrainBannerView extends PlainBannerView {
    public TrainBannerView(Context context) {
        super(context, Color.rgb(0x6a, 0x1b, 0x9a));
    }
}
