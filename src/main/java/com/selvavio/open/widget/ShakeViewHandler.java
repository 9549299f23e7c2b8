package com.selvavio.open.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Starts the next round of the StarsShakeView's animation when its pause is over.
 */
public final class ShakeViewHandler implements Handler.Callback {
    public final StarsShakeView view;

    public ShakeViewHandler(StarsShakeView view) {
        this.view = view;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        view.startShake();
        return true;
    }
}
