package com.valnolix.ads.core.ui.widget;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows the seconds left, counting down once a second from start until zero or stop.
 */
public class CountdownView extends TextView {
    private int seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setText(String.valueOf(seconds));
            if (seconds-- > 0) postDelayed(this, 1000);
        }
    };

    public CountdownView(Context context, int seconds) {
        super(context);
        this.seconds = seconds;
    }

    public void start() {
        removeCallbacks(tick);
        post(tick);
    }

    public void stop() {
        removeCallbacks(tick);
    }
}
