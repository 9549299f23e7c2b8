package com.meishu.sdk.core.loader;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one kind of ad for a slot and reports to its own listener; subclasses do the loading.
 */
public abstract class AdDelegate {
    public Object adSlot;
    protected Map<String, Object> localParams = new HashMap<>();

    public void setLocalParams(Map<String, Object> localParams) {
        this.localParams = localParams;
    }

    public abstract void loadAd();
}
