// Stand-in for the gameley template SDK's layout helper: converts pixels to dp with the display's density.
package com.gameley.templatesdk.re.layout;

import android.content.Context;

public final class DpUtils {
    private DpUtils() {
    }

    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
