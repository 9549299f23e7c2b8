package com.belrenor.state;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Remembers which offers' videos were clicked. */
public class OfferStateManager {
    private static final OfferStateManager INSTANCE = new OfferStateManager();
    private final Set<String> clicked = ConcurrentHashMap.newKeySet();

    public static OfferStateManager getInstance() {
        return INSTANCE;
    }

    public void onVideoClick(String offerId) {
        if (offerId != null) {
            clicked.add(offerId);
        }
    }
}
