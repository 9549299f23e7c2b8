/*
 * Handles the SDK init response for SdkInitializer. Code 0 stores the config and then applies it.
 * Any other code reports failure with the server's code and message. A JSON or apply exception
 * reports 10001, and a network failure reports 10002, each with a localized message from string
 * resources.
 */
package com.selvavio.ad;

import android.content.Context;

import com.selvavio.core.api.InitCallback;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.http.impl.JsonObjectResponseHandler;
import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.PrefsWriter;

import org.json.JSONObject;

public final class InitResponseHandler extends JsonObjectResponseHandler {
    public final Context context;
    public final InitCallback callback;
    public final SdkInitializer initializer;

    public InitResponseHandler(final SdkInitializer initializer, final Context context, final InitCallback callback) {
        super();
        this.initializer = initializer;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(JSONObject config) {
        try {
            if (0 == config.getInt("code")) {
                // The config is saved before it is applied, so it stays persisted even if
                // applyConfig throws and the catch reports 10001.
                PrefsWriter.saveInitConfig(context, config.toString());
                initializer.applyConfig(context, config, callback);
            } else {
                initializer.reportInitFailure(new StarsAdError(config.getInt("code"), config.getString("message")), callback);
            }
        } catch (Exception error) {
            StarsLog.e(error);
            initializer.reportInitFailure(new StarsAdError("10001", context.getString(ResourcesUtils.getStringId(context, "stars_init_exception"))), callback);
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        StarsLog.e(error);
        initializer.reportInitFailure(new StarsAdError("10002", context.getString(ResourcesUtils.getStringId(context, "stars_init_network_error"))), callback);
    }
}
