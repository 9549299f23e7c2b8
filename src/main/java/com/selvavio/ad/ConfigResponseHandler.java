/*
 * Saves a fetched init config to preferences only when its code is 0 and its JSON text differs
 * from lastConfig, the previously stored text. Any JSON error is silently ignored.
 */
package com.selvavio.ad;

import android.content.Context;
import android.text.TextUtils;

import com.selvavio.core.http.impl.JsonObjectResponseHandler;
import com.selvavio.support.PrefsWriter;

import org.json.JSONObject;

public final class ConfigResponseHandler extends JsonObjectResponseHandler {
    public final Context context;
    public final String lastConfig;

    public ConfigResponseHandler(final Context context, final String lastConfig) {
        super();
        this.lastConfig = lastConfig;
        this.context = context;
    }

    @Override
    public final void onSuccess(JSONObject config) {
        try {
            // The comparison uses the serialized text, so the same config with a different key
            // order still counts as changed and is written.
            if (0 == config.getInt("code") && !TextUtils.equals(config.toString(), lastConfig)) {
                PrefsWriter.saveInitConfig(context, config.toString());
            }
        } catch (Exception ignored) {
        }
    }
}
