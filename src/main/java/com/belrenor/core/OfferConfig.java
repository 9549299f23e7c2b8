package com.belrenor.core;

import com.belrenor.adinfo.AdInfo;
import com.belrenor.offer.Offer;

public class OfferConfig {
    /** An offer with a video takes the audio focus when its sound plays. */
    public static boolean needAudioFocus(Offer offer, AdInfo adInfo) {
        return offer != null && offer.getVideoUrl() != null;
    }
}
