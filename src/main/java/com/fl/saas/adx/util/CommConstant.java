package com.fl.saas.adx.util;

/** Names the SDK's adapters log under. */
public final class CommConstant {
    private CommConstant() {
    }

    /** The log tag of an adapter class of a platform, e.g. "FLToBid_FLToBidVideoAdapter". */
    public static String getClassTag(String platform, Class<?> cls) {
        return platform + "_" + cls.getSimpleName();
    }
}
