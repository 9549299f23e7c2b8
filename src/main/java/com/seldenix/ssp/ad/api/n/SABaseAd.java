package com.seldenix.ssp.ad.api.n;

/**
 * A loaded ad: its price (eCPM, as text).
 */
public interface SABaseAd {
    String getEcpm();
}
