package com.seldenix.ssp.ad.event;

/** Which kind of ad network an auction was won or lost against. */
public enum AdnTypeEnum {
    OTHER,
    OTHER_ADN,
    YT_NON_BIDDING
}
