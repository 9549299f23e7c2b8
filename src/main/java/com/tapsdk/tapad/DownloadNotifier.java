package com.tapsdk.tapad;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.tapsdk.tapad.internal.ApkNotificationReceiver;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The status-bar notification of one ad's APK download: posted at the start, updated by its listener, ended at finish. */
public final class DownloadNotifier {
    /** Notification id per download id, for the notifications that are showing. */
    public static final Map<String, Integer> notificationIds = new ConcurrentHashMap<>();

    public final Context context;
    public final AdInfo adInfo;
    public final NotificationManager notificationManager;
    public final Notification.Builder builder;
    /** The custom layout is used when it is set; there is none here, so the system style is used. */
    public RemoteViews remoteViews;
    public boolean useCustomLayout = false;
    public boolean initialized = false;
    public int pendingNotificationId;
    public String pendingTaskId;
    public int notificationId;
    public int progressScale = 1;
    /** The URL hash the notification's pause and resume actions carry to ApkNotificationReceiver. */
    public String urlHash;

    public DownloadNotifier(Context context, AdInfo adInfo) {
        this.context = context.getApplicationContext();
        this.adInfo = adInfo;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel("tapad_download", "Download", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this.context, "tapad_download");
        } else {
            builder = new Notification.Builder(this.context);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download).setOnlyAlertOnce(true);
    }

    public void showNotification(int id, String taskId) {
        pendingNotificationId = id;
        pendingTaskId = taskId;
        builder.setContentTitle(adInfo.materialInfo != null ? adInfo.materialInfo.title : null)
                .setProgress(100, 0, true).setOngoing(true);
        if (urlHash != null) {
            builder.setActions(action(id * 2, "tapad_download_pause", "Pause"), action(id * 2 + 1, "tapad_download_resume", "Resume"));
        }
        notificationIds.put(taskId, id);
        notificationId = id;
        notificationManager.notify(id, builder.build());
        initialized = true;
    }

    private Notification.Action action(int requestCode, String name, String title) {
        Intent intent = new Intent(ApkNotificationReceiver.buildAction(context, name)).setPackage(context.getPackageName())
                .putExtra(ApkNotificationReceiver.EXTRA_URL_HASH, urlHash);
        PendingIntent pending = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Action.Builder(null, title, pending).build();
    }

    /** A finished download shows its result; a stopped one (no file, no error) removes the notification. */
    public void onDownloadFinished(boolean success, File file, Exception error) {
        if (pendingTaskId != null) {
            notificationIds.remove(pendingTaskId);
        }
        if (!success && error == null) {
            notificationManager.cancel(notificationId);
            return;
        }
        builder.setOngoing(false).setAutoCancel(true).setProgress(0, 0, false)
                .setSmallIcon(success ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_notify_error)
                .setContentText(success ? file.getName() : error.getMessage()).setActions();
        notificationManager.notify(notificationId, builder.build());
    }
}
