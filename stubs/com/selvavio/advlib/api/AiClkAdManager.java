// Stand-in for the Qumeng "advlib" ad SDK (renamed under com.selvavio.advlib), which no registry serves; called members only.
package com.selvavio.advlib.api;

import com.selvavio.advlib.core.AdRequestParam;
import com.selvavio.advlib.core.IMultiAdRequest;
import com.selvavio.advlib.core.QMConfig;

/** The network cannot be reached here: requests are only made after init, and every one answers "no ad". */
public final class AiClkAdManager {
    private static final AiClkAdManager INSTANCE = new AiClkAdManager();
    private QMConfig config;

    public static AiClkAdManager getInstance() {
        return INSTANCE;
    }

    public void init(QMConfig config) {
        this.config = config;
    }

    /** Null until init has run. */
    public IMultiAdRequest createAdRequest() {
        if (config == null) return null;
        return new IMultiAdRequest() {
            @Override
            public void invokeADV(AdRequestParam param) {
                if (param.loadListener != null) {
                    param.loadListener.onAdFailed("no ad for slot " + param.slotId);
                }
            }
        };
    }
}
