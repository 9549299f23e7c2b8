package com.jalnotra.interfaces;

import com.jalnotra.ad.Ad;

/** The events of a banner, interstitial or splash ad. */
public interface AdSpreadListener {
    void onAdReady(Ad ad);
    void onAdRecieved(Ad ad);
    void onAdRecieveFailed(Ad ad, String error);
    void onAdClicked(Ad ad);
    void onAdDisplayed(Ad ad);
    void onAdClosedAd(Ad ad);
    void onRenderSuccess();
    void onAdSpreadPrepareClosed();
}
