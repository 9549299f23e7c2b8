package com.seldenix.ssp.ad.network;

import com.seldenix.ssp.ad.callback.RequestCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Reports a log upload's outcome; a failed upload is sent again, up to MAX_ATTEMPTS in all. */
public final class LogReportCallback implements Callback {
    static final int MAX_ATTEMPTS = 3;

    private final AdnConfigClient client;
    private final int[] attemptCount;
    private final RequestCallback callback;
    private final Map<String, Object> params;

    public LogReportCallback(AdnConfigClient client, int[] attemptCount, RequestCallback callback, Map<String, Object> params) {
        this.client = client;
        this.attemptCount = attemptCount;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        retryOrFail(call, -1, String.valueOf(e.getMessage()));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Call call, Response response) {
        response.close();
        if (response.isSuccessful()) callback.onSuccess(null);
        else retryOrFail(call, response.code(), response.message());
    }

    @SuppressWarnings("unchecked")
    private void retryOrFail(Call call, int code, String message) {
        if (++attemptCount[0] < MAX_ATTEMPTS) {
            client.httpClient.newCall(call.request().newBuilder().post(NetCipher.toRequestBody(params)).build()).enqueue(this);
        } else {
            callback.onFailure(code, message);
        }
    }
}
