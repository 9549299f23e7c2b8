/*
 * A countdown timer that keeps its running time across pauses. TickRunnable, posted on a
 * main-looper handler, computes the time left from startMillis and elapsedMillis, calls onTick at
 * each interval and calls onFinish at zero. start and resume begin a run, pause adds the run's
 * time to elapsedMillis, and reset clears the state and pending ticks.
 */
package com.selvavio.support;

import android.os.Handler;
import android.os.Looper;

public abstract class PausableTimer {
    public final long totalMillis;
    public final long intervalMillis;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long startMillis;
    /**
     * Time from earlier runs. Example: with a total of 5000, running 2000 ms and then pausing
     * gives 2000, and 1000 ms after resume the time left is 5000 - (1000 + 2000) = 2000.
     */
    public long elapsedMillis = 0;
    public boolean running;
    public boolean finished;
    public final TickRunnable ticker = new TickRunnable(this);

    public PausableTimer(long millisInFuture) {
        this.totalMillis = millisInFuture;
        this.intervalMillis = 1000;
    }

    // The int argument only selects the 10 ms tick interval.
    public PausableTimer(long millisInFuture, int fastTickMarker) {
        this.totalMillis = millisInFuture;
        this.intervalMillis = 10;
    }

    public abstract void onFinish();

    public void onTick(long millisUntilFinished) {
    }

    public final void start() {
        if (!finished) {
            running = true;
            startMillis = System.currentTimeMillis();
            handler.post(ticker);
        }
    }

    public final void pause() {
        if (!finished && running) {
            running = false;
            elapsedMillis += System.currentTimeMillis() - startMillis;
            handler.removeCallbacks(ticker);
        }
    }

    public final void resume() {
        if (!finished && !running) {
            running = true;
            startMillis = System.currentTimeMillis();
            // Waits one interval before the first tick, whereas start ticks at once.
            handler.postDelayed(ticker, intervalMillis);
        }
    }

    public final void reset() {
        running = false;
        finished = false;
        elapsedMillis = 0;
        startMillis = 0;
        handler.removeCallbacks(ticker);
    }
}
