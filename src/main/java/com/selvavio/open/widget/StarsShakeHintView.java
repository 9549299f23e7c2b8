/*
 * Shake-to-act hint that stacks an animated StarsShakeView icon above two text lines and pairs it
 * with a ShakeDetector reporting to a ShakeListener. Attaching to the window or gaining focus
 * starts the detector and the icon animation; detaching or losing focus stops them, registering or
 * unregistering the ad id with TriggerHolder unless the id is still "default". configure() sets
 * the id, show count, sensitivity and callback, and release() drops the icon and detector for
 * good. Measurement fits the icon first and then searches for the largest text size that fits the
 * remaining space.
 */
package com.selvavio.open.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvavio.shake.ShakeDetector;
import com.selvavio.shake.TriggerHolder;
import com.selvavio.core.util.DensityUtils;

public class StarsShakeHintView extends ViewGroup {
    public final TextView hintText;
    public final TextView jumpText;
    public StarsShakeView shakeView;
    public ShakeDetector shakeSensor;
    /**
     * Sentinel: while the id equals "default", startHint and stopHint skip TriggerHolder
     * registration.
     */
    public String adId = "default";
    /**
     * Count passed to TriggerHolder.register together with the ad id.
     */
    public int showCount = 10;
    public Runnable callback;
    /**
     * Lets configure() register immediately only when already on screen; otherwise
     * onAttachedToWindow registers through startHint.
     */
    public boolean attached = false;
    /**
     * Upper bound in dp for the icon's side in both layout modes.
     */
    public int maxImageDp = 50;

    /**
     * Selects the layout mode in onMeasure and onLayout; setShowText keeps it in step with the
     * text views' visibility.
     */
    public boolean textVisible = true;

    public StarsShakeHintView(Context context) {
        this(context, null);
    }

    public StarsShakeHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsShakeHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        shakeView = new StarsShakeView(context);
        // Spacing in dp that StarsShakeView subtracts from its smaller side when sizing the hand
        // icon.
        shakeView.setIconSpacing(10);

        hintText = new TextView(context);
        hintText.setText("摇一摇或点击");
        hintText.setTextColor(Color.WHITE);
        hintText.setTypeface(Typeface.DEFAULT_BOLD);
        hintText.setGravity(Gravity.CENTER);
        hintText.setMaxLines(1);
        hintText.setIncludeFontPadding(false);

        jumpText = new TextView(context);
        jumpText.setText("跳转第三方应用/详情页");
        jumpText.setTextColor(Color.WHITE);
        jumpText.setGravity(Gravity.CENTER);
        jumpText.setMaxLines(1);
        jumpText.setIncludeFontPadding(false);

        addView(shakeView);
        addView(hintText);
        addView(jumpText);

