/*
 * Stores single values in the stars_shared_prefs file with mode 0, which is private to the app.
 * Each call overwrites the key's previous value.
 */
package com.selvavio.support;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PrefsWriter {

    public static void saveLastTime(Context context, long now) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("stars_shared_prefs", 0)
                .edit();

        editor.putLong("last_time", now);
        // apply updates the in-memory prefs at once and writes them to disk in the background.
        editor.apply();
    }

    public static void saveInitConfig(Context context, String config) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("stars_shared_prefs", 0)
                .edit();

        editor.putString("init_config", config);
        editor.apply();
    }
}
