// Stand-in for the UBiX mediation's container view of a self-rendered feed ad.
package com.ubimax.feed.api;

import android.content.Context;
import android.widget.FrameLayout;

public class UMTFeedAdView extends FrameLayout {
    public UMTFeedAdView(Context context) {
        super(context);
    }
}
