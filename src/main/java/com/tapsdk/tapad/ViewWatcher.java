package com.tapsdk.tapad;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Watches views for visibility: while started it checks every watched view each second and marks its entry
 * visible once the view's visible share (percent) reaches the entry's threshold.
 */
public final class ViewWatcher<T> {
    static final long CHECK_INTERVAL_MS = 1000L;

    public static final class ViewWatcherEntry<T> {
        public final T item;
        public int threshold;
        public boolean visible;

        public ViewWatcherEntry(T item) {
            this.item = item;
        }
    }

    public final Map<View, ViewWatcherEntry<T>> entries = new WeakHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            check();
            if (started) {
                handler.postDelayed(this, CHECK_INTERVAL_MS);
            }
        }
    };

    public void setEntry(View view, ViewWatcherEntry<T> entry, int threshold) {
        entry.threshold = threshold;
        entries.put(view, entry);
    }

    public void unwatch(View view) {
        if (view != null) {
            entries.remove(view);
        }
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(checkTask);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(checkTask);
    }

    public void check() {
        for (Map.Entry<View, ViewWatcherEntry<T>> e : entries.entrySet()) {
            if (visiblePercent(e.getKey()) >= e.getValue().threshold) {
                e.getValue().visible = true;
            }
        }
    }

    static int visiblePercent(View view) {
        Rect rect = new Rect();
        long area = (long) view.getWidth() * view.getHeight();
        if (area == 0 || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        return (int) ((long) rect.width() * rect.height() * 100 / area);
    }
}
