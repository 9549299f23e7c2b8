package com.welbetia.sdk.adview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts a video's first-frame poster into the view's first cover, unless a newer load (sequence)
 * or a finished page made it stale.
 */
public final class VideoCoverTarget extends CustomTarget<Bitmap> {
    public final BaseAdView2<?> view;
    public final int seq;

    public VideoCoverTarget(BaseAdView2<?> view, int seq) {
        this.view = view;
        this.seq = seq;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (!view.isActivityAlive() || seq != view.loadSequence.get() || view.firstCoverView == null) return;
        view.firstCoverView.setImageBitmap(resource);
        view.firstCoverView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
