// Stand-in for the offer server's tracking service: each tracking event is logged, nothing is sent.
package com.belrenor.core;

import android.util.Log;

import com.belrenor.model.PlayData;
import com.belrenor.offer.Offer;

public class TrackingManager {
    public static final String TAG = "OfferTracking";

    public static void send(int type, Offer offer, PlayData data) {
        Log.i(TAG, "track " + type + " offer " + (offer != null ? offer.getOfferId() : null)
                + (data != null && data.playReport != null ? " mark " + data.playReport.timeMark : ""));
    }
}
