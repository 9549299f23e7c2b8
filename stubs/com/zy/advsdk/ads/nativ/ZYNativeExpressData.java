// Stand-in for one Moxiu native express ad (the stand-in loader never produces one).
package com.zy.advsdk.ads.nativ;

import android.view.View;

public interface ZYNativeExpressData {
    View getExpressView();

    int getECPM();

    void setNativeExpressEventListener(ZYNativeExpressEventListener listener);
}
