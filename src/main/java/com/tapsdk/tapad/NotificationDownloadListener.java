/*
 * Mirrors download events from DownloadRegistry into a status-bar notification for a single task
 * id. onEvent drops events for other ids, maps the status to an index, and dispatches to the
 * start, progress, completion, failure or stop handler. Each handler posts its DownloadNotifier
 * work to the main thread. Progress keeps the last known byte counts and refreshes only when the
 * event's progress value rises. updateNotification then fills either the custom RemoteViews layout
 * or the system-style builder and reposts the notification.
 */
package com.tapsdk.tapad;

import android.app.Notification;
import android.content.Context;

import com.tapsdk.tapad.model.entities.AdInfo;

import java.io.File;

/**
 * 通知栏下载事件适配器
 */
public final class NotificationDownloadListener implements DownloadRegistry.Subscriber {
    
    /**
     * Holds the builder, views, id and scale for this task's notification, created from the ad
     * info.
     */
    public final DownloadNotifier notifier;
    public final String taskId;
    /**
     * Keeps the last positive values seen, so events with zero or negative counts leave them
     * unchanged.
     */
    public long totalBytes = 0;
    public long downloadedBytes = 0;
    /**
     * Highest progress value already shown. Events that do not exceed it skip the refresh, which
     * also drops duplicates.
     */
    public int lastStatus = 0;
    
    public NotificationDownloadListener(Context context, AdInfo adInfo, String taskId) {
        this.notifier = new DownloadNotifier(context, adInfo);
        this.taskId = taskId;
    }
    
    @Override
    public final void onEvent(DownloadEvent event) {
        // event.downloadId may be null here, but taskId must not be.
        if (!taskId.equals(event.downloadId)) {
            return;
        }

        try {
            // Indices not listed here, such as 2 to 4 or 6, are ignored. Exceptions thrown while
            // dispatching are logged instead of reaching the caller, but work already posted to
            // the main thread runs outside this try.
            switch (ConnectionTypeMapper.toIndex(event.status)) {
                case 0: // 任务开始
                    onDownloadStarted();
                    break;

                case 1: // 下载进度
                    onDownloadProgress(event);
                    break;

                case 5: // 下载完成
                    onDownloadComplete(event);
                    break;

                case 7: // 下载异常
                    onDownloadFailed(event);
                    break;

                case 8: // 下载取消
                    onDownloadStopped();
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("NotificationEventAdapter Error handling event: "));
        }
    }
    
    public final void onDownloadStarted() {
        TapAdExecutors.runOnMainThread(() -> {
            // The task id's hash serves as the notification id, so two ids with the same hash
            // share one notification.
            notifier.showNotification(taskId.hashCode(), taskId);
        });
    }
    
    public final void onDownloadProgress(DownloadEvent event) {
        // 更新进度信息
        long total = event.totalBytes;
        if (total > 0) {
            totalBytes = total;
        }

        long downloaded = event.downloadedBytes;
        if (downloaded > 0) {
            downloadedBytes = downloaded;
        }

        int status = event.progress;
        // For example, events with progress 10, 10 and then 12 refresh the notification twice.
        if (status > lastStatus) {
            lastStatus = status;

            // A missing or negative speed becomes 0, and a fractional value is truncated by the
            // cast.
            long speed = event.speed > 0 ? (long) event.speed : 0;

            // 更新通知栏
            final long finalDownloadedBytes = downloadedBytes;
            // Copies are taken now because later events may overwrite the fields before the posted
            // task runs.
            final long finalTotalBytes = totalBytes;
            final long finalSpeed = speed;

            TapAdExecutors.runOnMainThread(() -> {
                updateNotification(finalDownloadedBytes, finalTotalBytes, finalSpeed);
            });
        }
    }
    
    public final void onDownloadComplete(DownloadEvent event) {
        final File file = event.file;
        TapAdExecutors.runOnMainThread(() -> {
            notifier.onDownloadFinished(true, file, null);
        });
    }
    
    public final void onDownloadFailed(DownloadEvent event) {
        // When no message is supplied, it is built from the code, e.g. code 404 gives "Download
        // failed with code: 404".
        String errorMessage = event.errorMessage != null ? event.errorMessage
                : "Download failed with code: " + event.errorCode;

        final Exception exception = new Exception(errorMessage);

        TapAdExecutors.runOnMainThread(() -> {
            notifier.onDownloadFinished(false, null, exception);
        });
    }
    
