package com.tapsdk.tapad.model.entities;

/** The reward video's popup settings: the seconds its skip button cuts the reward countdown to. */
public final class RewardPopupObject {
    public int accelerateTime;
}
