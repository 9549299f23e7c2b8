package com.welbetia.sdk.model;

/**
 * Which side a splash's close button sits on, as the ad data's code says.
 */
public enum CloseLocation {
    Left(1);

    private final int value;

    CloseLocation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