    public final void onDownloadStopped() {
        TapAdExecutors.runOnMainThread(() -> {
            // A stop reports an unsuccessful finish with no file and no exception, which is what
            // sets it apart from a failure.
            notifier.onDownloadFinished(false, null, null);
        });
    }
    
    private void updateNotification(long downloadedBytes, long totalBytes, long speed) {
        // If the start event never reached the notifier, the notification is shown first with the
        // id and task it kept pending.
        if (!notifier.initialized) { // 检查初始化状态
            notifier.showNotification(notifier.pendingNotificationId, notifier.pendingTaskId);
        }
        
        // 确保进度有效
        if (totalBytes <= 0) {
            // An unknown or zero total becomes 1, so the percentage and remaining-time divisions
            // below never divide by zero.
            totalBytes = 1;
        }
        // Progress bars take int values, so byte counts are divided by a scale. For example,
        // 5,000,000,000 bytes gives 5,000,000,000 / 2,147,483,647 = 2, plus 1 = 3, for a bar
        // maximum of 1,666,666,666.
        if (totalBytes > Integer.MAX_VALUE) {
            // 缩放后的进度值需落在 int 范围内
            notifier.progressScale = (int) (totalBytes / Integer.MAX_VALUE) + 1;
            notifier.progressScale = Math.max(notifier.progressScale, 1);
        }

        // 计算剩余时间
        if (speed <= 0) {
            // Speed is forced to at least 1 B/s, so the remaining-time division is defined.
            speed = 1;
        }
        // Remaining seconds, e.g. 10,000,000 bytes left at 2,000,000 B/s gives 5.
        int lastDuration = (int) ((totalBytes - downloadedBytes) / speed);

        // 格式化速度文本
        String downloadSpeed;
        // Integer division truncates the shown speed, e.g. 1,572,864 B/s shows as 1 MB/s and 1500
        // B/s as 1 KB/s.
        if (speed < 1024L) {
            downloadSpeed = speed + " B/s";
        } else if (speed < 1048576L) {
            downloadSpeed = (speed / 1024L) + " KB/s";
        } else {
            downloadSpeed = (speed / 1048576L) + " MB/s";
        }

        // 更新通知
        if (notifier.useCustomLayout) {
            // 自定义布局
            notifier.remoteViews.setTextViewText(R.id.tv_title, notifier.adInfo.materialInfo.title);

            if (totalBytes != 0) {
                notifier.remoteViews.setTextViewText(R.id.tv_sub_title,
                        (downloadedBytes * 100L / totalBytes) + "%");
            }

            notifier.remoteViews.setProgressBar(R.id.pb_progress,
                    (int) (totalBytes / notifier.progressScale),
                    (int) (downloadedBytes / notifier.progressScale),
                    false);

            notifier.remoteViews.setTextViewText(R.id.tv_content, downloadSpeed);
            notifier.remoteViews.setTextViewText(R.id.tv_sub_content,
                    notifier.context.getString(R.string.tapad_download_last_duration) + " " +
                    lastDuration +
                    notifier.context.getString(R.string.tapad_str_seconds));
        } else {
            // 系统样式
            notifier.builder.setContentTitle(notifier.adInfo.materialInfo.title);
            notifier.builder.setProgress(
                    (int) (totalBytes / notifier.progressScale),
                    (int) (downloadedBytes / notifier.progressScale),
                    false);
            // Whole percent computed in long, e.g. 250,000 of 1,000,000 bytes gives 25%.
            notifier.builder.setContentInfo((downloadedBytes * 100L / totalBytes) + "%");
            notifier.builder.setContentText(
                    notifier.context.getString(R.string.tapad_download_last_duration) + " " +
                    lastDuration +
                    notifier.context.getString(R.string.tapad_str_seconds));
        }

        // 发送通知
        Notification notification = notifier.builder.build();
        // FLAG_NO_CLEAR keeps a clear-all action from removing the in-progress notification.
        notification.flags = Notification.FLAG_NO_CLEAR;

        // Reposts only while this notifier's id is still a value in the shared notificationIds
        // map, so a late progress event does not repost an id that has left the map.
        if (DownloadNotifier.notificationIds.containsValue(notifier.notificationId)) {
            notifier.notificationManager.notify(notifier.notificationId, notification);
        }
    }
}
