/*
 * Holds one shared FileCache, built on first use of this class, which needs the SDK context by
 * then.
 */
package com.selvavio.support;

public abstract class CacheHolder {

    public static final FileCache fileCache = new FileCache();
}
