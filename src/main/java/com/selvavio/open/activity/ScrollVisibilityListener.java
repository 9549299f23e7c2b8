/*
 * On each scroll change, shows the floating download bar while the scroll-area description is off
 * screen, and hides the bar while any part of the description is visible.
 */
package com.selvavio.open.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * scroll监听，如果 scroll view 看不见了 就要显示 floatBar
 */
public class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {

    public final LandingDownLoadActivity activity;

    public ScrollVisibilityListener(LandingDownLoadActivity landingDownLoadActivity) {

        activity = landingDownLoadActivity;
    }

    @Override
    public void onScrollChanged() {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when the view is entirely clipped or off screen,
        // which leads to the branch that shows the float bar.
        boolean visible = activity.scrollDescription.getGlobalVisibleRect(rect) && rect.width() >= 0 && rect.height() >= 0;
        if (visible) {
            activity.floatBar.setVisibility(View.GONE);
        } else {
            activity.floatBar.setVisibility(View.VISIBLE);
        }
    }
}
