/*
 * Handles the background config re-fetch that runs after init has used a cached config. A response
 * with code 0 is written to ConfigStore only when its JSON text differs from the cached string,
 * and nothing in this handler applies the new config.
 */
package com.selvavio.sa.facade;

import android.content.Context;
import android.text.TextUtils;

import com.selvavio.core.http.impl.JsonObjectResponseHandler;
import com.selvavio.sa.util.ConfigStore;

import org.json.JSONObject;

public final class CachedConfigUpdateHandler extends JsonObjectResponseHandler {

    public final String cachedConfig;
    public final Context context;

    public CachedConfigUpdateHandler(Context context, String cachedConfig) {
        super();
        this.cachedConfig = cachedConfig;
        this.context = context;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            int code = jsonObject.getInt("code");
            // The comparison is on exact text, so a response that differs only in key order or
            // spacing still counts as changed and is saved.
            if (code == 0 && !TextUtils.equals(jsonObject.toString(), this.cachedConfig)) {
                ConfigStore.saveInitConfig(this.context, jsonObject.toString());
            }
        } catch (Exception e) {
        }
    }
}
