package com.jalnotra.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** A video's countdown: the seconds left as text inside a ring whose arc grows with the played part. */
public class CountdownProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String content = "";
    private int sweep;

    public CountdownProgressView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void updateContent(String content) {
        this.content = content;
        invalidate();
    }

    /** sweep: the played part in degrees (0 to 360). */
    public void updateProgress(int sweep) {
        this.sweep = sweep;
        invalidate();
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public void setTextSize(int size) {
        paint.setTextSize(size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(2, getWidth() / 12f);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawArc(oval, -90, sweep, false, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(content, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
