package com.selvavio.feedback;

import com.google.gson.Gson;

/**
 * Reads an ad server answer (count, then the ads with their tracking addresses, creatives, app and
 * settings) from its JSON; the keys are the model's field names.
 */
public final class AdResponseParser {
    public static BidResponse parse(String json) {
        return new Gson().fromJson(json, BidResponse.class);
    }
}
