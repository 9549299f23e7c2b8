/*
 * Builds a centred column of an InteractiveAnimationView with two white instruction lines below
 * it, and keeps text size and animation in step with the widget's size and visibility. The
 * constructor runs initViews, which creates the children and then hides everything through the
 * overridden setVisibility. Callers fill in text with bind or the setters, then call
 * setVisibility(VISIBLE), which shows the children and starts the animation type held in
 * instructionInfo. Hiding or detaching puts the animation back to type 0.
 */
package com.welbetia.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbetia.sdk.util.DensityCache;

public class HXInteractWidget extends RelativeLayout {
    /**
     * A value above 0 is a fixed sp size from setTextSize, which onMeasure reapplies instead of
     * scaling. The initial -1, or any value at or below 0, lets onMeasure derive the sizes from
     * the widget's size.
     */
    public float textSize = -1f;

    public InteractiveAnimationView animationView;
    public TextView instructionView;
    public TextView instructionBottomView;

    public InstructionInfo instructionInfo;

    public HXInteractWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 绑定数据，设置提示文字并将文字颜色设为白色
     */
    public static void bind(HXInteractWidget view, InstructionInfo info) {
        // info must not be null. Its animationType is stored but not applied here; it takes effect
        // on the next setVisibility(VISIBLE) or when a hidden ancestor becomes visible again.
        view.instructionInfo = info;
        // Empty texts are skipped rather than cleared, so text from an earlier bind stays on
        // screen.
        if (!TextUtils.isEmpty(info.instructionText)) {
            view.setInstructionText(info.instructionText);
        }
        if (!TextUtils.isEmpty(info.instructionTextBottom)) {
            view.setInstructionTextBottom(info.instructionTextBottom);
        }
        // This replaces any colour set with setTextColor before bind, so a custom colour has to be
        // set after binding.
        view.setTextColor(Color.WHITE);
    }

