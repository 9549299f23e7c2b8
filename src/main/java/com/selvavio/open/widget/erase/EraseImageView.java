package com.selvavio.open.widget.erase;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selvavio.animation.EraseAnimation;
import com.selvavio.animation.PointWrapper;

/**
 * A cover over the ad that a finger-like stroke erases: after delayMillis the hint animation draws an
 * S-shaped stroke (EraseAnimation) over totalMillis, erasing along it; stopAnimation can erase the
 * whole cover. Message 0 of handler clears and hides it, message 1 shows the hint and starts the
 * stroke (EraseHandler).
 */
public class EraseImageView extends ImageView {
    public final EraseHandler handler = new EraseHandler(this, Looper.getMainLooper());
    public EraseCallback callback;
    public final Path erasePath = new Path();
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public long delayMillis = 1000;
    public long totalMillis = 1500;
    public int repeatCount;
    public boolean prepared, measured, pendingStart, pendingDelay, pendingEraseAll, erasedAll;
    public ValueAnimator animator;

    public EraseImageView(Context context) {
        this(context, null);
    }

    public EraseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        erasePaint.setColor(Color.TRANSPARENT);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        getViewTreeObserver().addOnPreDrawListener(new EraseDrawListener(this));
    }

    public void setDelayDuration(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setTotalDuration(int totalMillis) {
        this.totalMillis = totalMillis;
    }

    public void setOnEraseEndListener(EraseCallback callback) {
        this.callback = callback;
    }

    /** Stroke width of the erasing finger: a fifth of the smaller side. */
    public float getEraseRadius() {
        float radius = Math.min(getWidth(), getHeight()) / 5f;
        erasePaint.setStrokeWidth(radius);
        return radius;
    }

    public float getAnimPaddingLeft() {
        return getWidth() / 4f;
    }

    public float getAnimPaddingTop() {
        return getHeight() / 10f;
    }

    public float getAnimPaddingRight() {
        return getWidth() / 4f;
    }

    public float getAnimPaddingBottom() {
        return getHeight() / 10f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepared = w > 0 && h > 0;
        if (prepared && pendingStart) {
            pendingStart = false;
            if (measured) {
                handler.sendEmptyMessageDelayed(1, delayMillis);
            } else {
                pendingDelay = true;
            }
        }
    }

    /** Starts the hint stroke; a running one is replaced. */
    public void startAnimation() {
        stopAnimation(false, true);
        setVisibility(VISIBLE);
        EraseAnimation animation = new EraseAnimation(this);
        erasePath.reset();
        animator = ValueAnimator.ofObject(animation.evaluator, new PointWrapper(new Point()), new PointWrapper(new Point()));
        animator.setDuration(totalMillis);
        animator.addUpdateListener(a -> {
            Point p = ((PointWrapper) a.getAnimatedValue()).point;
            if (erasePath.isEmpty()) {
                erasePath.moveTo(p.x, p.y);
            } else {
                erasePath.lineTo(p.x, p.y);
            }
            invalidate();
        });
        animator.addListener(new EraseAnimatorListener(this));
        animator.start();
    }

    /**
     * Ends the hint stroke. eraseAll also erases the whole cover (once the size is known); quiet
     * stops without the end listener running again.
     */
    public void stopAnimation(boolean eraseAll, boolean quiet) {
        ValueAnimator running = animator;
        animator = null;
        if (running != null && quiet) {
            running.removeAllListeners();
            running.cancel();
        }
        if (eraseAll) {
            if (measured) {
                erasedAll = true;
                erasePath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                invalidate();
            } else {
                pendingEraseAll = true;
            }
        }
    }

    /** Back to a whole cover with nothing erased and no stroke running. */
    public void reset() {
        handler.removeMessages(1);
        stopAnimation(false, true);
        erasePath.reset();
        erasedAll = false;
        repeatCount = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!erasePath.isEmpty()) {
            canvas.drawPath(erasePath, erasePaint);
        }
    }
}
