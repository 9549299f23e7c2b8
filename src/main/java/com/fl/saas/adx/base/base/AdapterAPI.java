package com.fl.saas.adx.base.base;

/**
 * The type of an SDK ad adapter (what an AdapterHolder holds the class of).
 */
public interface AdapterAPI {
}
