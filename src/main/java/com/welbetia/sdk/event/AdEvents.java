package com.welbetia.sdk.event;

/**
 * The events an ad's parts post to each other through EventBus.
 */
public final class AdEvents {
    private AdEvents() {
    }

    /** The ad's video played to its end. */
    public static final class VideoCompleteEvent {
    }

    /** The ad opens its landing page in the app. */
    public static final class LandingPageEvent {
    }

    /** The reward countdown ticked; elapsedMillis since it started. */
    public static final class CountdownEvent {
        public final long elapsedMillis;

        public CountdownEvent(long elapsedMillis) {
            this.elapsedMillis = elapsedMillis;
        }
    }
}
