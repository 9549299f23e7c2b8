package com.fl.saas.adx.base.inner.banner;

// Stand-in for the FunLink SDK's native banner adapter (it would draw FunLink's banner ad): only the member its subclass overrides.

import com.fl.saas.NativeHandler;

public abstract class InnerNativeBannerAdapter {
    /** The handler this adapter hands its native ad to. */
    public abstract NativeHandler loadNativeHandler();
}
