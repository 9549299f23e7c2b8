package com.selvavio.core.db.impl;

import com.selvavio.stu.cache.CacheHolder;

/**
 * Hands out the one local store, opened on first use.
 */
public final class DataHelperFactory {
    public static IDataHelper getInstance() {
        CacheHolder.instance.init();
        return CacheHolder.instance;
    }
}
