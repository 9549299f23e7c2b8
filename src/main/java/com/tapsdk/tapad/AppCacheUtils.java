package com.tapsdk.tapad;

import android.app.Activity;
import android.app.Dialog;

import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app-open reminders over ad screens: the reminder dialog kept per activity (at most one at a time) and the
 * macros its monitor URLs carry. An ad whose reminder applies shows no interaction overlay.
 */
public final class AppCacheUtils {
    public static final class Holder {
        public static final AppCacheUtils INSTANCE = new AppCacheUtils();
    }

    public final Map<Activity, Dialog> dialogs = new WeakHashMap<>();
    public final Map<String, String> macros = new HashMap<>();

    public synchronized void clearDialogs() {
        dialogs.clear();
    }

    public synchronized boolean isShowingDialog(Activity activity) {
        Dialog dialog = dialogs.get(activity);
        return dialog != null && dialog.isShowing();
    }

    /** True when the ad asks for the reminder (value 1) with button interaction type 1 and its app is installed. */
    public boolean shouldSkipOverlay(Activity activity, AdInfo adInfo) {
        return adInfo != null && adInfo.appInfo != null && adInfo.appInfo.packageName != null
                && adInfo.getShowApkOpenDialog() == 1
                && adInfo.btnInteractionInfo != null && adInfo.btnInteractionInfo.interactionType == 1
                && AppInstallChecker.isInstalled(activity, adInfo.appInfo.packageName);
    }

    /** Hears the reminder dialog shown over the ad and gone again. */
    public interface Listener {
        void onDisplay();

        void onClose();
    }

    /**
     * Raises the app-open reminder over an ad screen, as the splash does: when the reminder applies (see
     * shouldSkipOverlay) the activation is recorded and, unless the activity has one already, the dialog shows
     * (the only one cached) and its monitor URLs are pinged; opening the app counts as the ad's click (onClick).
     * The icon is the app's, else iconUrl. The listener hears the dialog shown and, when it is dismissed, closed.
     */
    public synchronized void show(Activity activity, AdInfo ad, String iconUrl, Listener listener, Runnable onClick) {
        if (ActivityUtils.isInvalid(activity) || !shouldSkipOverlay(activity, ad)) {
            return;
        }
        AppActivationRecorder.getInstance().record(ad.appInfo.packageName);
        if (dialogs.get(activity) != null) {
            return;
        }
        ApkOpenDialog.Config.Builder configBuilder = new ApkOpenDialog.Config.Builder();
        configBuilder.iconUrl = ad.appInfo.appIcon != null && ad.appInfo.appIcon.imageUrl != null
                ? ad.appInfo.appIcon.imageUrl : iconUrl;
        configBuilder.appName = ad.appInfo.appName;
        String trackData = ad.trackBackData != null ? ad.trackBackData.data : null;
        String dialogId = "apk_open_dialog_" + System.currentTimeMillis();
        Dialog dialog = new ApkOpenDialog(activity, new ApkOpenDialog.Config(configBuilder),
                new ApkOpenDialogCallback(this, activity, ad, onClick, trackData, ad.trackId, dialogId,
                        System.currentTimeMillis()));
        dialog.setOnDismissListener(d -> listener.onClose());
        clearDialogs();
        dialogs.put(activity, dialog);
        macros.put("__REMINDER_ACTIVATION_ACTION__", "1");
        MonitorSender.send(ad.reminderActivationMonitorUrls, macros, null);
        ObservabilityManager.getInstance().trackDialogEvent(trackData, ad.trackId, "apk_open_dialog", dialogId,
                "activation_reminder_show", true);
        dialog.show();
        listener.onDisplay();
    }
}
