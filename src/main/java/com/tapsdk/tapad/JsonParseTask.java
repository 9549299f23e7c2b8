/*
 * Parses JSON from a reader when run as a Callable and returns a ParseResult holding either the
 * payload or the caught exception, so exceptions come back as a value; a non-null cache key would
 * also store the payload in ParsedCache.
 */
package com.tapsdk.tapad;

import android.util.JsonReader;

import java.util.concurrent.Callable;

public final class JsonParseTask implements Callable {
    public final JsonReader reader;
    public final String cacheKey;

    public JsonParseTask(JsonReader reader) {
        this.reader = reader;
        this.cacheKey = null;
    }

    @Override
    public final Object call() {
        JsonReader localReader = this.reader;
        String localKey = this.cacheKey;
        ParseResult result;

        try {
            ParsedPayload payload = JsonPayloadParser.parse(localReader);
            String key = localKey;
            ParsedCache instance = ParsedCache.instance;
            if (key != null) {
                instance.entries.put(key, payload);
            }

            result = new ParseResult(payload);
        } catch (Exception error) {
            result = new ParseResult(error);
        }

        return result;
    }
}
