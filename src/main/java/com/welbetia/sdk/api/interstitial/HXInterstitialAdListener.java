/*
 * Reports an interstitial load result: the loaded ad, or an error.
 */
package com.welbetia.sdk.api.interstitial;

import com.welbetia.sdk.api.AdError;

public interface HXInterstitialAdListener {
    void onAdLoadSuccess(HXInterstitialAd ad);

    void onAdLoadError(AdError error);
}
