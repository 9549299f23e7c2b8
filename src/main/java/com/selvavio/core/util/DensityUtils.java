package com.selvavio.core.util;

import android.content.Context;

public class DensityUtils {
    /** dp to pixels with the context's screen density, rounded. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
