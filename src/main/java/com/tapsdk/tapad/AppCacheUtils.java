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
}
