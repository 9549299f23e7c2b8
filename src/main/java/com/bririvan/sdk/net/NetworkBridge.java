/*
 * Declares abstract HTTP-stack operations on headers, TLS setup, caching, addresses and codecs,
 * reached through one static instance so code in other packages can call them.
 */
package com.bririvan.sdk.net;

import com.bririvan.sdk.http.Address;
import com.bririvan.sdk.http.ConnectionSpec;
import com.bririvan.sdk.http.Headers;
import com.bririvan.sdk.http.Request;
import com.bririvan.sdk.http.Response2;
import com.bririvan.sdk.transport.CacheEntry;
import com.bririvan.sdk.transport.HttpCodec;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

/**
 * <p>跨包名桥接器<p/>
 */
public abstract class NetworkBridge {

    /**
     * Holds no implementation until one is assigned, since a static field defaults to null. Calls
     * through it before then throw NullPointerException.
     */
    public static NetworkBridge instance;

    public abstract void addHeaderLenient(Headers.Builder builder, String line);

    public abstract void addHeaderValue(Headers.Builder builder, String name, String value);

    public abstract void applyConnectionSpec(ConnectionSpec tls, SSLSocket sslSocket, boolean isFallback);

    @Nullable
    public abstract CacheEntry getCachedResponse(Response2 response);

    public abstract int getResponseCode(Response2.Builder builder);

    public abstract boolean isEquivalentAddress(Address a, Address b);

    public abstract HttpCodec newCodec(Request request);

    public abstract void setResponseCache(Response2.Builder builder, CacheEntry cache);
}
