/*
 * Shared state for video progress polling: a main-thread Handler, weak references to watched views
 * so tracking does not keep them alive, a running flag, and the one poller that reposts itself and
 * that removeCallbacks cancels.
 */
package com.selvavio.video;

import android.os.Handler;
import android.os.Looper;

import com.selvavio.open.widget.video.StarsVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ProgressTracker {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<WeakReference<StarsVideoView>> views = new ArrayList<>();
    public boolean running = false;

    public final ProgressPoller pollTask = new ProgressPoller(this);

}
