package com.tapsdk.tapad;

/** Told when the reward screen closes, so the ad can report its close. */
public interface CloseCallback {
    void onClose();
}
