/*
 * One tick of a PausableTimer. While the timer is running, it computes the time left, reports it
 * through onTick and reposts itself after intervalMillis. Once the time is used up, it ends the
 * timer.
 */
package com.selvavio.support;

public final class TickRunnable implements Runnable {
    public final PausableTimer timer;

    public TickRunnable(PausableTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        if (timer.running) {
            long remaining = timer.totalMillis -
                    (System.currentTimeMillis() - timer.startMillis + timer.elapsedMillis);
            
            if (remaining <= 0) {
                timer.onTick(0);
                timer.reset();
                timer.onFinish();
                // finished is set only after onFinish returns, and reset has already cleared the
                // timer by then.
                timer.finished = true;
            } else {
                timer.onTick(remaining);
                timer.handler.postDelayed(this, timer.intervalMillis);
            }
        }
    }
}
