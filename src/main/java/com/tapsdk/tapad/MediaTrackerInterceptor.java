package com.tapsdk.tapad;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Names the media (id and key version) on each request to the ad server. */
public final class MediaTrackerInterceptor implements Interceptor {
    public final MediaKeyConfig config;

    public MediaTrackerInterceptor(MediaKeyConfig config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("X-Media-Id", String.valueOf(config.mediaId))
                .header("X-Media-Key-Version", config.version)
                .build());
    }
}
