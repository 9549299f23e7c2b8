package com.welbetia.sdk.common.compat;

import android.app.Activity;
import android.view.View;

/**
 * What the SDK's views need to know of the host: whether it runs in v4 (support fragment) mode.
 */
public final class HostCompat {
    private static volatile boolean v4Mode;

    private HostCompat() {
    }

    public static void setV4Mode(boolean v4) {
        v4Mode = v4;
    }

    public static boolean isV4Mode() {
        return v4Mode;
    }

    /** The context to load a view's images with: the application's once the view's page is gone. */
    public static android.content.Context glideContextForView(View view) {
        android.content.Context context = view.getContext();
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return context.getApplicationContext();
        }
        return context;
    }
}
