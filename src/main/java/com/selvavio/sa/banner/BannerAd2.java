/*
 * Banner loader that registers a fixed set of supplier adapters with itself as their event sink,
 * and destroys lower-priority competitors once one supplier's ad is exposed. Construction sets the
 * inherited config to the banner type and keeps the host container. Exposure first forwards to the
 * session-aware overload, passing the inherited session id and show start time, and then sweeps
 * the inherited loaders map. When a supplier is selected, the banner view is swapped for a cached
 * view if one is stored under the chosen slot id.
 */
package com.selvavio.sa.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.selvavio.core.logging.Timber;
import com.selvavio.core.util.ScreenUtil;
import com.selvavio.sa.ad.AdLoader;
import com.selvavio.sa.ad.BaseSupplierAdapter;
import com.selvavio.sa.api.SAAdBanner;
import com.selvavio.sa.model.AdInfo2;
import com.selvavio.sa.model.AdType;

import java.util.HashMap;
import java.util.Iterator;

public final class BannerAd2 extends AdLoader implements BannerEvent {
    public ViewGroup container;
    public SAAdBanner.SABannerListener bannerListener;

    public int loadState = 0;
    public View bannerView;
    public final HashMap viewCache = new HashMap();
    public String slotId;
    public BannerAd2(Activity activity, ViewGroup container, String slotId) {
        super(activity, slotId);
        // Errors from this setup are logged, not propagated, so the caller never sees them.
        try {
            this.config = AdType.BANNER;
            this.container = container;
            ScreenUtil.px2dip(ScreenUtil.getScreenWidth());
        } catch (Throwable e) {
            Timber.e(e);
        }

    }
    @Override
    public final void initSuppliers() {
        // All seven registrations share one try block, so a throw from any of them skips the
        // registrations after it and is only logged.
        try {
            initSupplier("a0", this);
            initSupplier("a3", this);
            initSupplier("a5", this);
            initSupplier("a6", this);
            initSupplier("a7", this);
            initSupplier("a8", this);
            initSupplier("a9", this);
        } catch (Throwable e) {
            Timber.e(e);
        }
    }
    @Override
    public final void aDidExposure(AdInfo2 adInfo) {
        // Forwarding comes before the sweep, so the exposure is reported even if destroying others
        // later throws.
        aDidExposure(adInfo, sessionId, showStartTime);
        if (currentSupplier != null) {
            try {
                // Destroy the other suppliers whose priority is below the shown one
                if (loaders != null && !loaders.isEmpty() && currentSupplier != null) {
                    Iterator<String> it = loaders.keySet().iterator();
                    while (it.hasNext()) {
                        String key = it.next();
                        // Skips the entry whose key matches the shown supplier's sdkTag;
                        // TextUtils.equals accepts null on either side.
                        if (!TextUtils.equals(currentSupplier.sdkTag, key)) {
                            BaseSupplierAdapter value = (BaseSupplierAdapter) loaders.get(key);
                            if (value != null) {
                                AdInfo2 adInfo2 = value.adInfo;
                                // The comparison is strictly lower: with a shown priority of 5, a
                                // loader at 3 is destroyed while loaders at 5 or 7 stay, and
                                // loaders without adInfo are left alone.
                                if (adInfo2 != null && adInfo2.priority < currentSupplier.priority) {
                                    value.destroy();
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // A throw ends the sweep early, leaving the loaders not yet visited untouched.
                Timber.e(e, "destroyOtherSupplier");
            }
        }
    }

    @Override
    public final void onSupplierSelected(String slotId) {
        this.slotId = slotId;
        // An empty slot id, or one absent from the cache, leaves bannerView as it was, though
        // slotId is still overwritten.
        if(!TextUtils.isEmpty(slotId) && viewCache.containsKey(slotId)){
            bannerView = (View) viewCache.get(slotId);
        }
    }
}
