package com.tapsdk.tapad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds the activity behind a context (unwrapping context wrappers); null when there is none.
 */
public final class ActivityUtils {
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** No activity, or one that is finishing or destroyed. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** Hands the SDK bus's track events to the subscriber while the activity lives: its destroy unsubscribes. */
    public static void subscribe(Activity activity,
            EventBus.EventSubscriber<ActivityLifecycleDelegate.TrackEvent> subscriber) {
        EventBus bus = EventBus.instance;
        EventBus.SubscriberEntry<ActivityLifecycleDelegate.TrackEvent> entry = new EventBus.SubscriberEntry<>(subscriber);
        bus.subscribers.computeIfAbsent(ActivityLifecycleDelegate.TrackEvent.class,
                k -> new CopyOnWriteArrayList<>()).add(entry);
        EventBus.Subscription subscription = bus.new Subscription(ActivityLifecycleDelegate.TrackEvent.class, entry);
        Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    subscription.unsubscribe();
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }
}
