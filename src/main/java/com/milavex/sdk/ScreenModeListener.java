/*
 * Callback pair that reports the screen switching to fullscreen and back to normal.
 */
package com.milavex.sdk;

public interface ScreenModeListener {

    void onScreenFullscreen();

    void onScreenNormal();
}
