package com.belrenor.util;

import android.content.Context;

public class CommonUtil {
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
