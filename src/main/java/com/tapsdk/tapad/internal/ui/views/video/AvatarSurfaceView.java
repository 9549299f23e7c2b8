package com.tapsdk.tapad.internal.ui.views.video;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Plain stand-in for the network's video surface of the reward banner: it draws no ad, it only holds the callback
 * type its listeners implement.
 */
public class AvatarSurfaceView extends SurfaceView {
    public interface SurfaceCallback {
        void onViewShown();

        void onViewVisible();
    }

    public AvatarSurfaceView(Context context) {
        super(context);
    }
}
