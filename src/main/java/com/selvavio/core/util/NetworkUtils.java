package com.selvavio.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selvavio.core.StarsCoreSdk;

/**
 * Whether the device is online now.
 */
public final class NetworkUtils {
    public static boolean isNetworkAvailable() {
        Context context = StarsCoreSdk.getInstance().getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
