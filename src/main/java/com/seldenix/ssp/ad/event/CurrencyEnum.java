package com.seldenix.ssp.ad.event;

/** The currency a bidding price is in. */
public enum CurrencyEnum {
    CNY
}
