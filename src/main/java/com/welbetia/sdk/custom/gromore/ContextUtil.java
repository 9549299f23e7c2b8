package com.welbetia.sdk.custom.gromore;

import android.app.Activity;
import android.content.Context;

/**
 * The context the HX ads are created with: an Activity as given, any other context as its
 * application context.
 */
final class ContextUtil {
    private ContextUtil() {
    }

    static Context getContext(Context context) {
        if (context == null || context instanceof Activity) return context;
        return context.getApplicationContext();
    }
}
