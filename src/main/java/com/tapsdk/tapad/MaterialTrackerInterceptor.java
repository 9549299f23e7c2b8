package com.tapsdk.tapad;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Names the media on each material request (images, videos, packages). */
public final class MaterialTrackerInterceptor implements Interceptor {
    public final MediaKeyConfig config;

    public MaterialTrackerInterceptor(MediaKeyConfig config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("X-Material-Media-Id", String.valueOf(config.mediaId))
                .build());
    }
}
