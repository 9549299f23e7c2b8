/*
 * Draws an animated gesture hint made of a background view, measured as a square on the shorter
 * side, and a content view built by the current AnimationStrategy. setAnimationType releases the
 * old strategy, creates one for the type number, adds its content view centred and calls apply.
 * apply shows or hides the background and posts a runnable that starts an endless ObjectAnimator
 * on the strategy's image 100 ms later. Detaching stops and drops the strategy, and attaching
 * rebuilds it from animationType. Touches are recorded in clickTracker for getClickInfo.
 */
package com.welbetia.sdk.widget;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welbetia.sdk.R;
import com.welbetia.sdk.click.ClickTracker;

public class InteractiveAnimationView extends FrameLayout {

    /**
     * Size fields are in pixels; -1, or anything at or below 0, keeps a field out of onMeasure's
     * size choice. Each setter below stores a value and requests a layout.
     */
    public float backgroundRadius = -1;
    public float ringSize = -1;
    public int maxSizeLimit = -1;

    public AnimationStrategy strategy;
    public View backgroundView;
    public ClickTracker clickTracker;

    /**
     * Kept even for unknown values, which map to IdleStrategy. A view set to 5 therefore reports 5
     * and is rebuilt as idle after reattaching.
     */
    public int animationType = 0;

    public InteractiveAnimationView(Context context) {
        this(context, null);
    }

    public InteractiveAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InteractiveAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setMaxSizeLimit(int maxSize) {
        this.maxSizeLimit = maxSize;
        requestLayout();
    }

    public void setBackgroundRadius(float radiusDp) {
        this.backgroundRadius = radiusDp;
        requestLayout();
    }

    public void setRingSize(float sizeDp) {
        this.ringSize = sizeDp;
        requestLayout();
    }

    public int getAnimationType() {
        return animationType;
    }

    /**
     * 此函数用于获取当前控件点击过程相关的信息
     * @return 返回信息为float数组，长度为9：
     * [0]-[3] 为视图坐标系下点击信息的前4项，
     * [4]-[7] 为屏幕坐标系下点击信息的前4项，
     * [8] 为视图坐标系下点击信息的第5项
     */
    public float[] getClickInfo() {
        // Reads indices 0 to 4 of the relative array and 0 to 3 of the absolute one, so
        // ClickTracker must supply that many values. The screen offset is taken when this is
        // called.
        float[] elementInfo = clickTracker.getRelativeInfo();
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        float[] screenInfo = clickTracker.getAbsoluteInfo(location);

        return new float[]{
                elementInfo[0], elementInfo[1], elementInfo[2], elementInfo[3], // 元素坐标
                screenInfo[0], screenInfo[1], screenInfo[2], screenInfo[3],     // 绝对屏幕坐标
                elementInfo[4]
        };
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Recorded before FrameLayout handles the event, so events it does not consume are tracked
        // too.
        clickTracker.record(event);
        return super.onTouchEvent(event);
    }

