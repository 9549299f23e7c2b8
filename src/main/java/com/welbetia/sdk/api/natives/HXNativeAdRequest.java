package com.welbetia.sdk.api.natives;

import com.welbetia.sdk.api.BaseAdRequest;

public class HXNativeAdRequest extends BaseAdRequest {
    public static class Builder extends BaseBuilder<Builder, HXNativeAdRequest> {
        public Builder() {
            super(new HXNativeAdRequest());
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public HXNativeAdRequest build() {
            return adSlot;
        }
    }
}
