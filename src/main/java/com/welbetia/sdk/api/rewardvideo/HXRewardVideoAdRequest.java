package com.welbetia.sdk.api.rewardvideo;

import com.welbetia.sdk.api.BaseAdRequest;

public class HXRewardVideoAdRequest extends BaseAdRequest {
    public static class Builder extends BaseBuilder<Builder, HXRewardVideoAdRequest> {
        public Builder() {
            super(new HXRewardVideoAdRequest());
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public HXRewardVideoAdRequest build() {
            return adSlot;
        }
    }
}
