package com.fl.saas.adx.util;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public final class DeviceUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static WeakReference<Activity> topActivity = new WeakReference<>(null);
    private static boolean tracking;

    private DeviceUtil() {
    }

    /** Follows the app's activities from now on, so getTopActivity knows the resumed one. */
    public static synchronized void trackActivities(Application app) {
        if (tracking) return;
        tracking = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) topActivity = new WeakReference<>(null);
            }
        });
    }

    /** The activity last created or resumed since trackActivities (FLConfig.init), or null. */
    public static Activity getTopActivity() {
        return topActivity.get();
    }

    /** Runs task on the main thread: at once when called there, else posted to it. */
    public static void postUI(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    /** The screen height in pixels. */
    public static float getMobileHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Pixels to dip at the screen's density. */
    public static float px2dip(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
