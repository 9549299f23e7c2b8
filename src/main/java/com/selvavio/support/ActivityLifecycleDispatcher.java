/*
 * Forwards activity lifecycle events, once register has hooked it into the Application, to every
 * live ActivityCallback in listeners, passing an int code: created 1, started 2, resumed 3, paused
 * 4, stopped 5, destroyed 6. Saving instance state sends no code. Listeners are held weakly, so a
 * callback that nothing else references can be collected, and dispatchState and removeListener
 * drop cleared references as they pass them.
 */
package com.selvavio.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityLifecycleDispatcher
        implements 
        Application.ActivityLifecycleCallbacks {
    /**
     * Cleared entries stay in the list until the next dispatch or removal prunes them. The
     * copy-on-write list lets those loops remove entries while iterating, because each loop walks
     * a snapshot.
     */
    public final CopyOnWriteArrayList<WeakReference<ActivityCallback>> listeners;

    public ActivityLifecycleDispatcher() {
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public final void register(Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) { 
        dispatchState(1, activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        dispatchState(6, activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) { 
        dispatchState(4, activity);
    }
    
    @Override
    public final void onActivityResumed(Activity activity) {
        dispatchState(3, activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        dispatchState(2, activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        dispatchState(5, activity);
    }

    // Removes the given callback and any collected references.
    public final void removeListener(ActivityCallback callback) {
        for (WeakReference<ActivityCallback> ref : listeners) {
            ActivityCallback existing = ref.get();
            
            // Matches by identity, not equals, so every entry pointing to this same callback is
            // removed.
            if (existing == null || existing == callback) {
                listeners.remove(ref);
            }
        }
    }

    public final void dispatchState(int state, Activity activity) {
        for (WeakReference<ActivityCallback> ref : listeners) {
            ActivityCallback callback = ref.get();
            
            if (callback == null) {
                listeners.remove(ref);
            } else {
                callback.onStateChanged(state, activity);
            }
        }
    }
}
