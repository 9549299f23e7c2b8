/*
 * Accepts ad state events and discards them; SplashLoadListener attaches one to each non-null
 * splash ad it stores.
 */
package com.selvavio.sa.init;

import android.os.Bundle;

import com.selvavio.advlib.core.IMultiAdObject;

public final class NoopAdStateListener implements IMultiAdObject.ADStateListener {
    @Override
    public void onAdEvent(int i, Bundle bundle) {

    }
}
