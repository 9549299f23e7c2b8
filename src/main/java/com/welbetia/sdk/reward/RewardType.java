package com.welbetia.sdk.reward;

/**
 * What earns an ad's reward: watching the video, or browsing the landing page for a time.
 */
public enum RewardType {
    VIDEO_WATCH(1),
    BROWSE_DURATION(2);

    private final int value;

    RewardType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
