/*
 * Paints a rounded-rectangle background and then a left-to-right progress fill beneath the
 * button's own text. setProgress clamps the value to 0–100 and marks the button as in progress.
 * That switches the background to a pale tint so the coral fill shows against it. Only a value
 * above 100 clears the state and restores the coral background.
 */
package com.selvavio.open.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.selvavio.core.util.DensityUtils;

/**
 * 显示进度的按钮View
 */
public class StarsProgressButton extends AppCompatButton {
    public boolean inProgress = false;
    public final Paint backgroundPaint = new Paint();
    public final Paint progressPaint;
    /**
     * Corner radius of 5dp in pixels, shared by the background and the clip path.
     */
    public final float cornerRadius;
    public final Path clipPath;
    public int progress;

    public StarsProgressButton(Context context) {
        this(context, null);
    }

    public StarsProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#E6EBE9"));
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#FFF97C7C"));
        cornerRadius = DensityUtils.dpToPx(context, 5.0F);
        clipPath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The background colour is chosen from inProgress on every draw rather than set once.
        if (inProgress) {
            backgroundPaint.setColor(Color.parseColor("#FFF2EBEB"));
        } else {
            backgroundPaint.setColor(Color.parseColor("#FFF97C7C"));

        }
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint);
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Clipping to the same rounded shape keeps the square-cornered progress rect inside the
        // rounded corners.
        canvas.clipPath(clipPath);
        // The fill width is progress percent of the view width. A progress of 40 on a 200-pixel
        // button fills 80 pixels.
        RectF progressRect = new RectF(0, 0, progress / 100F * getWidth(), getHeight());
        canvas.drawRect(progressRect, progressPaint);
        // Runs last so the button text is drawn over both fills.
        super.onDraw(canvas);
    }

    public final void setProgress(int newProgress) {
        inProgress = true;
        if (newProgress >= 0 && newProgress <= 100) {
            progress = newProgress;
            invalidate();
        } else if (newProgress < 0) {
            progress = 0;
            invalidate();
        } else if (newProgress > 100) {
            progress = 100;
            inProgress = false;
            invalidate();
        }
    }


}
