package com.seldenix.ssp.ad.network;

import com.seldenix.ssp.ad.callback.RequestCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Hands the config server's reply (its body text) or the failure to the request's callback. */
public final class ConfigResponseCallback implements Callback {
    private final AdnConfigClient client;
    private final RequestCallback<String> callback;

    public ConfigResponseCallback(AdnConfigClient client, RequestCallback<String> callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onFailure(-1, String.valueOf(e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.isSuccessful() && response.body() != null) {
                callback.onSuccess(response.body().string());
            } else {
                callback.onFailure(response.code(), response.message());
            }
        } finally {
            response.close();
        }
    }
}
