package com.selvavio.open.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Starts the next round of the StarsRotateView's animation when its pause is over.
 */
public final class RotateHandlerCallback implements Handler.Callback {
    public final StarsRotateView view;

    public RotateHandlerCallback(StarsRotateView view) {
        this.view = view;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        view.startRotateAnimation();
        return true;
    }
}
