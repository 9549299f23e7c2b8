/*
 * Reacts to each scroll of the native ad's view. If the erase image view was running and no longer
 * passes the visibility test that EraseVisibilityChecker uses, message 0 is sent and the loaded
 * flag is cleared. Any pending ad.layoutListener post is then removed and reposted 150 ms out, so
 * it runs only after scrolling has paused that long.
 */
package com.selvavio.ad;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.selvavio.open.widget.erase.EraseImageView;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final NativeExpressAdImpl ad;

    public ScrollChangeListener(final NativeExpressAdImpl ad) {
        this.ad = ad;
    }

    @Override
    public final void onScrollChanged() {
        if (ad.nativeView != null) {
            if (ad.nativeView.loaded && ad.nativeView.eraseImageView != null) {
                EraseImageView target = ad.nativeView.eraseImageView;
                Rect bound = new Rect();
                boolean visible = target.getGlobalVisibleRect(bound);
                int top = 0;
                if (visible) {
                    int[] location = new int[2];
                    target.getLocationOnScreen(location);
                    top = location[1];
                }
                // This is the negation of the visible test: visible on screen, clipped or not at
                // top 0, and bottom more than 10 px down.
                if (!(visible && (bound.height() != target.getMeasuredHeight() || 0 != top) && top + target.getMeasuredHeight() > 10)) {
                    target.handler.removeMessages(0);
                    target.handler.sendEmptyMessage(0);
                    ad.nativeView.loaded = false;
                }
            }
            ad.nativeView.removeCallbacks(ad.layoutListener);
            ad.nativeView.postDelayed(ad.layoutListener, 150);
        }
    }
}
