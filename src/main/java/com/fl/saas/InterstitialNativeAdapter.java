/*
 * Interstitial adapter whose only change supplies a new DefaultNativeHandler on each
 * loadNativeHandler call.
 */
package com.fl.saas;

import com.fl.saas.adx.base.inner.interstitial.InnerNativeInterstitialAdapter;

public class InterstitialNativeAdapter extends InnerNativeInterstitialAdapter {
    @Override
    public NativeHandler loadNativeHandler() {
        return new DefaultNativeHandler();
    }

}
