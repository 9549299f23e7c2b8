/*
 * Keeps a static, process-wide set of registered activities so they can all be finished at once.
 * register and unregister add or drop a non-null activity, and finishAll empties the set and then
 * finishes each former member that is still alive, logging each outcome.
 */
package com.welbetia.sdk.adpage;

import android.app.Activity;

import com.welbetia.sdk.util.MessageBuilder;
import com.welbetia.sdk.log.Logger;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AdActivityManager {
    /**
     * Set semantics ignore duplicate registrations, and copy-on-write lets the set be iterated
     * without a ConcurrentModificationException.
     */
    public static final CopyOnWriteArraySet<Activity> activities = new CopyOnWriteArraySet<>();

    public AdActivityManager() {
    }

    public static synchronized void register(Activity activity) {
        if (activity != null) {
            activities.add(activity);
        }
    }

    public static synchronized void unregister(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    public static synchronized void finishAll() {
        // Copy before clearing so the registered activities can still be finished
        ArrayList<Activity> activitiesCopy = new ArrayList<>(activities);
        activities.clear();
        
        for (Activity activity : activitiesCopy) {
            // Activities already finishing or destroyed are skipped, and a failure on one is
            // logged without stopping the loop for the rest.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                try {
                    activity.finish();
                    Logger.log("AdActivityManager", "Finished activity: " + activity.getClass().getSimpleName());
                } catch (Exception e) {
                    Logger.log("AdActivityManager", MessageBuilder.of("Failed to finish activity: ").append(activity.getClass().getSimpleName()).toString(), e);
                }
            }
        }
    }
}
