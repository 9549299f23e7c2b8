/*
 * Decides whether the native ad's erase image view should run and drives its handler to match.
 * When the view counts as visible and is not yet loaded, message 1 is sent after the view's delay,
 * or pendingStart is set if the view is not prepared. Otherwise message 0 replaces any queued one
 * and the loaded flag is cleared.
 */
package com.selvavio.ad;

import android.graphics.Rect;

import com.selvavio.open.widget.erase.EraseImageView;

public final class EraseVisibilityChecker implements Runnable {
    public final NativeExpressAdImpl ad;

    public EraseVisibilityChecker(final NativeExpressAdImpl ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        if (null != ad.nativeView && null != ad.nativeView.eraseImageView) {
            EraseImageView target = ad.nativeView.eraseImageView;
            Rect bound = new Rect();
            boolean visible = target.getGlobalVisibleRect(bound);
            int top = 0;
            if (visible) {
                int[] location = new int[2];
                target.getLocationOnScreen(location);
                top = location[1];
            }
            // Counts as visible only when part of the view is on screen, it is either clipped or
            // not at screen top 0, and its bottom edge lies more than 10 px down. For example, top
            // -195 with height 200 gives 5, which is treated as hidden.
            if (visible && (bound.height() != target.getMeasuredHeight() || 0 != top) && top + target.getMeasuredHeight() > 10) {
                if (!ad.nativeView.loaded) {
                    if (target.prepared) {
                        target.handler.sendEmptyMessageDelayed(1, target.delayMillis);
                    } else {
                        target.pendingStart = true;
                    }
                }
            } else {
                target.handler.removeMessages(0);
                target.handler.sendEmptyMessage(0);
                ad.nativeView.loaded = false;
            }
        }
    }
}
