/*
 * View helpers for ad layouts. isMediaView classifies a view by its type, and showShakeHint
 * overlays a StarsShakeHintView on a container, centred over an anchor view.
 */
package com.selvavio.support;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvavio.ad.SessionHolder;
import com.selvavio.open.widget.StarsShakeHintView;

public abstract class ViewUtils {

    public static boolean isMediaView(View view) { if
        (view == null) return false;

        // TextView and its subclasses, such as Button, are rejected. ImageView subclasses such as
        // ImageButton, and subclasses of the listed containers such as ScrollView, are accepted.
        if (view instanceof TextView) {
            return false;
        }

        if (view instanceof ImageView) {
            return true;
        }

        return view instanceof SurfaceView 
                || view instanceof TextureView
                || view instanceof FrameLayout
                || view instanceof ConstraintLayout
                || view instanceof LinearLayout
                || view instanceof RelativeLayout;
    }

    public static void showShakeHint(ViewGroup container, View anchorView, String text, int shakeAngle, SessionHolder holder) {
        StarsShakeHintView shakeView = new StarsShakeHintView(container.getContext());
        shakeView.setShowText(false);
        shakeView.setMaxImageDp(30);
        shakeView.configure(text, 5, shakeAngle, new ShakeHintRemover(shakeView, container, holder));
        // Added invisible so it is not seen at its unplaced position before the post below moves
        // it.
        shakeView.setVisibility(View.INVISIBLE);
        shakeView.setClickable(false);

        // Offsets are read now and are relative to the anchor's parent. When that parent is not
        // the container, only the parent's own left and top are added, one level up.
        int offsetX = anchorView.getLeft();
        int offsetY = anchorView.getTop();

        if (anchorView.getParent() != container) {
            View parent = (View) anchorView.getParent();
            offsetX += parent.getLeft();
            offsetY += parent.getTop();
        }

        container.addView(shakeView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final int finalOffsetX = offsetX;
        final int finalOffsetY = offsetY;
        // Center the hint over the anchor once its own size is known.
        shakeView.post(() -> {
            // Example: an anchor at 100,200 sized 80x40 and a 60x60 hint give x = 100 + 40 - 30 =
            // 110 and y = 200 + 20 - 30 = 190.
            float x = finalOffsetX + anchorView.getWidth() / 2f - shakeView.getWidth() / 2f;
            float y = finalOffsetY + anchorView.getHeight() / 2f - shakeView.getHeight() / 2f;

            shakeView.setTranslationX(x);
            shakeView.setTranslationY(y);
            shakeView.setVisibility(View.VISIBLE);
        });
    }
}
