package com.selvavio.open.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Starts the next round of the StarsSlideView's animation when its pause is over.
 */
public final class SlideViewHandler implements Handler.Callback {
    public final StarsSlideView view;

    public SlideViewHandler(StarsSlideView view) {
        this.view = view;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        view.startAnimation();
        return true;
    }
}
