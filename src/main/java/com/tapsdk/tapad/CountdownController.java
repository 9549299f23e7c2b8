package com.tapsdk.tapad;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A splash's countdown state: its timer, the skip button's text it writes, and whether the time is up, the time
 * over was told, or the countdown was cancelled (by a skip).
 */
public final class CountdownController {
    public interface TextSink {
        void onText(String text);
    }

    public interface Listener {
        default void onFinish() {
        }
    }

    public final TextSink textSink;
    public Listener listener;
    public CountdownTimer timer;
    public final AtomicBoolean timeUp = new AtomicBoolean(false);
    public final AtomicBoolean timeOverNotified = new AtomicBoolean(false);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public CountdownController(TextSink textSink) {
        this.textSink = textSink;
    }
}
