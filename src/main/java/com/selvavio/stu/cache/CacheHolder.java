/*
 * Holds one shared CacheDataHelper, created at class load; call init before use.
 */
package com.selvavio.stu.cache;

public abstract class CacheHolder {

    public final static CacheDataHelper instance = new CacheDataHelper();
}
