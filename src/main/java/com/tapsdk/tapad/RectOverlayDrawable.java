/*
 * Draws a layer's solid-color rectangle, sized by solidWidth and solidHeight, as a filled path
 * transformed by the given matrix. Opacity combines the color's own alpha, the transform's opacity
 * percentage and the parent alpha. An optional color filter comes from a callback registered
 * through addValueCallback. getBounds reports the same rectangle mapped through boundsMatrix.
 */
package com.tapsdk.tapad;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class RectOverlayDrawable extends BaseLayer {
    public final Layer layer;
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint();
    public final float[] points = new float[8];
    public final Path path = new Path();
    /**
     * Null until a COLOR_FILTER callback is registered; passing a null callback sets it back to
     * null.
     */
    public ValueCallbackKeyframeAnimation colorFilter;

    public RectOverlayDrawable(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
        this.layer = layer;
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layer.getSolidColor());
    }

    @Override
    public final <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        transform.applyValueCallback(property, callback);
        if (property == LottieProperty.COLOR_FILTER) {
            // Every property goes to the transform; only COLOR_FILTER also gets its own animation
            // here.
            colorFilter = callback == null ? null : new ValueCallbackKeyframeAnimation<>(callback);
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
        int alpha = Color.alpha(this.layer.solidColor);
        // A fully transparent solid color draws nothing and skips the opacity and path work.
        if (alpha == 0) {
            return;
        }
        // Example: color alpha 255, transform opacity 50 and parent alpha 255 give 1 × 50 / 100 ×
        // 1 × 255 = 127.5, truncated to 127.
        int opacity = (int) ((alpha / 255f) * ((Integer) transform.opacity.getValue()).intValue() / 100f * (parentAlpha / 255f) * 255);
        paint.setAlpha(opacity);

        ValueCallbackKeyframeAnimation colorFilterAnimation = this.colorFilter;
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        if (opacity > 0) {
            float[] points = this.points;
            points[0] = 0;
            points[1] = 0;
            points[2] = layer.solidWidth;
            points[3] = 0;
            points[4] = layer.solidWidth;
            points[5] = layer.solidHeight;
            points[6] = 0;
            points[7] = layer.solidHeight;
            // The four corners are mapped in place, so the path is built in canvas coordinates;
            // the points array and path are reused on each draw.
            matrix.mapPoints(points);
            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix) {
        super.getBounds(outBounds, parentMatrix);
        bounds.set(0, 0, layer.solidWidth, layer.solidHeight);
        // The bounds written by super are replaced by this rectangle alone, mapped through
        // boundsMatrix.
        boundsMatrix.mapRect(bounds);
        outBounds.set(bounds);
    }
}
