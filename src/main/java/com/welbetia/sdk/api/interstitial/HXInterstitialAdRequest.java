/*
 * Builder for interstitial requests: the constructor passes a new request to the base builder,
 * build returns the base builder's adSlot, and self returns this.
 */
package com.welbetia.sdk.api.interstitial;

import com.welbetia.sdk.api.BaseAdRequest;

public class HXInterstitialAdRequest extends BaseAdRequest {
    public static class Builder extends BaseBuilder<Builder, HXInterstitialAdRequest> {
        public Builder() {
            super(new HXInterstitialAdRequest());
        }
        @Override
        public Builder self() {
            return this;
        }
        @Override
        public HXInterstitialAdRequest build() {
            return adSlot;
        }
    }
}