        // Created in the constructor so the detector exists before any attach or configure call;
        // it is only started in startHint.
        shakeSensor = new ShakeDetector(getContext(), new ShakeListener(StarsShakeHintView.this));
    }

    public void setShowText(boolean show) {
        this.textVisible = show;
        if (hintText != null) {
            hintText.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (jumpText != null) {
            jumpText.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // Measuring and layout depend on textVisible, so a new pass is needed.
        requestLayout();
    }

    public final void configure(String adId, int showCount, int threshold, Runnable callback) {
        this.adId = adId;
        this.showCount = showCount;
        this.callback = callback;
        // The caller's threshold is scaled by a tenth, e.g. 15 becomes 1.5 on the detector.
        shakeSensor.threshold = 0.10F * threshold;
        // Unlike startHint, this path registers even when the id is "default".
        if (attached) {
            TriggerHolder.instance.register(getContext(), this.adId, this.showCount);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startHint();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        stopHint();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus pauses the sensor and animation while the view stays attached; regaining
        // focus restarts them.
        if (hasFocus) {
            startHint();
        } else {
            stopHint();
        }
    }

    public final void startHint() {
        if (shakeSensor != null) {
            // Registration precedes starting the sensor and is skipped until a real ad id has been
            // configured.
            if (!TextUtils.equals("default", adId)) {
                TriggerHolder.instance.register(getContext(), adId, showCount);
            }
            shakeSensor.start();
        }
        if (shakeView != null) {
            shakeView.startShake();
        }
    }

    public final void stopHint() {
        if (shakeSensor != null) {
            // Mirrors startHint, so a "default" id is never unregistered here.
            if (!TextUtils.equals("default", adId)) {
                TriggerHolder.instance.unregister(getContext(), adId);
            }
            shakeSensor.stop();
        }
        if (shakeView != null) {
            shakeView.stopShake();
        }
    }

    /**
     * Permanently drops the icon and detector; later startHint, stopHint and onMeasure calls skip
     * them through their null checks. The ad id is unregistered even if it is "default".
     */
    public final void release() {
        if (shakeView != null) {
            shakeView.release();
            shakeView = null;
        }
        if (shakeSensor != null) {
            shakeSensor.stop();
            shakeSensor = null;
        }
        TriggerHolder.instance.unregister(getContext(), adId);
    }

    /**
     * Takes effect at the next measure pass; no relayout is requested here.
     */
    public void setMaxImageDp(int maxImageDp) {
        this.maxImageDp = maxImageDp;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact size each side defaults to 100dp, capped by the parent's limit in
        // AT_MOST mode; e.g. at density 2 with AT_MOST 150px the width is 150px, not 200px.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = widthMode == MeasureSpec.UNSPECIFIED ? DensityUtils.dpToPx(getContext(), 100)
                    : Math.min(DensityUtils.dpToPx(getContext(), 100), widthSize);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = heightMode == MeasureSpec.UNSPECIFIED ? DensityUtils.dpToPx(getContext(), 100)
                    : Math.min(DensityUtils.dpToPx(getContext(), 100), heightSize);
        }
        int maxImageSize = DensityUtils.dpToPx(getContext(), maxImageDp);
        if (!textVisible) {
            // Icon-only mode: the icon takes the full smaller side, still capped by maxImageDp.
            int limitedImageSize = Math.min(Math.min(widthSize, heightSize), maxImageSize);
            if (shakeView != null) {
                shakeView.measure(MeasureSpec.makeMeasureSpec(limitedImageSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(limitedImageSize, MeasureSpec.EXACTLY));
            }
            // The hidden text views are still measured, with UNSPECIFIED specs of size 0.
            hintText.measure(0, 0);
            jumpText.measure(0, 0);
        } else {
            float ratio = 0.5f;
            // With text the icon gets at most half the smaller side, e.g. a 200px square at
            // density 2 with maxImageDp 50 gives min(100, 100) = 100px.
            int limitedImageSize = Math.min(maxImageSize, (int) (Math.min(widthSize, heightSize) * ratio));
            if (shakeView != null) {
                shakeView.measure(MeasureSpec.makeMeasureSpec(limitedImageSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(limitedImageSize, MeasureSpec.EXACTLY));
            }
            int imageHeight = shakeView != null ? shakeView.getMeasuredHeight() : 0;

            // The inset is zero dp, so textWidth equals the measured width.
            int leftText = DensityUtils.dpToPx(getContext(), 0);
            int textWidth = Math.max(0, widthSize - (leftText * 2));
            // Search bounds are 1sp and 12sp rounded to whole pixels; the hint line is always
            // sized 1.25 times the jump line.
            float minTextSize = (int) (getContext().getResources().getDisplayMetrics().scaledDensity * 1 + 0.5f);
            float maxTextSize = (int) (getContext().getResources().getDisplayMetrics().scaledDensity * 12 + 0.5f);
            // If no size fits, the minimum bound is kept.
            float textSize = minTextSize;
            // Binary search for the largest text size at which both lines fit the available width and height
            while (minTextSize <= maxTextSize) {
                float mid = (minTextSize + maxTextSize) / 2.0F;
                Paint paintHint = hintText.getPaint();
                Paint paintJump = jumpText.getPaint();
                // Sizes are set on the views' paints only for measuring; the chosen size is
                // applied through setTextSize after the loop.
                paintHint.setTextSize(mid * 1.25F);
                paintJump.setTextSize(mid);
                float widthHint = paintHint.measureText(hintText.getText().toString());
                float widthJump = paintJump.measureText(jumpText.getText().toString());
                // Either line too wide: continue with smaller sizes only.
                if (widthHint > textWidth || widthJump > textWidth) {
                    maxTextSize = mid - 0.5F;
                    continue;
                }
                Paint.FontMetrics fmHint = paintHint.getFontMetrics();
                // Height of one line from the top and bottom font metrics plus the view's vertical
                // padding.
                float heightHint = fmHint.bottom - fmHint.top + hintText.getPaddingTop() + hintText.getPaddingBottom();
                Paint.FontMetrics fmJump = paintJump.getFontMetrics();
                float heightJump = fmJump.bottom - fmJump.top + jumpText.getPaddingTop() + jumpText.getPaddingBottom();
                // Icon and both lines must stack within the height; the largest size that fits is
                // remembered and the search moves upward.
                if (imageHeight + heightHint + heightJump > heightSize) {
                    maxTextSize = mid - 0.5F;
                } else {
                    minTextSize = mid + 0.5F;
                    textSize = mid;
                }
            }
            // Pixel units, since the searched sizes are already in pixels.
            hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 1.25F);
            jumpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // Both lines get exactly the text width and may take up to the full height.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(textWidth, MeasureSpec.EXACTLY);
            hintText.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST));
            jumpText.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST));
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int shakeWidth = this.shakeView != null ? this.shakeView.getMeasuredWidth() : 0;
        int shakeHeight = this.shakeView != null ? this.shakeView.getMeasuredHeight() : 0;
        if (!textVisible) {
            // Icon-only mode centres the icon both ways.
            int shakeL = (width - shakeWidth) / 2;
            int shakeT = (height - shakeHeight) / 2;
            if (this.shakeView != null) {
                this.shakeView.layout(shakeL, shakeT, shakeL + shakeWidth, shakeT + shakeHeight);
            }
        } else {
            int shakeL = (width - shakeWidth) / 2;
            // With text the icon is pinned to the top centre and the text block to the bottom, so
            // any spare height falls between them.
            int shakeT = 0;
            if (this.shakeView != null) {
                this.shakeView.layout(shakeL, shakeT, (shakeWidth + width) / 2, shakeT + shakeHeight);
            }

            int hintH = hintText.getMeasuredHeight();
            int jumpH = jumpText.getMeasuredHeight();

            int textBlockHeight = hintH + jumpH;
            int startY = height - textBlockHeight;
            int padH = DensityUtils.dpToPx(getContext(), 0);

            // Hint line on top, jump line directly below, both spanning the full width since padH
            // is zero.
            hintText.layout(padH, startY, width - padH, startY + hintH);
            jumpText.layout(padH, startY + hintH, width - padH, startY + textBlockHeight);
        }
    }
}
