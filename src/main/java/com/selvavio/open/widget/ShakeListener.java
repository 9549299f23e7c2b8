package com.selvavio.open.widget;

import com.selvavio.shake.ShakeCallback;
import com.selvavio.shake.TriggerHolder;

/**
 * A detected shake runs the hint view's callback, if this ad may trigger now (TriggerManager).
 */
public final class ShakeListener implements ShakeCallback {
    public final StarsShakeHintView view;

    public ShakeListener(StarsShakeHintView view) {
        this.view = view;
    }

    @Override
    public final void onTriggered() {
        if (view.callback != null && TriggerHolder.instance.tryTrigger(view.getContext(), view.adId, view.showCount)) {
            view.callback.run();
        }
    }
}
