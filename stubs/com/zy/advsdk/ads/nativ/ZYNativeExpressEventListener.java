// Stand-in for the Moxiu native express ad's event listener.
package com.zy.advsdk.ads.nativ;

import com.zy.advsdk.ads.ZYError;

public interface ZYNativeExpressEventListener {
    void onRenderSuccess();

    void onRenderFail(ZYError error);

    void onADExposed();

    void onADClicked();

    void onClosed();

    void onError(ZYError error);
}
