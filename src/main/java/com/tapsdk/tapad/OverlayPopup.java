package com.tapsdk.tapad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tapsdk.tapad.internal.ui.overlay.OverlayController;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Plain stand-in for the network's overlay over a feed video: a translucent view over the anchor; while it is
 * shown the listener's video is paused, a click on it is handed to onClick, dismissing it resumes and then
 * destroys.
 */
public final class OverlayPopup {

    public interface OnClick {
        boolean onClick();
    }

    public final View view;
    public final ViewGroup anchor;
    public final OverlayController.Listener listener;

    OverlayPopup(Activity activity, ViewGroup anchor, OverlayController.Listener listener, OnClick onClick) {
        this.anchor = anchor;
        this.listener = listener;
        view = new View(activity);
        view.setBackgroundColor(Color.argb(0x80, 0x5e, 0x35, 0xb1));
        if (onClick != null) {
            view.setOnClickListener(v -> onClick.onClick());
        }
    }

    public OverlayPopup show() {
        anchor.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onPause();
        }
        return this;
    }

    public void dismiss() {
        if (view.getParent() != null) {
            anchor.removeView(view);
            if (listener != null) {
                listener.onResume();
                listener.onDestroy();
            }
        }
    }

    public static final class OverlayPopupBuilder {
        final Activity activity;
        String tag;
        AdInfo adInfo;
        ViewGroup anchor;
        OverlayController.Listener listener;
        OnClick onClick;

        public OverlayPopupBuilder(Activity activity) {
            this.activity = activity;
        }

        public OverlayPopupBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public OverlayPopupBuilder bind(AdInfo adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public OverlayPopupBuilder setAnchor(ViewGroup anchor) {
            this.anchor = anchor;
            return this;
        }

        public OverlayPopupBuilder setListener(OverlayController.Listener listener) {
            this.listener = listener;
            return this;
        }

        public OverlayPopupBuilder setOnClick(OnClick onClick) {
            this.onClick = onClick;
            return this;
        }

        public OverlayPopup build() {
            return new OverlayPopup(activity, anchor, listener, onClick);
        }
    }

    /** The overlay's animation state: this stand-in plays no animation, so it never starts. */
    public final OverlayController controller = new OverlayController();
}
