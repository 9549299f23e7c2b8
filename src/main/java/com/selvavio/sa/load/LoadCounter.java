package com.selvavio.sa.load;

import android.os.Handler;
import android.os.Looper;

import com.selvavio.core.CoreConstant;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the answers of the sources started together. When all total have answered, or when the
 * bidding timeout (CoreConstant.TIMEOUT, if above 0) runs out first, the prices received so far go
 * to the callback, once. ecpmMap keeps the order in which the answers came.
 */
public class LoadCounter {
    public interface Callback {
        void onResult(Map ecpmMap, String errorCode, String errorMsg);
    }

    public final int total;
    public final AtomicInteger finishedCount = new AtomicInteger();
    public final Map<String, Integer> ecpmMap = Collections.synchronizedMap(new LinkedHashMap<>());
    public String errorCode;
    public String errorMsg;

    private final Callback callback;
    private final AtomicBoolean done = new AtomicBoolean();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::onAllFinished;

    public LoadCounter(int total, Callback callback) {
        this.total = total;
        this.callback = callback;
    }

    public void start() {
        if (CoreConstant.TIMEOUT > 0) {
            handler.postDelayed(timeout, CoreConstant.TIMEOUT);
        }
    }

    public void onAllFinished() {
        if (!done.compareAndSet(false, true)) return;
        handler.removeCallbacks(timeout);
        Map<String, Integer> result;
        synchronized (ecpmMap) {
            result = new LinkedHashMap<>(ecpmMap);
        }
        callback.onResult(result, errorCode, errorMsg);
    }
}
