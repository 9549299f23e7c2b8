/*
 * Receives the response to the first config request and routes it back into the SaAdInitImpl that
 * sent it. Code 0 saves the raw JSON through ConfigStore and then applies it. Any other code, a
 * parse error or a network failure ends in notifyInitFail with the same callback.
 */
package com.selvavio.sa.facade;

import android.content.Context;

import com.selvavio.core.api.InitCallback;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.http.impl.JsonObjectResponseHandler;
import com.selvavio.core.logging.Timber;
import com.selvavio.sa.util.ConfigStore;

import org.json.JSONObject;

public final class ConfigInitResponseHandler extends JsonObjectResponseHandler {

    public final SaAdInitImpl initImpl;
    public final Context context;
    public final InitCallback callback;

    public ConfigInitResponseHandler(SaAdInitImpl initImpl, Context context, InitCallback callback) {
        super();
        this.initImpl = initImpl;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable throwable) {
        Timber.e(throwable);
        // A transport failure is reported with code 9900 and a fixed message; the throwable itself
        // only goes to the log.
        initImpl.notifyInitFail(new StarsAdError("9900",
                "\u521d\u59cb\u5316\u5931\u8d25,\u8bf7\u68c0\u67e5\u53c2\u6570\u548c\u8bbe\u5907\u7f51\u7edc\u60c5\u51b5\u5e76\u6821\u51c6\u65f6\u95f4"),
                callback);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            int code = jsonObject.getInt("code");
            if (code == 0) {
                // Saving comes before applyConfig, so the response is stored even when applying it
                // then fails.
                ConfigStore.saveInitConfig(context, jsonObject.toString());
                initImpl.applyConfig(jsonObject, callback);
            } else {
                // A non-zero code is passed on as the error code along with the server's message;
                // if message is absent, getString throws and the catch below reports 9900 instead.
                initImpl.notifyInitFail(new StarsAdError(String.valueOf(jsonObject.getInt("code")), jsonObject.getString("message")), callback);
            }
        } catch (Exception e) {
            Timber.e(e);
            initImpl.notifyInitFail(new StarsAdError("9900",
                    "\u521d\u59cb\u5316\u5931\u8d25,\u8bf7\u8054\u7cfb\u6280\u672f\u5904\u7406"), callback);
        }
    }
}
