package com.belrenor.util;

import android.content.Context;

public class ResourceUtil {
    /** The module's resources carry the prefix "sdm_" (see com.belrenor.sdk.R); callers name them without it. */
    public static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier("sdm_" + name, type, context.getPackageName());
    }
}
