package com.welbetia.sdk.api.splash;

import com.welbetia.sdk.api.BaseAdRequest;

public class HXSplashAdRequest extends BaseAdRequest {
    public static class Builder extends BaseBuilder<Builder, HXSplashAdRequest> {
        public Builder() {
            super(new HXSplashAdRequest());
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public HXSplashAdRequest build() {
            return adSlot;
        }
    }
}
