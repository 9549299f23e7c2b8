package com.bririvan.sdk.http;

import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.i0.i;
import com.bririvan.sdk.i0.m;
import com.bririvan.sdk.i0.s;
import com.bririvan.sdk.i0.u;
import com.bririvan.sdk.i0.x;
import com.bririvan.sdk.i0.z;
import com.bririvan.sdk.m0.g;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * OkHttpClient 两个全局初始化类
 */
public class HttpClients {

    /**
     * Both pools are shared by every client built below, so clients of the same size class share
     * one pool.
     */
    public static final i LARGE_POOL = new i(5, 3, TimeUnit.MINUTES);
    public static final i SMALL_POOL = new i(2, 3, TimeUnit.MINUTES);

    /**
     * Builds a new client on every call. getPrimaryClient() returns the single shared instance
     * instead.
     */
    public static u getDefaultClient() {
        u client = buildDefaultClient();
        return client;
    }


    /**
     * Builds a new client on every call. getRetryHolderClient() returns the single shared instance
     * instead.
     */
    public static u getRetryClient() {
        u retryClient = buildRetryClient();
        return retryClient;
    }

    public static u getPrimaryClient() {
        return SimpleClientHolder.get();
    }

    public static u buildDefaultClient() {
        return new u.b()
                .a(LARGE_POOL)
                .a(3 , TimeUnit.SECONDS)
                .b(3, TimeUnit.SECONDS)
                .c(3, TimeUnit.SECONDS)
                .a(new RetryInterceptor())
                .a();
    }

    public static u getRetryHolderClient() {
        return DefaultClientHolder.get();
    }


    public static u buildRetryClient() {
        m dispatcher = new m();
        //配置总请求并发量
        dispatcher.a(2);
        //配置每个主机请求并发量
        dispatcher.b(2);
        return  new u.b()
            .a(SMALL_POOL)
            .a(3, TimeUnit.SECONDS)
            .b(5, TimeUnit.SECONDS)
            .c(5, TimeUnit.SECONDS)
            .a(dispatcher)
            .a(new RetryInterceptor())
            .a();
    }

    /**
     * Holder模式实现单例
     */
    public static class SimpleClientHolder {
        /**
         * Built once, on the first get(), by class initialization, so concurrent first calls still
         * see one instance.
         */
        public static final u client = getDefaultClient();

        public static u get() {
            return client;
        }
    }

    public static class DefaultClientHolder {
        /**
         * Holds the client from getRetryClient(). It is built once, on the first get().
         */
        public static final u client = getRetryClient();

        public static u get() {
            return client;
        }
    }

    public static class RetryInterceptor implements s {
        public int maxRetries = 2;

        @Override
        public z a(a chain) throws IOException {

            g realChain = (g) chain;

            x request = realChain.d();
            z response = null;
            // Runs up to maxRetries + 1 attempts, which is 3 with the default of 2. A successful
            // response returns at once.
            for (int i = 0; i <= maxRetries; i++) {
                try {
                    // The previous failed response is closed before the next attempt so it is not
                    // left open.
                    if (response != null) {
                        // 关闭上一次的响应
                        closeResponse(response);
                        response = null;
                    }

                    response = realChain.a(request);
                    if (response.f()) {
                        return response;
                    } else {
                        Logger.log("DM_SDK_HTTP", "请求失败, url = " + request.g() + ", code =" + response.c() + ", 重试 "+ i + "/" + maxRetries);
                    }
                } catch (Throwable e) {
                    // Exceptions are logged and swallowed so the loop moves on to the next
                    // attempt.
                    Logger.log("DM_SDK_HTTP", "请求异常, url = " + request.g() + ", 重试 " + i + "/" + maxRetries + ", 异常: " + e.getMessage());
                }
            }

            // 重试maxRetries次后仍然失败
            if (response == null) {
                // response is cleared before each attempt, so it is null only when the final
                // attempt threw. A final non-success response is returned instead of throwing.
                throw new IOException("重试"+ maxRetries + "次后仍然失败");
            }
            // 返回最后一次的响应
            return response;
        }

        public final void closeResponse(z response) {
            try {
                // Closes only when a() is non-null. Errors while closing are logged, never thrown.
                if (response != null && response.a() != null) {
                    response.close();
                }
            } catch (Throwable e) {
                Logger.log("DM_SDK_HTTP", "OkHttpUtils重试关闭response异常: " + e);
            }
        }
    }
}