    /**
     * 设置动画类型：1 摇动，2 扭动，3 划动，其他为空闲
     */
    public final void setAnimationType(int type) {
        this.animationType = type;
        // release cancels the old runnable and animator, removes its content view and returns the
        // background to hidden with its default drawable.
        if (strategy != null) strategy.release();
        switch (type) {
            case 1:
                strategy = new ShakeStrategy();
                break;
            case 2:
                strategy = new TwistStrategy();
                break;
            case 3:
                strategy = new WipeStrategy();
                break;
            default:
                strategy = new IdleStrategy();
                break;
        }
        // owner is set before apply because the posted runnable returns early without it and
        // getScale reads its size.
        strategy.owner = this;
        strategy.contentView = strategy.createView(getContext());
        if (strategy.contentView != null) {
            LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            strategy.contentView.setLayoutParams(lp);
            addView(strategy.contentView);
        }
        strategy.apply(backgroundView);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int imgWidth = 0;
        int imgHeight = 0;

        // Only the ring rule uses the image's intrinsic size. IdleStrategy has no image, so that
        // rule never applies to it.
        ImageView imgView = getForegroundImageView();
        if (imgView != null && imgView.getDrawable() != null) {
            imgWidth = imgView.getDrawable().getIntrinsicWidth();
            imgHeight = imgView.getDrawable().getIntrinsicHeight();
        }

        // 控制整体大小的逻辑
        if (maxSizeLimit > 0) {
            // 优先级一：显式设置的最大尺寸
            width = maxSizeLimit;
            height = maxSizeLimit;
        } else if (backgroundRadius > 0) {
            // 优先级二：按背景半径确定尺寸
            width = (int) (backgroundRadius * 2);
            height = (int) (backgroundRadius * 2);
        } else if (ringSize > 0 && imgWidth > 0) {
            // 优先级三：按前景图尺寸加上两侧环宽确定尺寸
            width = (int) (imgWidth + ringSize * 2);
            height = (int) (imgHeight + ringSize * 2);
        }

        // 有确定尺寸时按其测量，否则交由父类测量
        if (width > 0 && height > 0) {
            // Under EXACTLY resolveSize returns the spec size, under AT_MOST the smaller of the
            // two, and under UNSPECIFIED the chosen size. Example: maxSizeLimit 300 gives 300x300
            // whatever the radius. Otherwise a radius of 123.75 gives 247x247, and otherwise a
            // 100x80 image with ringSize 10 gives 120x100.
            int wSpec = resolveSize(width, widthMeasureSpec);
            int hSpec = resolveSize(height, heightMeasureSpec);
            setMeasuredDimension(wSpec, hSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        // The children are measured below in both branches, because the fixed-size branch skips
        // FrameLayout's own child measuring.
        int finalWidth = getMeasuredWidth();
        int finalHeight = getMeasuredHeight();

        int allowSize = Math.min(finalWidth, finalHeight);

        // 背景按最短边的正方形测量
        int bgSpec = MeasureSpec.makeMeasureSpec(allowSize, MeasureSpec.EXACTLY);
        backgroundView.measure(bgSpec, bgSpec);

        // 内容视图最多占最短边的一半，再减去两侧环宽
        if (strategy != null && strategy.contentView != null) {
            float gap = ringSize > 0 ? ringSize * 2 : 0;
            // Example: allowSize 247 with no ring gives (int) 123.5 = 123 px, and with ringSize 10
            // it gives 103 px. A negative result becomes 0.
            int innerAvailable = (int) ((allowSize * 0.5f) - gap);
            if (innerAvailable < 0)
                innerAvailable = 0;

            int cMeasureSpec = MeasureSpec.makeMeasureSpec(innerAvailable, MeasureSpec.AT_MOST);
            strategy.contentView.measure(cMeasureSpec, cMeasureSpec);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The background's params start as MATCH_PARENT, so the first layout with a non-zero size
        // turns them into a square of the shorter side. The gravity set in init keeps that square
        // centred.
        int allowSize = Math.min(getWidth(), getHeight());
        if (allowSize > 0) {
            ViewGroup.LayoutParams lp = backgroundView.getLayoutParams();
            // Skipped when the size already matches, since setLayoutParams requests another
            // layout.
            if (lp.width != allowSize || lp.height != allowSize) {
                lp.width = allowSize;
                lp.height = allowSize;
                backgroundView.setLayoutParams(lp);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init always installs a strategy, so null here means an earlier detach. The remembered
        // type is rebuilt with its view and animation.
        if (strategy == null) setAnimationType(animationType);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach, strategy is null until reattach or setAnimationType, and
        // getForegroundImageView returns null.
        if (strategy instanceof AnimationStrategy) ((AnimationStrategy) strategy).stop();
        if (strategy != null) {
            strategy.release();
            strategy = null;
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        clickTracker = new ClickTracker();

        if (attrs != null) {
            // getDimension gives pixels; missing attributes keep -1.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InteractiveAnimationView, 0, 0);
            try {
                backgroundRadius = a.getDimension(R.styleable.InteractiveAnimationView_ia_backgroundRadius, -1);
                ringSize = a.getDimension(R.styleable.InteractiveAnimationView_ia_ringSize, -1);
            } finally {
                a.recycle();
            }
        }

        // Added first so FrameLayout draws it under the strategy's content. It stays GONE until a
        // strategy's apply shows it.
        backgroundView = new View(context);
        backgroundView.setBackgroundResource(R.drawable.interactive_animation_background);
        backgroundView.setVisibility(View.GONE);
        LayoutParams bgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bgParams.gravity = Gravity.CENTER;
        addView(backgroundView, bgParams);

        // IdleStrategy creates no view, so construction adds only the background.
        strategy = new IdleStrategy();
        strategy.owner = this;
        strategy.contentView = strategy.createView(getContext());
        if (strategy.contentView != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            strategy.contentView.setLayoutParams(lp);
            addView(strategy.contentView);
        }
    }

    /**
     * Returns the view the animator targets: null for IdleStrategy and after detach, and for twist
     * and wipe the gesture image rather than the arrow.
     */
    public ImageView getForegroundImageView() {
        return strategy != null ? strategy.imageView : null;
    }


    public interface AnimationApplier {
        void apply(View bgView);
    }


    /**
     * Holds the state of one animation type. createView sets imageView, the animator's target. The
     * outer view then sets owner and contentView, which is imageView itself for shake and a
     * LinearLayout for twist and wipe. pendingAction is the delayed runnable that creates
     * animator.
     */
    public abstract class AnimationStrategy implements AnimationApplier {
        public android.widget.ImageView imageView;
        public android.view.View contentView;
        public InteractiveAnimationView owner;
        public ObjectAnimator animator;
        public Runnable pendingAction;

        public abstract android.view.View createView(android.content.Context context);

        /**
         * Example: an owner of 500x300 px at density 2 gives 300 / 400 = 0.75. The 200 dp base is
         * truncated to whole pixels, the result is clamped to 0.5..2.0, and an unmeasured or
         * released owner gives 1.0.
         */
        public final float getScale() {
            if (owner == null) return 1.0f;
            int w = owner.getWidth();
            int h = owner.getHeight();
            if (w > 0 && h > 0) {
                // 以 200dp 为比例 1.0 的基准
                float baseSize = Math.min(w, h);
                // 使用容器的最短边除以基准尺寸
                float scale = baseSize / (int) (200 * owner.getResources().getDisplayMetrics().density);
                return Math.max(0.5f, Math.min(2.0f, scale)); // 最大最小保护
            }
            return 1.0f;
        }

        public final void release() {
            // The runnable is posted on imageView, but contentView is cleared too when it is a
            // different view.
            if (imageView != null && pendingAction != null) {
                imageView.removeCallbacks(pendingAction);
            }
            if (contentView != null && contentView != imageView && pendingAction != null) {
                contentView.removeCallbacks(pendingAction);
            }
            pendingAction = null;

            if (animator != null) {
                animator.cancel();
                animator.removeAllListeners();
                if (animator instanceof android.animation.ValueAnimator)
                    ((android.animation.ValueAnimator) animator).removeAllUpdateListeners();
                if (animator instanceof android.animation.ObjectAnimator)
                    ((android.animation.ObjectAnimator) animator).setTarget(null);
                animator = null;
            }

            if (imageView != null) {
                imageView.animate().cancel();
                imageView.clearAnimation();
            }

            if (contentView != null && contentView != imageView) {
                contentView.animate().cancel();
                contentView.clearAnimation();
            }

            // WipeStrategy replaces the shared background's drawable with a transparent colour, so
            // the default drawable is restored here for the next strategy.
            backgroundView.setVisibility(View.GONE);
            backgroundView.setBackgroundResource(R.drawable.interactive_animation_background);
            if (owner != null && contentView != null) {
                owner.removeView(contentView);
            }

            // With imageView and owner null, a runnable still queued returns without animating. A
            // second release only resets the background.
            imageView = null;
            contentView = null;
            owner = null;
        }

        /**
         * Works like release but leaves the views, owner and background as they are. Each step
         * catches its own exception so later steps still run.
         */
        public final void stop() {
            if (pendingAction != null) {
                if (imageView != null) imageView.removeCallbacks(pendingAction);
                if (contentView != null && contentView != imageView)
                    contentView.removeCallbacks(pendingAction);
                pendingAction = null;
            }
            if (animator != null) {
                try {
                    animator.cancel();
                    animator.end();
                    animator.removeAllListeners();
                    if (animator instanceof android.animation.ValueAnimator)
                        ((android.animation.ValueAnimator) animator).removeAllUpdateListeners();
                    if (animator instanceof android.animation.ObjectAnimator)
                        ((android.animation.ObjectAnimator) animator).setTarget(null);
                } catch (Exception ignored) {
                }
                animator = null;
            }
            if (imageView != null) {
                try {
                    imageView.animate().cancel();
                    imageView.clearAnimation();
                } catch (Exception ignored) {
                }
            }
            if (contentView != null && contentView != imageView) {
                try {
                    contentView.animate().cancel();
                    contentView.clearAnimation();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public final class IdleStrategy extends AnimationStrategy {

        @Override
        public final View createView(Context context) {
            return null;
        }

        @Override
        public final void apply(View bgView) {
            bgView.setVisibility(View.GONE);
        }

    }

    public final class ShakeStrategy extends AnimationStrategy {

        @Override
        public final View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.hx_img_shake);

            return imageView;
        }

        @Override
        public final void apply(View bgView) {
            bgView.setVisibility(View.VISIBLE);
            if (imageView == null) return;

            // Example: scale 0.75 swings to -33.75 degrees and back in (int)(800 / 0.75) = 1066
            // ms, while scale 2 gives -90 degrees in 400 ms. getScale is read when the runnable
            // runs, 100 ms after apply.
            pendingAction = () -> {
                if (imageView == null || owner == null) return;
                float scale = getScale();
                animator = android.animation.ObjectAnimator.ofFloat(imageView, "rotation", 0f, -45f * scale, 0f);
                animator.setDuration((int)(800 / Math.max(0.5f, scale)));
                animator.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
                animator.setRepeatMode(android.animation.ObjectAnimator.RESTART);
                animator.start();
            };
            imageView.postDelayed(pendingAction, 100);
        }

    }

    /**
     * 扭动动画：上方为箭头，下方手势图按关键帧来回旋转
     */
    public final class TwistStrategy extends AnimationStrategy {

        @Override
        public final View createView(android.content.Context context) {
            // Stacks the arrow, an 8 dp transparent spacer and the gesture image from top to
            // bottom; only the gesture image rotates.
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);

            ImageView gestureArrow = new ImageView(context);
            gestureArrow.setImageResource(R.drawable.hx_img_twist_arrow);
            root.addView(gestureArrow, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            View space = new View(context);
            space.setBackgroundColor(0x00000000);
            root.addView(space, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (8 * context.getResources().getDisplayMetrics().density)));

            android.widget.ImageView gestureView = new android.widget.ImageView(context);
            gestureView.setImageResource(R.drawable.hx_img_twist);
            this.imageView = gestureView;
            root.addView(gestureView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            return root;
        }

        @Override
        public final void apply(android.view.View bgView) {
            bgView.setVisibility(View.VISIBLE);
            if (imageView == null) return;

            pendingAction = () -> {
                if (imageView == null || owner == null) return;
                float scale = getScale();

                // Keyframes at the quarter points swing to 27.115 degrees times scale, back to 0,
                // to -21.257 degrees times scale and back to 0. The linear interpolator gives each
                // quarter equal time, 297 ms of 1188 ms at scale 1, and the cycle lasts 2376 ms at
                // scale 0.5.
                Keyframe kf0 = Keyframe.ofFloat(0f, 0f);
                Keyframe kf1 = Keyframe.ofFloat(0.25f, 27.115f * scale);
                Keyframe kf2 = Keyframe.ofFloat(0.5f, 0f);
                Keyframe kf3 = Keyframe.ofFloat(0.75f, -21.257f * scale);
                Keyframe kf4 = Keyframe.ofFloat(1f, 0f);

                PropertyValuesHolder pvh = PropertyValuesHolder.ofKeyframe(
                        View.ROTATION, kf0, kf1, kf2, kf3, kf4);
                animator = ObjectAnimator.ofPropertyValuesHolder(imageView, pvh);
                animator.setDuration((int) (1188f / Math.max(0.5f, scale)));
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.start();
            };
            imageView.postDelayed(pendingAction, 100);
        }

    }

    /**
     * 划动动画：左侧为箭头，右侧手势图上下平移
     */
    public final class WipeStrategy extends AnimationStrategy {

        @Override
        public final android.view.View createView(android.content.Context context) {
            // 布局：水平排列箭头与手势图
            LinearLayout root = new LinearLayout(context);
            // Places the arrow and then the gesture image side by side; only the gesture image
            // moves.
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER);

            ImageView arrowView = new ImageView(context);
            arrowView.setImageResource(R.drawable.hx_img_wipe_up_arrow);
            root.addView(arrowView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            android.widget.ImageView gestureView = new android.widget.ImageView(context);
            gestureView.setImageResource(R.drawable.hx_img_wipe_up);
            this.imageView = gestureView;
            root.addView(gestureView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            return root;
        }

        @Override
        public final void apply(android.view.View bgView) {
            // 背景设为透明
            bgView.setBackgroundColor(0x00000000);
            // The transparent colour set just above replaces the drawable, so the background is
            // shown but empty. release restores the drawable for other types.
            bgView.setVisibility(View.VISIBLE);
            if (imageView == null) return;

            pendingAction = () -> {
                if (imageView == null || owner == null) return;
                float scale = getScale();
                // upDp is used as a pixel count without density conversion. Example at scale 1: a
                // 200 px tall image lifts max(50, 60) = 60 px and a 100 px image lifts 50 px. An
                // image not yet laid out uses the fallback height and lifts 50 px.
                int upDp = (int) (50 * scale);
                int h = imageView.getHeight();
                if (h <= 0) h = upDp;
                int upPx = Math.max(upDp, (int)(h * 0.3f));
                animator = android.animation.ObjectAnimator.ofFloat(imageView, "translationY", 0f, -upPx, 0f);
                animator.setDuration((int)(800 / Math.max(0.5f, scale)));
                animator.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
                animator.setRepeatMode(android.animation.ObjectAnimator.RESTART);
                animator.start();
            };
            imageView.postDelayed(pendingAction, 100);
        }

    }
}
