/*
 * TextView for a skip button that shrinks its single line of text to fit its own measured size.
 * Each text change, and each size change that alters width or height, runs
 * adjustTextSizeToFitArea. That method subtracts padding, an 8dp margin and timeSkipValue from the
 * measured size. It then binary-searches pixel sizes between 20 and the starting text size with
 * AdaptSkipTextMeasurer and applies the result. Results are cached by text length, and the cache
 * is emptied whenever the view's size changes. The background is a rounded translucent-black shape
 * with an optional grey stroke.
 */
package com.valnolix.ads.core.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 用于跳过按钮
 */
public class AdaptSkipView extends TextView {

    /**
     * 自定义文本大小计算器
     */
    private final TextSizeMeasurer textSizeCalculator = new AdaptSkipTextMeasurer(this);

    /**
     * 自定义文本画笔
     */
    private TextPaint textMeasurementPaint;

    /**
     * 可绘制区域大小
     */
    private RectF contentAreaRect;

    private RectF textBoundsRect;

    /**
     * 最小字体尺寸
     */
    private float minTextSize;

    /**
     * 初始字体尺寸
     */
    private float baseTextSize;

    /**
     * 是否开启字体大小缓存机制
     */
    private boolean isSizeCacheEnabled;

    /**
     * 字体大小缓存
     */
    private SparseIntArray textSizeCache;

    /**
     * 是否开启动态调节字体大小机制
     */
    private boolean isAutoTextSizeEnabled;

    /**
     * 从可用高度中扣除的尺寸
     */
    private int timeSkipValue;

    /**
     * Each constructor lets TextView finish first, so initializeView can read the inherited paint
     * and text size.
     */
    public AdaptSkipView(Context context) {
        super(context);
        initializeView(context);
    }

    public AdaptSkipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context);
    }

    public AdaptSkipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSizeToFitArea();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Cached sizes belong to the old dimensions, so they are dropped even when width and
        // height end up unchanged.
        if (textSizeCache != null) // 当View尺寸变化时,重置字体尺寸缓存
            textSizeCache.clear();

        super.onSizeChanged(w, h, oldw, oldh);

        if ((w != oldw) || (h != oldh))
            adjustTextSizeToFitArea();
    }

    /**
     * Rebuilds the background and stores the height deduction but does not re-run fitting, so a
     * new timeSkipValue only applies at the next text or size change.
     */
    public void updateViewConfiguration(boolean isBorderHidden, int timeSkipValue) {
        configureViewAppearance(getContext(), isBorderHidden);
        this.timeSkipValue = timeSkipValue;
    }

    private void initializeView(Context context) {
        // Pixel units, because the chosen size is applied with COMPLEX_UNIT_PX.
        minTextSize = 20; // 设置最小字体尺寸为20

        textBoundsRect = new RectF(); // 分配文本的测量区域

        isSizeCacheEnabled = true; // 开启字体大小缓存

        // Runs before setupTextMeasurementTools, which leaves auto-sizing disabled until
        // contentAreaRect and the cache exist.
        configureViewAppearance(context, false);

        setupTextMeasurementTools();

        setupLayoutParameters();
    }

    private void configureViewAppearance(Context context, boolean isBorderHidden) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#80000000"));
        if (!isBorderHidden) {
            drawable.setStroke(1, Color.parseColor("#C0C0C0"));
        }
        drawable.setCornerRadius(convertDpToPixel(context, 45));
        setBackground(drawable);
    }

    private void setupTextMeasurementTools() {
        textMeasurementPaint = new TextPaint();
        textMeasurementPaint.set(getPaint());
        // Captured once, before any fitting shrinks the text, so the search's upper bound stays
        // the original size.
        baseTextSize = getTextSize();
        contentAreaRect = new RectF();
        textSizeCache = new SparseIntArray();
        isAutoTextSizeEnabled = true;
    }

    private void setupLayoutParameters() {
        setGravity(Gravity.CENTER);
        setLines(1);
        setMaxLines(1);
        setTextColor(Color.BLACK);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));
    }

    /**
     * 调整文本大小以适应视图边界
     */
    private void adjustTextSizeToFitArea() {
        // Also returns early when called while the flag is still false, before contentAreaRect has
        // been created.
        if (!isAutoTextSizeEnabled) return;

        int compoundPaddingTop = getCompoundPaddingTop();
        int compoundPaddingBottom = getCompoundPaddingBottom();
        int verticalPadding = compoundPaddingTop + compoundPaddingBottom;
        int compoundPaddingLeft = getCompoundPaddingLeft();
        int compoundPaddingRight = getCompoundPaddingRight();
        int horizontalPadding = compoundPaddingLeft + compoundPaddingRight;
        float extraMargin = convertDpToPixel(getContext(), 8f);
        // Example: measured width 200, left and right padding 10 each, density 2 gives a 16px
        // margin, so the available width is 164.
        int availableTextWidth = (int) (getMeasuredWidth() - horizontalPadding - extraMargin);
        int availableTextHeight = (getMeasuredHeight() - verticalPadding)
                - timeSkipValue;
        contentAreaRect.right = availableTextWidth;
        contentAreaRect.bottom = availableTextHeight;
        float optimalTextSize = findOptimalTextSize((int) minTextSize, (int) (baseTextSize), contentAreaRect);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, optimalTextSize);
    }

    /**
     * 使用二分法寻找最优的字体尺寸
     *
     * @param minTextSize 最小字体尺寸
     * @param maxTextSize 最大字体尺寸
     * @param contentArea 可绘制区域尺寸
     * @return 最优的字体尺寸
     */
    private float findOptimalTextSize(int minTextSize, int maxTextSize, RectF contentArea) {
        // The key is the text length only, so two texts of equal length share one cached size.
        int textLength = getText().toString().length();
        if (isSizeCacheEnabled) { // 检测是否开启字体大小缓存机制
            int cachedSize = textSizeCache.get(textLength);
            // SparseIntArray returns 0 for a missing key, so 0 means no cached size.
            if (cachedSize != 0)
                return cachedSize;
        }

        int optimalSize = performBinarySearch(minTextSize, maxTextSize, contentArea);

        if (isSizeCacheEnabled) { // 检测是否开启字体大小缓存机制
            textSizeCache.put(textLength, optimalSize);
        }

        return optimalSize;
    }

    private int performBinarySearch(int minTextSize, int maxTextSize, RectF contentArea) {
        int bestSize = minTextSize;
        while (minTextSize <= maxTextSize) {
            // Unsigned shift halves the sum, so an int overflow cannot turn the midpoint negative.
            int currentSize = (minTextSize + maxTextSize) >>> 1;
            // When the midpoint fits, bestSize takes the old lower bound and the search moves up;
            // when it does not fit, bestSize and the upper bound both become midpoint minus one.
            // Example with 20 to 24, where 22 and 23 fit and 24 does not: midpoint 22 gives best
            // 20, 23 gives best 23, 24 gives best 23, and 23 is returned.
            if (textSizeCalculator.measureTextSize(currentSize, contentArea)) {
                bestSize = minTextSize;
                minTextSize = currentSize + 1;
            } else {
                bestSize = maxTextSize = currentSize - 1;
            }
        }
        return bestSize;
    }

    /**
     * Multiplies by screen density; for example, 45dp at density 3.0 gives a 135px corner radius.
     */
    private static float convertDpToPixel(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * metrics.density;
    }
}
