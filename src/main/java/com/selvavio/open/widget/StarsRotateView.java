/*
 * Builds a rotate-the-phone hint from two image views created in code. A line image sits
 * top-centre, and a phone icon sits centred 22dp below the top. Their sizes come from three custom
 * attributes read as dp, with defaults 90, 110 and 36. startRotateAnimation plays one sequential
 * AnimatorSet: tilt left, pause, wobble, tilt right, pause, wobble. It replaces any set already
 * present. stopAnimation cancels the set and the handler's pending work but keeps both. release
 * also drops them, so later cleanup calls skip them.
 */
package com.selvavio.open.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.support.AttrIdMap;
import com.selvavio.support.AttrIdMapHolder;

import java.util.ArrayList;

/**
 * 展示旋转手机的交互提示
 */
public class StarsRotateView extends FrameLayout {

    public final ImageView phoneView;
    public final ImageView lineView;
    public AnimatorSet animatorSet;
    public final int phoneIconResId;
    /**
     * A main-looper handler whose messages go to RotateHandlerCallback. After release() sets it to
     * null, both cleanup methods skip it.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new RotateHandlerCallback(this));

    public StarsRotateView(Context context) {
        this(context, null);
    }

    public StarsRotateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsRotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute names are resolved to ids at runtime through the shared AttrIdMap. Each value
        // is then read at the index the map reports for its name.
        ArrayList<String> attributeNames = new ArrayList();
        attributeNames.add("stars_rotate_iconSize");
        attributeNames.add("stars_rotate_lineWidth");
        attributeNames.add("stars_rotate_lineHeight");
        AttrIdMap attrIdMap = AttrIdMapHolder.attrIdMap;
        TypedArray attrs1 = context.obtainStyledAttributes(attrs, attrIdMap.resolveAttrIds(context, attributeNames));
        // The values are read as plain ints and scaled by display density below, so they act as
        // dp.
        int iconSize = attrs1.getInt(attrIdMap.getAttrIndex("stars_rotate_iconSize"), 90);
        int lineWidth = attrs1.getInt(attrIdMap.getAttrIndex("stars_rotate_lineWidth"), 110);
        int lineHeight = attrs1.getInt(attrIdMap.getAttrIndex("stars_rotate_lineHeight"), 36);
        attrs1.recycle();
        this.phoneIconResId = ResourcesUtils.getDrawableId(context, "starsad_ic_rotate_phone");
        this.lineView = new ImageView(this.getContext());
        this.lineView.setImageResource(ResourcesUtils.getDrawableId(context, "starsad_ic_rotate_line"));
        // Converts dp to pixels with rounding. At density 2.0, 110dp gives (int)(220 + 0.5) = 220
        // pixels.
        LayoutParams lineLp = new LayoutParams((int)(lineWidth * context.getResources().getDisplayMetrics().density + 0.5F), (int)(lineHeight * context.getResources().getDisplayMetrics().density + 0.5F));
        // The value 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL (48 | 1).
        lineLp.gravity = 49;
        this.addView(this.lineView, lineLp);
        this.phoneView = new ImageView(this.getContext());
        this.phoneView.setImageResource(this.phoneIconResId);
        LayoutParams phoneLp = new LayoutParams((int)(iconSize * context.getResources().getDisplayMetrics().density + 0.5F), (int)(iconSize * context.getResources().getDisplayMetrics().density + 0.5F));
        phoneLp.topMargin = (int)(22.0F * context.getResources().getDisplayMetrics().density + 0.5F);
        // The value 1 is Gravity.CENTER_HORIZONTAL. The 22dp top margin above places the phone
        // below the top edge.
        phoneLp.gravity = 1;
        this.addView(this.phoneView, phoneLp);
    }

    public final void release() {
        if (this.handler != null) {
            // A null token removes every pending callback and message.
            this.handler.removeCallbacksAndMessages((Object)null);
            this.handler = null;
        }

        if (this.animatorSet != null) {
            this.animatorSet.cancel();
            this.animatorSet = null;
        }

    }

    /**
     * Returns the view that the animation rotates. If it returns null, startRotateAnimation builds
     * no set and starts nothing.
     */
    public View getInteractionView() {
        return this.phoneView;
    }

    public int getAnimationDelayTime() {
        return 500;
    }

    public final void startRotateAnimation() {
        // Cancelling the previous set first stops two sets from driving the same rotation.
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
            this.animatorSet = null;
        }

        View interactionView = this.getInteractionView();
        AnimatorSet tmpSet = null;
        if (interactionView != null) {
            tmpSet = new AnimatorSet();
            // Fourteen steps total 2500 ms. First the view tilts to -25° over 500 ms, then an
            // alpha step from 1 to 1 acts as a 500 ms pause. It snaps back in 50 ms and wobbles
            // ±12° in four 50 ms steps. The second half mirrors this toward +25°.
            tmpSet.playSequentially(new Animator[]{(ObjectAnimator.ofFloat(interactionView, "rotation", new float[]{0.0F, -25.0F})).setDuration(500L), (ObjectAnimator.ofFloat(interactionView, "alpha", new float[]{1.0F, 1.0F})).setDuration(500L), (ObjectAnimator.ofFloat(interactionView, "rotation", new float[]{-25.0F, 0.0F})).setDuration(50L), (ObjectAnimator.ofFloat(interactionView, "rotation", new float[]{0.0F, 12.0F})).setDuration(50L), (ObjectAnimator.ofFloat(interactionView, "rotation", new float[]{12.0F, 0.0F})).setDuration(50L), (ObjectAnimator.ofFloat(interactionView, "rotation", new float[]{0.0F, -12.0F})).setDuration(50L), (ObjectAnimator.ofFloat(interactionView, "rotation", new float[]{-12.0F, 0.0F})).setDuration(50L), (ObjectAnimator.ofFloat(interactionView, "rotation", new float[]{0.0F, 25.0F})).setDuration(500L), (ObjectAnimator.ofFloat(interactionView, "alpha", new float[]{1.0F, 1.0F})).setDuration(500L), (ObjectAnimator.ofFloat(interactionView, "rotation", new float[]{25.0F, 0.0F})).setDuration(50L), (ObjectAnimator.ofFloat(interactionView, "rotation", new float[]{0.0F, -12.0F})).setDuration(50L), (ObjectAnimator.ofFloat(interactionView, "rotation", new float[]{-12.0F, 0.0F})).setDuration(50L), (ObjectAnimator.ofFloat(interactionView, "rotation", new float[]{0.0F, 12.0F})).setDuration(50L), (ObjectAnimator.ofFloat(interactionView, "rotation", new float[]{12.0F, 0.0F})).setDuration(50L)});
        }

        this.animatorSet = tmpSet;
        if (this.animatorSet != null) {
            // The listener is attached before start() so it receives the set's start event.
            this.animatorSet.addListener(new RotateAnimatorListener(this));
            this.animatorSet.start();
        }

    }

    public final void stopAnimation() {
        if (this.animatorSet != null) {
            // Unlike release(), this keeps the set and handler references, so a later
            // startRotateAnimation can still run.
            this.animatorSet.cancel();
        }

        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages((Object)null);
        }

    }
}
