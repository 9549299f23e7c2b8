// Plain stand-in for the TopOn (AnyThink) SDK's info on a loaded ad: its price and its bidding handler.
package com.anythink.core.api;

import com.anythink.core.basead.adx.api.IATAdxHandler;

public class ATAdInfo {
    private final double ecpm;
    private final IATAdxHandler adxHandler;

    public ATAdInfo(double ecpm, IATAdxHandler adxHandler) {
        this.ecpm = ecpm;
        this.adxHandler = adxHandler;
    }

    public double getEcpm(ATAdConst.CURRENCY currency) {
        return ecpm;
    }

    public IATAdxHandler getAdxHandler() {
        return adxHandler;
    }
}
