package com.welbetia.sdk.model;

/**
 * The video tracking events whose urls the ad data carries, by number.
 */
public enum ReportEvent {
    VIDEO_START(1),
    VIDEO_COMPLETE(2),
    VIDEO_PLAY_3_SECONDS(3),
    VIDEO_PLAY_5_SECONDS(4),
    VIDEO_ONE_QUARTER(5),
    VIDEO_HALF(6),
    VIDEO_THREE_QUARTER(7);

    private final int number;

    ReportEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
