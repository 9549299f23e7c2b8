/*
 * Rounds the corners of the image content with a clip path built from the view bounds and
 * cornerRadius in pixels (20 by default). The clip is applied in onDraw rather than draw(). So the
 * image is rounded, but a background drawn before onDraw is not.
 */
package com.selvavio.open.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 带圆角的ImageView
 */
public class StarsRoundImageView extends AppCompatImageView {

    public final Path clipPath;
    public float cornerRadius = 20f;
    public final RectF bounds;

    public StarsRoundImageView(Context context) {
        super(context);
        this.clipPath = new Path();
        this.bounds = new RectF();
    }

    public StarsRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.clipPath = new Path();
        this.bounds = new RectF();
    }

    public StarsRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.clipPath = new Path();
        this.bounds = new RectF();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds start at 0,0 because the canvas in onDraw uses this view's local coordinates.
        this.bounds.set(0.0F, 0.0F, (float)w, (float)h);
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        this.clipPath.close();
    }

    /**
     * The radius is stored and the path rebuilt from the current bounds. Before the first layout
     * those bounds are empty, so onSizeChanged applies the radius later.
     */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        this.clipPath.close();
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Save and restore keep the clip from reaching anything drawn after the image, such as the
        // foreground.
        int save = canvas.save();
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
