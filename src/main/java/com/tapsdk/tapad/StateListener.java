/*
 * Callback for a state change, either as a bare notice or with the new state value.
 */
package com.tapsdk.tapad;

public interface StateListener {

    void onStateChanged();

    void onStateChangedTo(int state);
}
