package com.fl.saas;

import android.app.Activity;
import android.content.Context;

import com.fl.saas.adx.api.AdParams;
import com.fl.saas.adx.api.mixNative.NativeLoadListener;

/**
 * Base interface for ads.
 */
public interface AdLoader {

    /**
     * Set request parameters for ads
     */
    AdLoader setParams(AdParams adParams);

    /**
     * Set the callback function for ad loading
     */
    AdLoader setLoadListener(NativeLoadListener listener);

    /**
     * Returns an AdLoader, like the other setters, so calls can be chained.
     */
    AdLoader putExtra(String key, String value);

    /**
     * show ad
     *
     * @param context Context to show ad view.
     */
    void show(Activity context);

    /**
     * Clear ad cache
     */
    void clearCache();

    /**
     * Destroy ad
     */
    void destroy();

    AdSource getAdSource();

    void setCache();

    /**
     * Returns an AdLoader, so it can be chained with setParams and setLoadListener.
     */
    AdLoader setContext(Context context);
}
