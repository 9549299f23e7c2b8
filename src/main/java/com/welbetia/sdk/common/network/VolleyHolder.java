package com.welbetia.sdk.common.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/**
 * Holds the SDK's requests in flight so that destroy can cancel them.
 */
public final class VolleyHolder {
    private static final List<Future<?>> requests = new CopyOnWriteArrayList<>();

    private VolleyHolder() {
    }

    public static void cancelAll() {
        for (Future<?> request : requests) {
            request.cancel(true);
        }
        requests.clear();
    }
}
