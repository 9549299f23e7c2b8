package com.tapsdk.tapad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tapsdk.tapad.log.TapADLogger;

/**
 * Counts the app's started activities, so the SDK knows whether the app is in the foreground: after an activity
 * stops, a deferred check (run once the current lifecycle step is over, so a restart for a configuration change
 * does not count) marks the app as in the background when no activity is started.
 */
public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static volatile LifecycleTracker instance;

    public volatile int startedActivities = 0;
    public volatile boolean inBackground = false;
    private boolean registered = false;

    public synchronized void init(Context context) {
        if (!registered && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        inBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        TapAdExecutors.mainHandler.post(new DeferredActivityTask(activity));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** Marks the app as in the background when no activity is started; with report, logs the switch once. */
    public void checkBackground(Activity activity, boolean report) {
        boolean background = startedActivities <= 0;
        if (background && !inBackground && report) {
            TapADLogger.d("app in background after " + activity.getClass().getSimpleName() + " stopped");
        }
        inBackground = background;
    }
}
