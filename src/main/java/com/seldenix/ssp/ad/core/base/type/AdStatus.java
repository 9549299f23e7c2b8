package com.seldenix.ssp.ad.core.base.type;

/** Where an ad stands between load and close. */
public enum AdStatus {
    LOADED,
    WILL_SHOW,
    SHOWING,
    CLOSED
}
