// Stand-in for the YouT request encryption (the network's key is not known): bodies are sent as Base64 of their JSON.
package com.seldenix.ssp.ad.network;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class NetCipher {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private NetCipher() {
    }

    public static String encrypt(String json) {
        if (json == null) return null;
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static RequestBody toRequestBody(String encrypted) {
        return encrypted == null ? null : RequestBody.create(TEXT, encrypted);
    }

    public static RequestBody toRequestBody(Map<String, Object> params) {
        return toRequestBody(encrypt(new Gson().toJson(params)));
    }
}
