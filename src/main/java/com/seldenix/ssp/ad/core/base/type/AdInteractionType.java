package com.seldenix.ssp.ad.core.base.type;

/** How the user acts on an ad. */
public enum AdInteractionType {
    CLICK,
    SWIPE
}
