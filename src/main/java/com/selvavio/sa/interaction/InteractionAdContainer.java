package com.selvavio.sa.interaction;

import android.app.Activity;

import com.selvavio.sa.ad.AdLoader;
import com.selvavio.sa.api.SAAdInterstitial;
import com.selvavio.sa.model.AdType;

/**
 * The interstitial slot: runs the auction over the channel adapters.
 */
public class InteractionAdContainer extends AdLoader implements InteractionContainer {
    public SAAdInterstitial.SAInterstitialListener adListener;

    public InteractionAdContainer(Activity activity, String slotId) {
        super(activity, slotId);
        config = AdType.INTR;
    }

    @Override
    public void initSuppliers() {
        initSupplier("a0", this);
        initSupplier("a5", this);
        initSupplier("a7", this);
        initSupplier("a9", this);
    }
}
