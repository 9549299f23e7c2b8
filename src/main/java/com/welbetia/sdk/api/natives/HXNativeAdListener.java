package com.welbetia.sdk.api.natives;

import com.welbetia.sdk.api.AdError;

import java.util.List;

/**
 * Receives the outcome of a native load: the filled responses, or an AdError.
 */
public interface HXNativeAdListener {
    void onAdLoadSuccess(List<HXNativeAdResponse> list);

    void onAdLoadError(AdError error);
}
