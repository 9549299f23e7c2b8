// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api.listener;

import java.util.List;

import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.ad.SYNativeAd;

public interface SYNativeAdLoaderListener {
    void onNativeLoadSuccess(List<SYNativeAd> ads);

    void onNativeLoadFail(AdError error);
}
