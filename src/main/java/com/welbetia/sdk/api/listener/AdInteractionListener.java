package com.welbetia.sdk.api.listener;

import com.welbetia.sdk.api.AdError;

/**
 * Shared callback contract for ad impressions, clicks and closures.
 */
public interface AdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    /**
     * Called when showing fails, with the cause given as an AdError.
     */
    void onAdShowError(AdError error);
}
