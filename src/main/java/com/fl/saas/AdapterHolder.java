/*
 * Generic holder that only passes its adapter class token to AdapterBase's constructor.
 */
package com.fl.saas;

import com.fl.saas.adx.base.base.AdapterAPI;

public class AdapterHolder<T extends AdapterAPI> extends AdapterBase<T> {
    public AdapterHolder(Class<T> clz) {
        super(clz);
    }
}
