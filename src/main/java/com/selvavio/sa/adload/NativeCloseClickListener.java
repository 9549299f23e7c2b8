/*
 * Handles clicks on a native ad's close control by emptying the container held by the loader's
 * listener.
 */
package com.selvavio.sa.adload;

import android.view.View;

import com.selvavio.sa.nativead.NativeAdHolder;

public final class NativeCloseClickListener implements View.OnClickListener {
    public final NativeAdLoader loader;

    public NativeCloseClickListener(final NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View p0) {
        // loader.listener must be a NativeAdHolder. The clear is skipped when that holder's
        // container is null.
        NativeAdHolder holder = (NativeAdHolder) loader.listener;
        if (holder.container != null) {
            holder.container.removeAllViews();
        }
    }
}
