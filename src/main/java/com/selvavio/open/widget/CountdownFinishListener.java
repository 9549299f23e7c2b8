/*
 * Callback run when a countdown completes; CountdownImageTimer invokes it from onFinish.
 */
package com.selvavio.open.widget;

public interface CountdownFinishListener {
    void onFinish();
}
