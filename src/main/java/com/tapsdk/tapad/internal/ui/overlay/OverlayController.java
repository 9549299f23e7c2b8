package com.tapsdk.tapad.internal.ui.overlay;

/**
 * An overlay over an ad's view, and what its owner hears while it is shown.
 */
public final class OverlayController {

    public interface Listener {
        void onPause();

        void onResume();

        void onDestroy();
    }
}
