/*
 * Banner adapter whose only change supplies a new DefaultNativeHandler on each loadNativeHandler
 * call.
 */
package com.fl.saas;

import com.fl.saas.adx.base.inner.banner.InnerNativeBannerAdapter;

public class BannerNativeAdapter extends InnerNativeBannerAdapter {
    @Override
    public NativeHandler loadNativeHandler() {
        return new DefaultNativeHandler();
    }

}
