// Stand-in for the offer server's play statistics upload: each upload is logged, nothing is sent.
package com.belrenor.stats;

import android.util.Log;

import com.belrenor.adinfo.AdInfo;
import com.belrenor.offer.Offer;

public class PlayEventUploader {
    public static void upload(AdInfo adInfo, Offer offer, int displayType, long position, long requestTime,
                              long videoLength, long firstRequestId) {
        Log.i("OfferPlayUpload", "offer " + (offer != null ? offer.getOfferId() : null) + " display " + displayType
                + " at " + position + " of " + videoLength);
    }
}
