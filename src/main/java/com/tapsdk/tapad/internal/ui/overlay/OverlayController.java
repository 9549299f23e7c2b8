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

    /** Whether the overlay's animation has started and whether it has run to its end. */
    public static final class AnimationState {
        public boolean started;
        public boolean completed;
    }

    public final AnimationState lottieView = new AnimationState();
}
