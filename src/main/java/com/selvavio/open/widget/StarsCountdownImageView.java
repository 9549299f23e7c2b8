/*
 * Draws a close icon in the middle half of the view. When drawOutLine is set, it also draws a
 * white 5-pixel arc that starts at the top and sweeps progress times 360 degrees. The icon bitmap
 * is decoded once, from the starsad_reward_close drawable, in the constructor. The setters store a
 * finish callback, a countdown length in milliseconds and the outline flag.
 */
package com.selvavio.open.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selvavio.core.util.ResourcesUtils;

/**
 * 显示关闭按钮，圆形倒计时view
 */
public class StarsCountdownImageView extends View {

    public boolean drawOutLine = false;

    /**
     * setCountdownTime overwrites this default with milliseconds.
     */
    public int countdownTime = 5;
    /**
     * The fraction of the ring to draw, where 1 is the full 360 degrees.
     */
    public float progress = 1;
    public CountdownImageTimer tickListener;
    public CountdownFinishListener callback;
    public final Paint outlinePaint = new Paint();
    public final RectF arcRect;
    public Bitmap image;
    public final RectF imageRect;
    public final Paint imagePaint;

    public StarsCountdownImageView(Context context) {
        this(context, null);
    }

    public StarsCountdownImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsCountdownImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(5);
        this.arcRect = new RectF();
        if (image == null) {
            int id = ResourcesUtils.getDrawableId(context, "starsad_reward_close");
            image = BitmapFactory.decodeResource(getResources(), id);
        }
        this.imageRect = new RectF();
        this.imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setFilterBitmap(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image != null) {
            // The icon fills the centre half of the view. For a 100x100 view the rect is
            // (25,25)-(75,75).
            int left = this.getWidth() / 4;
            int top = this.getHeight() / 4;
            int right = this.getWidth() / 4 * 3;
            int bottom = this.getHeight() / 4 * 3;
            this.imageRect.set((float)left, (float)top, (float)right, (float)bottom);
            canvas.drawBitmap(this.image, (Rect)null, this.imageRect, this.imagePaint);
        }
        if (this.drawOutLine) {
            // The radius is half the shorter side. For a 100x80 view that is 40 around (50,40).
            // Insetting by the 5-pixel stroke width gives (15,5)-(85,75), which keeps the stroke
            // from being clipped at the edges.
            int width = Math.min(this.getWidth(), this.getHeight()) / 2;
            int centerX = this.getWidth() / 2;
            int centerY = this.getHeight() / 2;
            float thickness = 5;
            this.arcRect.set((float)centerX - (float)width + thickness, (float)centerY - (float)width + thickness, (float)centerX + (float)width - thickness, (float)centerY + (float)width - thickness);
            // An angle of -90 degrees is twelve o'clock, and a progress of 0.5 sweeps 180 degrees
            // clockwise from there.
            canvas.drawArc(this.arcRect, -90.0f, this.progress * 360.0f, false, this.outlinePaint);
        }
    }

    public void setCallBack(CountdownFinishListener callback) {
        this.callback = callback;
    }

    public void setCountdownTime(int countdownTime) {
        // Takes seconds and stores milliseconds, so 3 becomes 3000.
        this.countdownTime = countdownTime * 1000;
    }

    public void setDrawOutLine(boolean drawOutLine) {
        this.drawOutLine = drawOutLine;
    }
}
