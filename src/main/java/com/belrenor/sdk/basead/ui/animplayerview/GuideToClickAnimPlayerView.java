// Stand-in for one of the offer module's animated player styles: it plays like BaseAnimPlayerView, without the animation.
package com.belrenor.sdk.basead.ui.animplayerview;

import android.content.Context;

public class GuideToClickAnimPlayerView extends BaseAnimPlayerView {
    public GuideToClickAnimPlayerView(Context context) {
        super(context);
    }
}
