/*
 * Runs the adapter's onShow when ensure is called.
 */
package com.selvavio.sa.ad;

import com.selvavio.sa.base.BaseEnsureListener;

public final class LoaderReadyTask implements BaseEnsureListener {

    public final BaseSupplierAdapter loader;

    public LoaderReadyTask(BaseSupplierAdapter loader) {
        this.loader = loader;
    }

    @Override
    public final void ensure() {
        loader.onShow();
    }

}
