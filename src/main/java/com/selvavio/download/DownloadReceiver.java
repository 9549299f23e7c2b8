package com.selvavio.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the download broadcasts (AdClickHandler.sendDownloadBroadcast) and passes them to the landing
 * page's callback and to the notification.
 */
public final class DownloadReceiver extends BroadcastReceiver {
    public DownloadStateListener callback;
    public NotificationHelper notificationHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        int progress = intent.getIntExtra("progress", -1);
        String status = intent.getStringExtra("status");
        if (callback != null) {
            if (progress >= 0) {
                callback.onProgress(progress);
            }
            if (status != null) {
                callback.onStatusChanged(status);
            }
        }
        if (notificationHelper == null) {
            notificationHelper = new NotificationHelper(context);
        }
        notificationHelper.show(intent.getStringExtra("name"), status, progress);
    }
}
