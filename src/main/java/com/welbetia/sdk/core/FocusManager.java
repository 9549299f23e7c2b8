package com.welbetia.sdk.core;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tells registered ad views whether their page has focus: on checkFocus (and whenever the attached
 * window's focus changes) each entry hears onFocusGained while the attached view is shown in a
 * focused window, otherwise onFocusLost.
 */
public final class FocusManager {
    private static final FocusManager INSTANCE = new FocusManager();

    public interface Listener {
        void onFocusLost();

        void onFocusGained();
    }

    public static final class Entry {
        public final WeakReference<Object> owner;
        public final Listener listener;

        public Entry(Object owner, Listener listener) {
            this.owner = new WeakReference<>(owner);
            this.listener = listener;
        }
    }

    public final List<Entry> entries = new ArrayList<>();
    private WeakReference<View> attached = new WeakReference<>(null);
    private final ViewTreeObserver.OnWindowFocusChangeListener focusListener = hasFocus -> checkFocus();

    public static FocusManager getInstance() {
        return INSTANCE;
    }

    public void attach(View view) {
        View old = attached.get();
        if (old == view || view == null) return;
        if (old != null) old.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        attached = new WeakReference<>(view);
        view.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
    }

    public void checkFocus() {
        View view = attached.get();
        boolean focused = view != null && view.isShown() && view.hasWindowFocus();
        List<Entry> copy;
        synchronized (entries) {
            copy = new ArrayList<>(entries);
        }
        for (Entry entry : copy) {
            if (entry.owner.get() == null) continue;
            if (focused) entry.listener.onFocusGained();
            else entry.listener.onFocusLost();
        }
    }

    public void unregister(Object owner) {
        synchronized (entries) {
            Iterator<Entry> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Object o = iterator.next().owner.get();
                if (o == null || o == owner) iterator.remove();
            }
        }
    }
}
