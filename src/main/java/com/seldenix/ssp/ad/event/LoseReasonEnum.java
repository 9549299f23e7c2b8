package com.seldenix.ssp.ad.event;

/** Why an auction was lost. */
public enum LoseReasonEnum {
    PRICE_LOW
}
