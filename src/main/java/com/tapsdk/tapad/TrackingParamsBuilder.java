/*
 * Event builder for ad tracking whose setters return the builder itself. Before the parent builds
 * the map, toMap passes four keys (request_id, space_id, ad_type, timestamp) to addUserParams.
 */
package com.tapsdk.tapad;

import java.util.HashMap;
import java.util.Map;

public final class TrackingParamsBuilder extends EventBuilder {

    /**
    Sets the ad space ID.
    */
    public final TrackingParamsBuilder setSpaceId(long spaceId) {
        params.put("space_id", spaceId);
        return this;
    }

    /**
    Sets custom parameters.
    */
    @Override
    public final EventBuilder setCustomParams(Map customParams) {
        // The whole map is stored as a single custom_params value; its entries are not merged in.
        params.put("custom_params", customParams);
        return this;
    }

    /**
    Sets ad request ID.
    @param adId ad request ID.
    */
    public final TrackingParamsBuilder setAdType(String adId) {
        // Stores the argument as the request ID through super.setRequestId; nothing here sets an
        // ad type.
        super.setRequestId(adId);
        return this;
    }

    @Override
    public final EventBuilder setRequestId(String requestId) {
        super.setRequestId(requestId);
        return this;
    }

    @Override
    public final EventBuilder setAdInfo(AdType adInfo) {
        super.setAdInfo(adInfo);
        return this;
    }

    public final TrackingParamsBuilder withAdInfo(AdType adInfo) {
        // Same effect as setAdInfo, but typed to return TrackingParamsBuilder for chaining.
        super.setAdInfo(adInfo);
        return this;
    }

    @Override
    public final EventBuilder setRequestSessionKey(String sessionKey) {
        super.setRequestSessionKey(sessionKey);
        return this;
    }

    @Override
    public final HashMap<String, Object> toMap() {
        String[] userParamsKeys = {"request_id", "space_id", "ad_type", "timestamp"};
        // Runs on every toMap call, before the parent builds the map.
        addUserParams(userParamsKeys);
        return super.toMap();
    }
}
