/*
 * Swipe-up hint: a FrameLayout holding a hand icon at its bottom centre that slides up and back
 * through a three-step AnimatorSet. The icon size comes from a styled attribute resolved through
 * AttrIdMap, or later from setPhoneSize. startAnimation starts the sequence with a
 * SlideAnimatorListener, stopAnimation cancels it and empties the main-looper handler's queue, and
 * release does both while dropping the handler and animation.
 */
package com.selvavio.open.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.support.AttrIdMap;
import com.selvavio.support.AttrIdMapHolder;
import com.selvavio.core.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class StarsSlideView extends FrameLayout {
    public final ImageView iconView;
    public final int iconRes;
    /**
     * Main-looper handler whose messages go to SlideViewHandler; emptied by stopAnimation and
     * release.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new SlideViewHandler(this));
    public AnimatorSet animatorSet;

    public StarsSlideView(Context context) {
        this(context, null, 0);
    }

    public StarsSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        List<String> values = new ArrayList<>();
        values.add("stars_rotate_iconSize");
        AttrIdMap attrIdMap = AttrIdMapHolder.attrIdMap;
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                attrIdMap.resolveAttrIds(context, values));
        // Side in dp, 70 when the attribute is absent.
        int iconSize = typedArray.getInt(
                attrIdMap.getAttrIndex("stars_rotate_iconSize"),
                70
        );
        this.iconRes = ResourcesUtils.getDrawableId(context, "starsad_ic_slide_hand");
        iconView = new ImageView(getContext());
        iconView.setImageResource(iconRes);

        // dp to pixels with rounding, e.g. 70dp at density 2 gives a 140px square.
        LayoutParams iconParams = new LayoutParams(
                (int) (context.getResources().getDisplayMetrics().density * iconSize + 0.5F),
                (int) (iconSize * context.getResources().getDisplayMetrics().density + 0.5F));
        // Anchored at the bottom centre, so the upward slide starts from the bottom edge.
        iconParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        addView(iconView, iconParams);
    }

    public void setPhoneSize(int iconSize) {
        // Replaces the params outright with a square of the given dp size, keeping the
        // bottom-centre gravity.
        LayoutParams iconParams = new LayoutParams(DensityUtils.dpToPx(getContext(), iconSize), DensityUtils.dpToPx(getContext(), iconSize));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        iconView.setLayoutParams(iconParams);
    }

    /**
     * 移除回调，释放资源
     */
    public final void release() {
        // Afterwards the handler is null, so stopAnimation skips it, while startAnimation still
        // builds a new set.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    public final void startAnimation() {
        // Cancelling a running set first keeps two sequences from driving the icon at once.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        // Animates whatever getInteractionView returns, which subclasses may override.
        View view = getInteractionView();
        if (view != null) {
            AnimatorSet set = new AnimatorSet();
            // Translation is in pixels: 160px up over 1000ms, back down in 200ms, then a 200ms
            // alpha step from 1 to 1 that acts as a pause, 1400ms in all.
            ObjectAnimator hand1 = ObjectAnimator.ofFloat(view,
                    "translationY",
                    0, -160).setDuration(1000);
            ObjectAnimator hand1r = ObjectAnimator.ofFloat(view,
                    "translationY",
                    -160, 0).setDuration(200);
            ObjectAnimator hand1a = ObjectAnimator.ofFloat(view,
                    "alpha",
                    1, 1).setDuration(200);

            set.playSequentially(hand1, hand1r, hand1a);
            animatorSet = set;
            if (animatorSet != null) {
                // SlideAnimatorListener receives the set's lifecycle events.
                animatorSet.addListener(new SlideAnimatorListener(this));
                animatorSet.start();
            }
        }
    }

    public final void stopAnimation() {
        // The cancelled set is kept; startAnimation replaces it.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Fixed 500ms value; subclasses may override it.
     */
    public int getAnimationDelayTime() {
        return 500;
    }

    public View getInteractionView() {
        return iconView;
    }
}
