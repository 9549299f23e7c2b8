/*
 * Adapts the native express ad API onto a FeedContainerImpl, forwarding lifecycle and bidding
 * calls and writing the container and the size straight into its fields. Setting a container also
 * posts a NativeExpressViewRunnable to that container, so the feed view work runs later on the UI
 * thread.
 */
package com.selvavio.sa.facade;

import android.app.Activity;
import android.view.ViewGroup;

import com.selvavio.core.logging.Timber;
import com.selvavio.sa.api.SAAdNativeExpress;
import com.selvavio.sa.feed.FeedContainerImpl;
import com.selvavio.sa.nativeexpress.NativeExpressViewRunnable;

public final class NativeExpressAdWrapper implements SAAdNativeExpress {

    public final FeedContainerImpl feedAd;

    public NativeExpressAdWrapper(Activity activity, String slotId) {
        feedAd = new FeedContainerImpl(activity, slotId);
    }

    @Override
    public void destroy() {
        feedAd.destroy();
    }

    @Override
    public void doBiding(boolean isBidding, int bidPrice) {
        feedAd.onBiddingResult(isBidding, bidPrice);
    }

    @Override
    public void show() {
        feedAd.show();
    }

    @Override
    public int getECPM() {
        return feedAd.bestPrice;
    }

    @Override
    public void load() {
        feedAd.bestPrice = 0;
        feedAd.startLoad();
    }

    @Override
    public void setADListener(SAAdNativeExpress.SANativeExpressListener listener) {
        feedAd.listener = listener;
        feedAd.adListener = listener;
    }

    @Override
    public void setAdContainer(ViewGroup viewGroup) {
        // The field is assigned even when viewGroup is null, which clears any earlier container;
        // only the post is skipped.
        feedAd.container = viewGroup;
        try {
            if (viewGroup != null) {
                // Posting defers the runnable to the view's message queue; any throwable from
                // posting is logged and not rethrown.
                viewGroup.post(new NativeExpressViewRunnable(feedAd));
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    @Override
    public void setExpressViewSize(int width, int height) {
        // Both values are only stored; this call does no size check and no re-layout.
        feedAd.expressWidth = width;
        feedAd.expressHeight = height;
    }

}
