/*
 * Holds process-wide display values as mutable statics and converts dp to pixels, while the clock
 * helper returns the current epoch time in milliseconds.
 */
package com.tapsdk.tapad;

import java.util.Calendar;
import java.util.TimeZone;

public final class ScreenUtils {
    public static boolean isInitialized = false;
    public static float density = 1.0f;
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    /**
     * Calendar.getTimeInMillis is measured from the UTC epoch, so the chosen zone does not change
     * the returned number.
     */
    public static long getBeijingTimeMillis() {
        TimeZone beijingTimeZone = TimeZone.getTimeZone("Asia/Beijing");
        Calendar beijingCalendar = Calendar.getInstance(beijingTimeZone);
        return beijingCalendar.getTimeInMillis();
    }

    /**
     * Rounds to the nearest pixel: with density 2.75, 10dp gives 27.5, which rounds to 28.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * density);
    }
}
