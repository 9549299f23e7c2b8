package com.selvavio.support;

import android.view.View;
import android.view.ViewGroup;

import com.selvavio.ad.SessionHolder;

/**
 * Once the ad's container is laid out, puts the shake hint over its first media view (a child or a
 * grandchild), or over the container itself when it has none.
 */
public final class ViewFinderTask implements Runnable {
    public final ViewGroup container;
    public final String adId;
    public final int shakeSensitivity;
    public final SessionHolder holder;

    public ViewFinderTask(ViewGroup container, String adId, int shakeSensitivity, SessionHolder holder) {
        this.container = container;
        this.adId = adId;
        this.shakeSensitivity = shakeSensitivity;
        this.holder = holder;
    }

    @Override
    public final void run() {
        View anchor = null;
        for (int i = 0; i < container.getChildCount() && anchor == null; i++) {
            View child = container.getChildAt(i);
            if (ViewUtils.isMediaView(child) && !(child instanceof ViewGroup)) {
                anchor = child;
            } else if (child instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) child;
                for (int j = 0; j < group.getChildCount() && anchor == null; j++) {
                    if (ViewUtils.isMediaView(group.getChildAt(j))) {
                        anchor = group.getChildAt(j);
                    }
                }
            }
        }
        if (anchor == null && container.getChildCount() > 0) {
            anchor = container.getChildAt(0);
        }
        if (anchor != null) {
            ViewUtils.showShakeHint(container, anchor, adId, shakeSensitivity, holder);
        }
    }
}
