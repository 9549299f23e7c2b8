package com.selvavio.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears PACKAGE_ADDED after the install screen and tells its callback.
 */
public final class ProgressReceiver extends BroadcastReceiver {
    public final InstallCallback callback;

    public ProgressReceiver(InstallCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
