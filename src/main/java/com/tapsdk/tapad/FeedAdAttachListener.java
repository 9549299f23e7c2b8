/*
 * One-shot attach listener that shows the owner's overlay once the video container reaches a
 * window. It removes itself on the first attach and posts the work. The posted work is skipped if
 * an overlay popup already exists or if the owner's activity is gone or finishing.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tapsdk.tapad.internal.feed.views.FeedAdVideoView;

/**
 * 视频容器附加到窗口时显示覆盖层的监听器。
 * <p>
 * 首次附加后即将自身从容器中移除。
 */
public final class FeedAdAttachListener implements View.OnAttachStateChangeListener {

    public final TapFeedAdImpl owner;

    public final ViewGroup container;

    public FeedAdAttachListener(TapFeedAdImpl owner, FeedAdVideoView containerParam) {
        this.owner = owner;
        this.container = containerParam;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Posted so the overlay is shown after the current attach pass.
        v.post(() -> {
            if (owner.overlayPopup != null) {
                return;
            }
            final Activity activity = ActivityUtils.getActivity(owner.contextRef.get());
            if (activity == null || activity.isFinishing()) {
                return;
            }
            owner.showOverlay(activity, container);
        });
        // Removed immediately, so a later re-attach does not post another overlay request.
        container.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // 无需操作
    }
}
