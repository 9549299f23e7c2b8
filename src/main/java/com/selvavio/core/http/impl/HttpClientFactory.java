/*
 * Hands out IHttpClient instances: the async accessor returns a new BaseAdWrapper and the sync
 * accessor a new AppCacheUtils on every call.
 */
package com.selvavio.core.http.impl;

import com.selvavio.stu.http.BaseAdWrapper;
import com.selvavio.stu.http.AppCacheUtils;

/**
 * @description 网络请求的工厂类
 */
public class HttpClientFactory {

    public static IHttpClient getAsyncClient() {
        return new BaseAdWrapper();
    }

    public static IHttpClient getSyncClient() {
        return new AppCacheUtils();
    }

}
