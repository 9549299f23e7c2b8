package com.tapsdk.tapad;

import android.app.Activity;
import android.app.Dialog;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * The app-open reminder's buttons: open launches the app and counts as the ad's click, close only closes; either
 * way the dialog is tracked, dismissed and dropped from the cache.
 */
public final class ApkOpenDialogCallback implements ApkOpenDialog.Listener {
    public final AppCacheUtils appCache;
    public final Activity activity;
    public final AdInfo ad;
    public final Runnable onClick;
    public final String trackData;
    public final String trackId;
    public final String dialogId;
    public final long showTime;

    public ApkOpenDialogCallback(AppCacheUtils appCache, Activity activity, AdInfo ad, Runnable onClick,
            String trackData, String trackId, String dialogId, long showTime) {
        this.appCache = appCache;
        this.activity = activity;
        this.ad = ad;
        this.onClick = onClick;
        this.trackData = trackData;
        this.trackId = trackId;
        this.dialogId = dialogId;
        this.showTime = showTime;
    }

    @Override
    public void onOpen(Dialog dialog) {
        boolean launched = AppInstallChecker.launchApp(activity, ad.appInfo.packageName);
        ObservabilityManager.getInstance().trackDialogEvent(trackData, trackId, "apk_open_dialog", dialogId,
                "activation_reminder_open", launched);
        if (onClick != null) {
            onClick.run();
        }
        close(dialog);
    }

    @Override
    public void onClose(Dialog dialog) {
        ObservabilityManager.getInstance().trackDialogEvent(trackData, trackId, "apk_open_dialog", dialogId,
                "activation_reminder_close", true);
        close(dialog);
    }

    private void close(Dialog dialog) {
        dialog.dismiss();
        synchronized (appCache) {
            appCache.dialogs.remove(activity);
        }
    }
}
