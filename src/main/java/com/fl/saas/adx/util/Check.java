package com.fl.saas.adx.util;

import java.util.List;

public final class Check {
    private Check() {
    }

    /** The first element that is not null; null for a null or all-null list. */
    public static <T> T findFirstNonNull(List<T> list) {
        if (list == null) return null;
        for (T t : list) {
            if (t != null) return t;
        }
        return null;
    }
}
