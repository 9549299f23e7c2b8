package com.jalnotra.interfaces;

import com.jalnotra.ad.adapter.AdBaseAdapter;

import java.util.HashMap;
import java.util.List;

/** A native ad request as its adapter sees it: the asked size and count, and where the loaded ads go. */
public interface AdInterfaceData extends AdLoadListener {
    int getNativeWidth();

    int getNativeHeight();

    int getAdCount();

    /** The adapter's ads, one map each (nativeView, adItem, adType, title, …). */
    void onNativeAdsLoaded(AdBaseAdapter adapter, List<HashMap<String, Object>> ads);
}
