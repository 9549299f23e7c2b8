package com.selvavio.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The download notification (id 10001): the app's name, its state and its progress.
 */
public final class NotificationHelper {
    public final Context context;
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("stars_download", "download", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void show(String title, String status, int progress) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, "stars_download") : new Notification.Builder(context);
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(status)
                .setProgress(100, Math.max(progress, 0), progress < 0)
                .setOnlyAlertOnce(true);
        manager.notify(10001, builder.build());
    }
}
