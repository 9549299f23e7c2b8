// Plain stand-in for one CSJ (GroMore) draw ad: a feed ad (see TTFeedAd) in its own colour.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context) {
        super(context, Color.rgb(150, 60, 180));
    }
}
