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
}
