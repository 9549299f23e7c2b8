package com.tapsdk.tapad;

import android.content.Context;

/** Holds the application context for the SDK's parts that have none at hand. */
public final class AppContextHolder {
    public static volatile Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
