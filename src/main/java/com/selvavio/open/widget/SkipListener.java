package com.selvavio.open.widget;

/**
 * Told when the skip view's countdown has run out.
 */
public interface SkipListener {
    void onFinish();
}
