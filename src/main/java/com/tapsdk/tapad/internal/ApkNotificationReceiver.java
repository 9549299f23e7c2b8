package com.tapsdk.tapad.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tapsdk.tapad.ApkDownloadReceiverManager;
import com.tapsdk.tapad.ApkFileLocator;
import com.tapsdk.tapad.DownloadService;
import com.tapsdk.tapad.DownloadWorker;

/** Takes the download notification's pause and resume actions for the download of the URL hash the intent carries. */
public final class ApkNotificationReceiver extends BroadcastReceiver {
    public static final String EXTRA_URL_HASH = "url_hash";

    public final int pid;

    public ApkNotificationReceiver(int pid) {
        this.pid = pid;
    }

    public static String buildAction(Context context, String name) {
        return context.getPackageName() + "." + name;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        ApkFileLocator locator = ApkDownloadReceiverManager.Holder.INSTANCE.downloadTasks.get(intent.getStringExtra(EXTRA_URL_HASH));
        if (action == null || locator == null || locator.downloadId == null) {
            return;
        }
        if (action.equals(buildAction(context, "tapad_download_pause")) && !locator.paused) {
            locator.paused = true;
            DownloadWorker worker = DownloadService.getInstance(context).singleTasks.get(locator.downloadId);
            if (worker != null) {
                worker.pauseRequested.set(true);
            }
            locator.onPaused();
        } else if (action.equals(buildAction(context, "tapad_download_resume")) && locator.paused) {
            locator.startDownload();
        }
    }
}
