// Plain stand-in for the Dydroid ad SDK's entry: init keeps the app context and settings.
package com.dydroid.ads.c;

import android.content.Context;

public class ADLoader {
    public static Context context;
    public static AdClientConfig config;

    public static void init(Context ctx, AdClientConfig clientConfig) {
        context = ctx.getApplicationContext();
        config = clientConfig;
    }
}
