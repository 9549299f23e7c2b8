package com.jalnotra.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ContextHelper {

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void commitSharedPreferencesValue(Context context, String name, String key, long value) {
        getSharedPreferences(context, name).edit().putLong(key, value).commit();
    }

    public static void commitSharedPreferencesValue(Context context, String name, String key, String value) {
        getSharedPreferences(context, name).edit().putString(key, value).commit();
    }

    /** Adds value to the number stored under key. */
    public static void addSharedPreferencesValue(Context context, String name, String key, long value) {
        SharedPreferences prefs = getSharedPreferences(context, name);
        prefs.edit().putLong(key, prefs.getLong(key, 0) + value).commit();
    }

    /** Takes value from the number stored under key. */
    public static void minusSharedPreferencesValue(Context context, String name, String key, long value) {
        addSharedPreferencesValue(context, name, key, -value);
    }

    public static void deleteSharedPreferencesValue(Context context, String name, String key) {
        getSharedPreferences(context, name).edit().remove(key).commit();
    }
}
