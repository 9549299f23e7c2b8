// Plain stand-in part of the TopOn (AnyThink) SDK: the info of an ad the stand-ins answer (price 0, a bidding handler that tells nobody).
package com.anythink.core.api;

import com.anythink.core.basead.adx.api.IATAdxHandler;

import java.util.Map;

public class AdInfoFactory {
    public static ATAdInfo plain() {
        return new ATAdInfo(0, new IATAdxHandler() {
            @Override
            public void notifyWin(Map<String, Object> info) {
            }

            @Override
            public void notifyLose(int reason, Number winPrice, Map<String, Object> info) {
            }
        });
    }
}
