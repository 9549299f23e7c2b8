package com.selvavio.core.util;

import android.content.Context;

import com.selvavio.core.StarsCoreSdk;

public class ScreenUtil {
    /** Screen width in pixels of the SDK's context, 0 before init. */
    public static int getScreenWidth() {
        Context context = StarsCoreSdk.getInstance().getContext();
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Pixels to dp with the SDK context's density (unchanged before init). */
    public static int px2dip(int px) {
        Context context = StarsCoreSdk.getInstance().getContext();
        if (context == null) return px;
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp to pixels with the SDK context's density (unchanged before init). */
    public static int dip2px(float dp) {
        Context context = StarsCoreSdk.getInstance().getContext();
        if (context == null) return (int) dp;
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Screen height in pixels of the SDK's context, 0 before init. */
    public static int getScreenHeight() {
        Context context = StarsCoreSdk.getInstance().getContext();
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }
}
