// Stand-in for the YouT config and log servers' client: every request goes to serverHost (this machine), not to the network.
package com.seldenix.ssp.ad.network;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class AdnConfigClient {
    private static final AdnConfigClient INSTANCE = new AdnConfigClient();

    /** Where the requests go: this machine (nothing listens on port 9 unless a test serves it). */
    public static volatile String serverHost = "http://127.0.0.1:9";

    public final OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                HttpUrl host = HttpUrl.get(serverHost);
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(host.scheme()).host(host.host()).port(host.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            })
            .build();

    public static AdnConfigClient getInstance() {
        return INSTANCE;
    }
}
