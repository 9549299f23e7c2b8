/*
 * When the enter animation ends, reaches LandingDownLoadActivity through the host listener and
 * sets the floating download bar's visibility: gone while the scroll area's description text has a
 * visible on-screen rectangle, visible otherwise.
 */
package com.selvavio.open.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

public final class EnterAnimationListener extends AnimatorListenerAdapter {
    public final SlideInEndListener host;

    public EnterAnimationListener(SlideInEndListener host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        LandingDownLoadActivity activity = this.host.parent.activity;
        View v = activity.scrollDescription;
        Rect r = new Rect();
        // getGlobalVisibleRect returns false when the view is fully clipped or scrolled out of
        // view, which brings the floating bar back.
        boolean visible = v.getGlobalVisibleRect(r) && r.width() >= 0 && r.height() >= 0;
        activity.floatBar.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
