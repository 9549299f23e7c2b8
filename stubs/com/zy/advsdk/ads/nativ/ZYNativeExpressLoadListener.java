// Stand-in for the Moxiu native express load listener.
package com.zy.advsdk.ads.nativ;

import com.zy.advsdk.ads.ZYError;

import java.util.List;

public interface ZYNativeExpressLoadListener {
    void onADLoaded(List<ZYNativeExpressData> list);

    void onFailed(ZYError error);
}
