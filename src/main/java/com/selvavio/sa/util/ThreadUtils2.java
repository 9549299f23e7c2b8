/*
 * Android thread and process helpers. They run a listener on the main thread, check whether an
 * activity has gone away, and find the current process name, which AdInitializer compares with the
 * package name.
 */
package com.selvavio.sa.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selvavio.core.logging.Timber;
import com.selvavio.sa.base.BaseEnsureListener;

import java.util.List;

public abstract class ThreadUtils2 {

    /**
     * 强制在主线程执行事件
     */
    public static void runOnMainThread(BaseEnsureListener listener) {
        try {
            // On the main thread the listener runs at once. From any other thread it is queued
            // through MainThreadRunnable and runs later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.ensure();
            } else {
                new Handler(Looper.getMainLooper()).post(new MainThreadRunnable(listener));
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // A null activity counts as destroyed.
        if (activity == null) {
            return true;
        }
        boolean dd = false;
        try {
            // A finishing activity also counts as destroyed. If the check throws, false is
            // returned.
            dd = activity.isDestroyed() || activity.isFinishing();
        } catch (Exception e) {
            Timber.e(e);
        }
        return dd;
    }

    public static String getCurrentProcessName(Activity activity) {
        String name = "";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
            // Matches this process by pid. The name stays "" if no entry matches or the lookup
            // throws, and in that case AdInitializer skips init.
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (pid == info.pid) {
                    name = info.processName;
                }
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
        return name;
    }
}
