package com.fl.saas.adx.base.inner.interstitial;

// Stand-in for the FunLink SDK's native interstitial adapter (it would draw FunLink's interstitial ad): only the member its subclass overrides.

import com.fl.saas.NativeHandler;

public abstract class InnerNativeInterstitialAdapter {
    /** The handler this adapter hands its native ad to. */
    public abstract NativeHandler loadNativeHandler();
}
