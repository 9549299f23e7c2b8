/*
 * Tracks APK download tasks by URL hash and manages their notifications. Cancelling a notification
 * is posted to the main thread before the task map is read. A single broadcast receiver is
 * registered for the pause, resume and delete notification actions. The task map and the
 * registered flag are shared state of the one holder instance.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.tapsdk.tapad.internal.ApkNotificationReceiver;

import java.util.HashMap;

/**
 * 内部实现：APK 下载通知管理器。
 * </p>
 * 该类维护下载任务表 [downloadTasks]，负责注册下载通知广播接收器 [registerReceiver]，
 * 以及在主线程关闭下载通知 [cancelNotification]。
 */
public final class ApkDownloadReceiverManager {

    /**
     * The map is keyed by URL hash; cancelNotificationNow reads it on the main thread and skips
     * entries that have no notification.
     */
    public final HashMap<String, ApkFileLocator> downloadTasks = new HashMap<>();

    public static final class Holder {
        public static final ApkDownloadReceiverManager INSTANCE = new ApkDownloadReceiverManager();
    }

    public volatile boolean receiverRegistered = false;

    /**
     * 关闭通知
     */
    public void cancelNotification(String urlHash) {
        // Posting keeps the map lookup and the NotificationManagerCompat call on the main thread,
        // whichever thread calls this method.
        TapAdExecutors.mainHandler.post(() -> cancelNotificationNow(urlHash));
    }

    private void cancelNotificationNow(String urlHash) {
        ApkFileLocator apkFileLocator = this.downloadTasks
                .get(urlHash);
        if (apkFileLocator != null && apkFileLocator.notification != null) {
            NotificationManagerCompat.from(apkFileLocator.context)
                    .cancel(apkFileLocator.notification);
        }
    }

    /**
     * 注册下载通知广播接收器（只注册一次）
     *
     * @param context 应用上下文
     */
    public void registerReceiver(final Context context) {
        if (!receiverRegistered && null != context) {
            // The flag is set before registering, so later calls return without adding a second
            // receiver, even when they pass a different context.
            receiverRegistered = true;
            ApkNotificationReceiver receiver = new ApkNotificationReceiver(android.os.Process.myPid());
            IntentFilter filter = new IntentFilter();

            filter.addAction(ApkNotificationReceiver
                    .buildAction(context, "tapad_download_pause"));
            filter.addAction(ApkNotificationReceiver
                    .buildAction(context, "tapad_download_resume"));
            filter.addAction(ApkNotificationReceiver
                    .buildAction(context, "notificaton_delete"));

            // From Android 13 (API 33) the three-argument overload passes an explicit export flag;
            // earlier versions only have the two-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
    }
}
