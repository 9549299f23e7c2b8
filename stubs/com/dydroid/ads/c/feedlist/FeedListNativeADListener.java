// Plain stand-in for the Dydroid ad SDK's callbacks of self-rendered feed ads.
package com.dydroid.ads.c.feedlist;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.NativeADData;

import java.util.List;

public interface FeedListNativeADListener {
    void onAdLoaded(List<NativeADData> list);

    void onADError(ADError error);
}
