/*
 * Circular shake badge: a FrameLayout that paints a filled disc and outline rings behind a hand or
 * phone icon and rocks the icon with a chained rotation animation. Two styled attributes, looked
 * up by name through AttrIdMap, set the icon spacing and whether circles are drawn. startShake
 * builds and starts the animation with a ShakeAnimatorListener, stopShake cancels it and empties
 * the handler's queue, and release does both while dropping the handler and animation. imageStyle
 * selects the drawable, the easing curve and whether an inner ring is drawn.
 */
package com.selvavio.open.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.support.AttrIdMap;
import com.selvavio.support.AttrIdMapHolder;
import com.selvavio.core.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class StarsShakeView extends FrameLayout {
    /**
     * Kept for the drawable lookups in setImageStyle.
     */
    public final Context context;
    public final float outerStrokeWidth;
    public final int outerColor;
    public final int bgColor;
    /**
     * 1 is the hand style and the default, 2 the phone style with an inner ring; other values keep
     * the current drawable.
     */
    public int imageStyle;
    public final int innerColor;
    public final float innerStrokeWidth;
    public final ImageView iconView;
    public final int iconResId;
    public final boolean drawCircle;
    public int iconSpacing;
    /**
     * Main-looper handler whose messages go to ShakeViewHandler; stopShake and release clear its
     * queue, and release leaves it null.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new ShakeViewHandler(this));
    public AnimatorSet animatorSet;

    /**
     * One Paint reused for all three circles; each setter resets it before configuring.
     */
    public final Paint circlePaint = new Paint();
    /**
     * Inner ring inset of 10dp rounded to whole pixels, e.g. 20px at density 2.
     */
    public final float innerRingInset;

    public StarsShakeView(Context context) {
        this(context, null, 0);
    }

    public StarsShakeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsShakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        List<String> values = new ArrayList<>();
        values.add("stars_shake_iconSpacing");
        values.add("stars_shake_isDrawCircle");
        AttrIdMap attrIdMap = AttrIdMapHolder.attrIdMap;
        // Attribute names are resolved to ids at runtime, and each value is read at the index
        // AttrIdMap reports for that name.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                attrIdMap.resolveAttrIds(context, values));
        // Defaults to 0, which leaves the icon filling the view.
        this.iconSpacing = typedArray.getInt(
                attrIdMap.getAttrIndex("stars_shake_iconSpacing"),
                0
        );
        this.drawCircle = typedArray.getBoolean(
                attrIdMap.getAttrIndex("stars_shake_isDrawCircle"),
                true
        );
        // The TypedArray is recycled once both values are read and must not be used afterwards.
        typedArray.recycle();
        this.context = context;
        this.outerStrokeWidth = 1F;
        this.outerColor = Color.parseColor("#4DFFFFFF");
        this.bgColor = Color.parseColor("#66000000");
        this.imageStyle = 1;
        this.innerColor = Color.parseColor("#B3FFFFFF");
        this.innerStrokeWidth = 1F;
        this.iconResId = ResourcesUtils.getDrawableId(context, "starsad_ic_shake_hand");

        this.innerRingInset = (int) (context.getResources().getDisplayMetrics().density * 10.0F + 0.5F);

        iconView = new ImageView(getContext());
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams iconParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iconParams.gravity = Gravity.CENTER;
        addView(iconView, iconParams);
        iconView.setImageResource(iconResId);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // FrameLayout first sizes the icon to fill the view; the block below then shrinks it when
        // spacing is set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (iconSpacing > 0 && width > 0 && height > 0) {
            // Icon side is the smaller dimension minus the spacing, e.g. 100px at density 2 with
            // spacing 10 gives 100 - 20 = 80px; if that is not positive the full-size icon is
            // kept.
            int size = Math.min(width, height) - DensityUtils.dpToPx(getContext(), iconSpacing);
            if (size > 0) {
                int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                iconView.measure(spec, spec);

                LayoutParams lp = (LayoutParams) iconView.getLayoutParams();
                // Storing the size in the layout params makes later FrameLayout passes measure the
                // icon at this square size.
                if (lp.width != size || lp.height != size) {
                    lp.width = size;
                    lp.height = size;
                }
            }
        }
    }

    /**
     * 移除回调，释放资源
     */
    public final void release() {
        // Afterwards both fields are null, so stopShake skips the handler, and a later startShake
        // builds a fresh set.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Circles are painted before the children so the icon sits on top; half the smaller side
        // is used as radius so the disc fits a non-square view.
        if (drawCircle) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // Fill first, then the outline over its edge.
            setBgCirclePaint(circlePaint);
            canvas.drawCircle(cx, cy, radius, circlePaint);
            setOuterCirclePaint(circlePaint);
            canvas.drawCircle(cx, cy, radius, circlePaint);
            // Only the phone style adds the inner ring, inset by innerRingInset.
            if (imageStyle == 2) {
                setInnerCirclePaint(circlePaint);
                canvas.drawCircle(cx, cy, radius - innerRingInset, circlePaint);
            }
        }
        super.dispatchDraw(canvas);
    }

    private void setOuterCirclePaint(Paint p) {
        p.reset();
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(outerStrokeWidth);
        p.setColor(outerColor);
        p.setAntiAlias(true);
    }

    private void setBgCirclePaint(Paint p) {
        p.reset();
        p.setStyle(Paint.Style.FILL);
        p.setColor(bgColor);
        p.setAntiAlias(true);
    }

    private void setInnerCirclePaint(Paint p) {
        p.reset();
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(innerStrokeWidth);
        p.setColor(innerColor);
        p.setAntiAlias(true);
    }

    private void setIconDrawableRes(int style) {
        iconView.setImageResource(style);
    }

    public final void startShake() {
        // Cancelling a running set first keeps two sequences from driving the rotation at once.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        if (iconView != null) {
            Interpolator interpolator = null;
            // Style 1 eases with a different cubic curve from other styles; the curve is applied
            // only to the two long swings, r2 and r6.
            if (imageStyle == 1) {
                interpolator = PathInterpolatorCompat.create(0.22F, 0.59F, 0.36F, 1.0F);
            } else {
                interpolator = PathInterpolatorCompat.create(0.33F, 0, 0.36F, 1.0F);
            }
            AnimatorSet set = new AnimatorSet();
            if (interpolator == null) {
                interpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1);
            }
            // A 1-to-1 alpha animation changes nothing visible and acts as a 300ms pause before
            // the shake.
            ObjectAnimator show = ObjectAnimator.ofFloat(iconView,
                    "alpha",
                    1f, 1f).setDuration(300);
            // Rotation runs 0, 16, -16, 16, -16, 0 degrees over 800ms, so one full sequence lasts
            // 1100ms.
            ObjectAnimator r1 = ObjectAnimator.ofFloat(iconView,
                    "rotation",
                    0f, 16f).setDuration(100);
            ObjectAnimator r2 = ObjectAnimator.ofFloat(iconView,
                    "rotation",
                    16f, -16f).setDuration(200);
            r2.setInterpolator(interpolator);
            ObjectAnimator r4 = ObjectAnimator.ofFloat(iconView,
                    "rotation",
                    -16f, 16f).setDuration(200);
            ObjectAnimator r6 = ObjectAnimator.ofFloat(iconView,
                    "rotation",
                    16f, -16f).setDuration(200);
            r6.setInterpolator(interpolator);
            ObjectAnimator r7 = ObjectAnimator.ofFloat(iconView,
                    "rotation",
                    -16f, 0f).setDuration(100);

            set.playSequentially(show, r1, r2, r4, r6, r7);
            animatorSet = set;
            if (animatorSet != null) {
                // ShakeAnimatorListener receives the set's lifecycle events.
                animatorSet.addListener(new ShakeAnimatorListener(this));
                animatorSet.start();
            }
        }
    }

    public final void stopShake() {
        // The set is cancelled but kept; startShake cancels it again before replacing it.
        AnimatorSet set = animatorSet;
        if (set != null) {
            set.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void setImageStyle(int icon) {
        this.imageStyle = icon;
        // Drawables are looked up by name; unknown styles keep the current icon but still change
        // the easing and the inner ring.
        switch (icon) {
            case 1:
                setIconDrawableRes(ResourcesUtils.getDrawableId(context, "starsad_ic_shake_hand"));
                break;
            case 2:
                setIconDrawableRes(ResourcesUtils.getDrawableId(context, "starsad_ic_shake_phone"));
                break;
            default:
                break;
        }
    }

    /**
     * Value in dp, read during onMeasure; no relayout is requested here.
     */
    public void setIconSpacing(int iconSpacing) {
        this.iconSpacing = iconSpacing;
    }
}
