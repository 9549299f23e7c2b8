// Plain stand-in for the TopOn (AnyThink) SDK's bidding-result handler of a loaded ad.
package com.anythink.core.basead.adx.api;

import java.util.Map;

public interface IATAdxHandler {
    class LOSS_REASON {
        public static final int LOSS_TO_NORMAL = 1;
    }

    void notifyWin(Map<String, Object> info);

    void notifyLose(int reason, Number winPrice, Map<String, Object> info);
}