    /**
     * 根据控件大小自动适配文字大小
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (textSize > 0) {
            instructionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            instructionBottomView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        } else {
            // Example: a 600x400 px spec at density 2 gives baseSize 400 over a base of 400, so
            // the scale is 1.0 and the sizes are 7 sp and 9 sp. At 300x300 px and density 3 the
            // scale is 300 / 600 = 0.5. The scale is clamped to 0.5..2.0, and a zero width or
            // height keeps 1.0.
            float scale = 1.0f;
            if (width > 0 && height > 0) {
                float baseSize = Math.min(width, height);
                float style = (int) (100 * 2 * getResources().getDisplayMetrics().density);
                scale = baseSize / style;
                scale = Math.max(0.5f, Math.min(2.0f, scale));
            }
            instructionView.setTextSize(7.0f * scale);
            instructionBottomView.setTextSize(9.0f * scale);
        }

        // Resets the animation view to WRAP_CONTENT before measuring, so its own onMeasure picks
        // its size from the max size, radius or ring settings.
        if (animationView != null && width > 0 && height > 0) {
            RelativeLayout.LayoutParams lp = (LayoutParams) animationView.getLayoutParams();
            if (lp != null) {
                // setLayoutParams requests another layout, so it only runs when a dimension
                // differs; this keeps measuring from looping.
                if (lp.width != LayoutParams.WRAP_CONTENT || lp.height != LayoutParams.WRAP_CONTENT) {
                    lp.width = LayoutParams.WRAP_CONTENT;
                    lp.height = LayoutParams.WRAP_CONTENT;
                    animationView.setLayoutParams(lp);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (animationView != null && animationView.getVisibility() != View.GONE) {
            // Example: an animation view measured 180 px tall raises the widget to at least 270
            // px. This step runs after super.onMeasure because it needs the child's measured
            // height, and setMeasuredDimension here is not limited by heightMeasureSpec.
            float sizeFactor = 1.5f;
            int animWidth = (int) (animationView.getMeasuredHeight() * sizeFactor);
            if (getMeasuredHeight() < animWidth) {
                setMeasuredDimension(getMeasuredWidth(), animWidth);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animationView != null) {
            // Type 0 installs an IdleStrategy, which hides the animation's background.
            animationView.setAnimationType(0);
            animationView.clearAnimation();
            // A listener from setOnImageClickListener is dropped here and must be set again after
            // the widget is reattached.
            animationView.setOnClickListener(null);
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 当控件不可见时，将动画重置为空闲类型；祖先重新可见时恢复（自身的 setVisibility 另行恢复）
        if (visibility != VISIBLE) {
            if (animationView != null) {
                animationView.setAnimationType(0);
            }
        } else if (changedView != this && getVisibility() == VISIBLE && animationView != null
                && instructionInfo != null && instructionInfo.animationType != 0) {
            animationView.setAnimationType(instructionInfo.animationType);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any value other than VISIBLE, including INVISIBLE, sets the children to GONE. When the
        // visibility changes, super.setVisibility has already run onVisibilityChanged, which
        // resets the animation to type 0 on hide but leaves the restart on show to this branch.
        // Both text lines are shown even if they are empty.
        if (visibility == VISIBLE) {
            if (animationView != null) {
                animationView.setVisibility(VISIBLE);
                if (instructionInfo != null && instructionInfo.animationType != 0) {
                    animationView.setAnimationType(instructionInfo.animationType);
                }
            }
            if (instructionView != null) instructionView.setVisibility(VISIBLE);
            if (instructionBottomView != null) instructionBottomView.setVisibility(VISIBLE);
        } else {
            if (animationView != null) {
                animationView.clearAnimation();
                animationView.setVisibility(GONE);
            }
            if (instructionView != null) instructionView.setVisibility(GONE);
            if (instructionBottomView != null) instructionBottomView.setVisibility(GONE);
        }
    }

    @Override
    public final void clearAnimation() {
        if (animationView != null) {
            animationView.clearAnimation();
        }
        super.clearAnimation();
    }

    public static final class InstructionInfo {
        /**
         * Passed to InteractiveAnimationView.setAnimationType: 1 is shake, 2 twist, 3 wipe and
         * anything else idle. A value of 0 means nothing is restarted on show.
         */
        public int animationType = 0;
        public String instructionText = "";
        public String instructionTextBottom = "";
    }

    public final void initViews() {
        animationView = new InteractiveAnimationView(getContext());
        animationView.setId(View.generateViewId());

        // 背景半径为 45dp，屏幕密度缓存在 DensityCache 中
        Context context = getContext();
        // The density is read once from the application context and kept in the static
        // DensityCache field for later widgets.
        Double density = DensityCache.density;
        if (density == null) {
            density = Double.valueOf(context.getApplicationContext().getResources().getDisplayMetrics().density);
            DensityCache.density = density;
        }
        // The value is in pixels. At density 2.75 the radius is 123.75, and the animation view
        // measures (int)(123.75 * 2) = 247 px square, unless setAnimationMaxSize sets a limit,
        // which takes precedence.
        animationView.setBackgroundRadius((float) (density.doubleValue() * 45.0));

        LayoutParams imgParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        imgParams.addRule(CENTER_HORIZONTAL);
        addView(animationView, imgParams);

        instructionView = new TextView(getContext());
        instructionView.setId(View.generateViewId());
        instructionView.setTextColor(Color.WHITE);
        instructionView.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams insParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        insParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        insParams.addRule(RelativeLayout.BELOW, animationView.getId());
        insParams.topMargin = (int) (1 * getResources().getDisplayMetrics().density);
        addView(instructionView, insParams);

        instructionBottomView = new TextView(getContext());
        instructionBottomView.setId(View.generateViewId());
        instructionBottomView.setTextColor(Color.WHITE);
        instructionBottomView.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams bottomParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomParams.addRule(RelativeLayout.BELOW, instructionView.getId());
        bottomParams.topMargin = (int) (1 * getResources().getDisplayMetrics().density);
        addView(instructionBottomView, bottomParams);


        // The widget is not laid out yet during construction, so width and height are 0. The texts
        // therefore start at 7 sp and 9 sp until onMeasure rescales them.
        int w = getWidth();
        int h = getHeight();
        float scale = 1.0f;
        if (w > 0 && h > 0) {
            float baseSize = Math.min(w, h);
            float style = (int) (100 * 2 * getResources().getDisplayMetrics().density);
            scale = baseSize / style;
            scale = Math.max(0.5f, Math.min(2.0f, scale));
        }
        instructionView.setTextSize(7.0f * scale);
        instructionBottomView.setTextSize(9.0f * scale);

        setVisibility(GONE);
    }

    public void setAnimationMaxSize(int maxSize) {
        if (animationView != null) {
            animationView.setMaxSizeLimit(maxSize);
        }
    }

    public void setBackgroundRadius(float radius) {
        if (animationView != null) {
            animationView.setBackgroundRadius(radius);
        }
    }

    public void setInstructionText(String text) {
        if (instructionView != null) {
            instructionView.setText(text);
            if (instructionView.getVisibility() != VISIBLE)
                instructionView.setVisibility(VISIBLE);
        }
    }

    public void setInstructionTextBottom(String text) {
        if (instructionBottomView != null) {
            instructionBottomView.setText(text);
            if (instructionBottomView.getVisibility() != VISIBLE) {
                instructionBottomView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 获取动画控件的点击信息，格式见 {@link InteractiveAnimationView#getClickInfo()}。
     *
     * @return 动画控件为空时返回空数组
     */
    @Deprecated
    public float[] getClickInfo() {
        return animationView != null ? animationView.getClickInfo() : new float[0];
    }

    /**
     * 获取当前动画类型，动画控件为空时返回 0
     */
    public int getAnimationType() {
        return animationView != null ? animationView.getAnimationType() : 0;
    }

    public void setTextColor(int color) {
        if (instructionView != null) {
            instructionView.setTextColor(color);
        }
        if (instructionBottomView != null) {
            instructionBottomView.setTextColor(color);
        }
    }

    public InteractiveAnimationView getInteractiveImageView() {
        return animationView;
    }

    /**
     * Stored in textSize so later measure passes keep it. A value of 0 or less is applied now, but
     * the next onMeasure goes back to automatic scaling.
     */
    public void setTextSize(float sizeSp) {
        this.textSize = sizeSp;
        if (instructionView != null) {
            instructionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
        if (instructionBottomView != null) {
            instructionBottomView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }

    @Deprecated
    public void setGhostMode(boolean enabled) {
        
    }

    @Deprecated
    public void setMaxImageSizeByParentRatio(float ratio) {
        
    }

    @Deprecated
    public void setOnImageClickListener(View.OnClickListener l) {
        if (animationView != null) {
            animationView.setOnClickListener(l);
        }
    }

    public HXInteractWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
