/*
 * Clips the whole layout, background and children alike, to a rounded rectangle with cornerRadius
 * in pixels (20 by default). The clip path is rebuilt from bounds whenever the size or the radius
 * changes. draw() applies the clip around the full draw pass.
 */
package com.selvavio.open.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 带圆角的LinearLayout
 */
public class StarsRoundFLinearLayout extends LinearLayout {

    public final Path clipPath;
    public float cornerRadius = 20f;
    public final RectF bounds;

    public StarsRoundFLinearLayout(Context context) {
        super(context);
        clipPath = new Path();
        bounds = new RectF();
        // Clearing the will-not-draw flag makes the framework call the overridden draw() for this
        // ViewGroup instead of skipping straight to its children.
        setWillNotDraw(false);
    }

    public StarsRoundFLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipPath = new Path();
        bounds = new RectF();
        setWillNotDraw(false);
    }

    public StarsRoundFLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clipPath = new Path();
        bounds = new RectF();
        setWillNotDraw(false);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds are in local coordinates from 0,0, matching the canvas that draw() receives.
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
    }

    /**
     * Before the first layout, bounds is empty, so the path stays empty until onSizeChanged
     * rebuilds it with this radius.
     */
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
        invalidate();
    }

    @Override
    public final void draw(Canvas canvas) {
        // Save and restore keep the clip confined to this view's own draw pass.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
