/*
 * Builds OkHttp clients for the SDK in two setups. The default setup uses short 3-second timeouts
 * and the larger pool. The retry setup caps dispatcher concurrency at 2 and allows 5-second reads
 * and writes. Both clients share the same two interceptors in the same order: the host rewrite
 * runs first, so every retry is sent to the rewritten address. Each holder class builds its client
 * once, on first use, and the get methods without holder build a new client on every call.
 */
package com.bririvan.sdk.http;

import com.bririvan.sdk.device.Logger;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * OkHttpClient 两个全局初始化类
 */
public class HttpClients {

    /**
     * Static pools are shared by every client built here, so rebuilt clients reuse idle
     * connections: up to 5 (large) or 2 (small) idle connections, each kept for 3 minutes.
     */
    public static final ConnectionPool LARGE_POOL = new ConnectionPool(5, 3, TimeUnit.MINUTES);
    public static final ConnectionPool SMALL_POOL = new ConnectionPool(2, 3, TimeUnit.MINUTES);

    /**
     * Builds a new client on every call, unlike getPrimaryClient, which returns one cached
     * instance.
     */
    public static OkHttpClient getDefaultClient() {
        OkHttpClient client = buildDefaultClient();
        return client;
    }


    public static OkHttpClient getRetryClient() {
        OkHttpClient retryClient = buildRetryClient();
        return retryClient;
    }

    /**
     * 本机服务地址：manifest 的 meta-data "dm_sdk_host" 设定后，所有请求改发到该地址
     */
    public static final Interceptor LOCAL_HOST = chain -> {
        Request request = chain.request();
        HttpUrl host = null;
        try {
            // This reads HttpClient.appContext, a different class; until it is set, no rewrite
            // happens.
            Context context = HttpClient.appContext;
            if (context != null) {
                Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData;
                // A missing key turns into the text "null", which HttpUrl.parse cannot read as a
                // URL, so host stays null and the request passes through unchanged.
                host = metaData == null ? null : HttpUrl.parse(String.valueOf(metaData.getString("dm_sdk_host")));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("DM_SDK_HTTP", "读取dm_sdk_host失败: " + e);
        }
        if (host == null) {
            return chain.proceed(request);
        }
        // Only scheme, host and port are replaced; the path, query and headers of the original
        // request are kept.
        return chain.proceed(request.newBuilder().url(request.url().newBuilder()
                .scheme(host.scheme()).host(host.host()).port(host.port()).build()).build());
    };

    public static OkHttpClient getPrimaryClient() {
        return SimpleClientHolder.get();
    }

    public static OkHttpClient buildDefaultClient() {
        return new OkHttpClient.Builder()
                .connectionPool(LARGE_POOL)
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .addInterceptor(LOCAL_HOST)
                .addInterceptor(new RetryInterceptor())
                .build();
    }

    public static OkHttpClient getRetryHolderClient() {
        // The name of this getter and the name of its holder do not match: it returns the
        // retry-setup client from DefaultClientHolder.
        return DefaultClientHolder.get();
    }


    public static OkHttpClient buildRetryClient() {
        Dispatcher dispatcher = new Dispatcher();
        //配置总请求并发量
        dispatcher.setMaxRequests(2);
        //配置每个主机请求并发量
        dispatcher.setMaxRequestsPerHost(2);
        return  new OkHttpClient.Builder()
            .connectionPool(SMALL_POOL)
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .dispatcher(dispatcher)
            .addInterceptor(LOCAL_HOST)
            .addInterceptor(new RetryInterceptor())
            .build();
    }

    /**
     * Holder模式实现单例
     */
    public static class SimpleClientHolder {
        /**
         * The JVM runs class initialization once, so the client is built only when get() is first
         * called and is then shared.
         */
        public static final OkHttpClient client = getDefaultClient();

        public static OkHttpClient get() {
            return client;
        }
    }

    public static class DefaultClientHolder {
        public static final OkHttpClient client = getRetryClient();

        public static OkHttpClient get() {
            return client;
        }
    }

    public static class RetryInterceptor implements Interceptor {
        /**
         * The loop runs maxRetries + 1 times, so with 2 there are up to 3 attempts in total.
         */
        public int maxRetries = 2;

        @Override
        public Response intercept(Chain chain) throws IOException {

            Chain realChain = chain;

            Request request = realChain.request();
            Response response = null;
            for (int i = 0; i <= maxRetries; i++) {
                try {
                    // An earlier unsuccessful response is closed before the next attempt; that
                    // frees its connection and makes sure a response left at the end came from the
                    // last attempt.
                    if (response != null) {
                        // 关闭上一次的响应
                        closeResponse(response);
                        response = null;
                    }

                    response = realChain.proceed(request);
                    if (response.isSuccessful()) {
                        // Only a 2xx response leaves the loop early. Other codes are logged and
                        // retried.
                        return response;
                    } else {
                        Logger.log("DM_SDK_HTTP", "请求失败, url = " + request.url() + ", code =" + response.code() + ", 重试 "+ i + "/" + maxRetries);
                    }
                } catch (Throwable e) {
                    // Exceptions are swallowed so the loop continues; for example, a timeout on
                    // the last attempt leaves response null.
                    Logger.log("DM_SDK_HTTP", "请求异常, url = " + request.url() + ", 重试 " + i + "/" + maxRetries + ", 异常: " + e.getMessage());
                }
            }

            // 重试maxRetries次后仍然失败
            if (response == null) {
                // Example: a 500 response, then two timeouts; the 500 response was closed at the
                // start of the second attempt, so the method throws instead of returning it.
                throw new IOException("重试"+ maxRetries + "次后仍然失败");
            }
            // 返回最后一次的响应
            return response;
        }

        public final void closeResponse(Response response) {
            try {
                // A failure while closing is only logged, so it never stops the retry loop.
                if (response != null && response.body() != null) {
                    response.close();
                }
            } catch (Throwable e) {
                Logger.log("DM_SDK_HTTP", "OkHttpUtils重试关闭response异常: " + e);
            }
        }
    }
}
