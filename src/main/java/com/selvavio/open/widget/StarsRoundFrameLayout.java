/*
 * Clips the whole frame, its background and every child, to a rounded rectangle with cornerRadius
 * in pixels (20 by default). Size and radius changes rebuild the path from bounds, and draw()
 * wraps the full draw pass in that clip.
 */
package com.selvavio.open.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带圆角的FrameLayout
 */
public class StarsRoundFrameLayout extends FrameLayout {

    public final Path clipPath;
    public float cornerRadius = 20f;
    public final RectF bounds;

    public StarsRoundFrameLayout(Context context) {
        super(context);
        clipPath = new Path();
        bounds = new RectF();
        // Turning off will-not-draw lets this ViewGroup pass through the overridden draw() rather
        // than going straight to child dispatch.
        setWillNotDraw(false);
    }

    public StarsRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipPath = new Path();
        bounds = new RectF();
        setWillNotDraw(false);
    }

    public StarsRoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clipPath = new Path();
        bounds = new RectF();
        setWillNotDraw(false);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is rebuilt in local coordinates on each resize, so the corners follow the new
        // size.
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
    }

    /**
     * Called before layout, the bounds are still empty, so the new radius takes effect when
     * onSizeChanged runs.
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
        // Save and restore confine the clip to this view's drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
