package com.selvavio.sa.feed;

import android.app.Activity;
import android.view.ViewGroup;

import com.selvavio.sa.ad.AdLoader;
import com.selvavio.sa.api.SAAdNativeExpress;
import com.selvavio.sa.model.AdType;

/**
 * The native express (feed) slot: runs the auction over the channel adapters; the winner renders
 * into container at the requested express size (0 = the container's width).
 */
public class FeedContainerImpl extends AdLoader implements FeedContainer {
    public SAAdNativeExpress.SANativeExpressListener adListener;
    public ViewGroup container;
    public int expressWidth;
    public int expressHeight;

    public FeedContainerImpl(Activity activity, String slotId) {
        super(activity, slotId);
        config = AdType.NATIV;
    }

    @Override
    public void initSuppliers() {
        initSupplier("a0", this);
        initSupplier("a5", this);
        initSupplier("a7", this);
        initSupplier("a9", this);
    }
}
