// Plain stand-in for the Dydroid ad SDK's video view of a self-rendered ad.
package com.dydroid.ads.c.media;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaADView extends FrameLayout {
    public MediaADView(Context context) {
        super(context);
    }
}
