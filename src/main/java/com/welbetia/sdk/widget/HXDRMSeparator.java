/*
 * A View that fills its whole area with a repeated text watermark laid out in a staggered grid.
 * The constructor reads the text, colour, size and spacings from XML, with dp-based defaults, and
 * sets up a shared Paint. onDraw measures the text once per draw, then draws rows that alternate
 * between a zero offset and a half-column offset. Each setter ignores invalid values, updates its
 * field (and the paint when the paint holds that property), and invalidates only when the value
 * actually changes.
 */
package com.welbetia.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.welbetia.sdk.R;

public class HXDRMSeparator extends View  {
    /**
     * Reused for every draw; its colour and size are kept in step with the fields by the
     * constructor and the setters.
     */
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect textBounds = new Rect();

    /**
     * The default text, used when XML omits the text or gives an empty one; the setter refuses
     * empty text, so this field never becomes empty.
     */
    public String separatorText = "HXSDK";
    public int separatorTextColor;
    public float separatorTextSize;

    /**
     * px
     */
    public float separatorTextSpacing;

    /**
     * px
     */
    public float separatorRowSpacing;

    // 是否去空格
    public boolean trimSpace;

    public HXDRMSeparator(Context context) {
        this(context, null);
    }

    public HXDRMSeparator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HXDRMSeparator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are given in dp and converted with the display density; at density 3 this gives
        // a 12px text size, 15px column spacing and 6px row spacing.
        final float defaultTextSize = dpToPx(4f);
        final float defaultTextSpacing = dpToPx(5f);
        final float defaultRowSpacing = dpToPx(2f);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HXDRMSeparator);
        try {
            separatorText = typedArray.getString(R.styleable.HXDRMSeparator_separatorText);
            // A missing attribute gives null from getString, which is caught here together with an
            // empty string.
            if (TextUtils.isEmpty(separatorText)) {
                separatorText = "HXSDK";
            }
            separatorTextColor = typedArray.getColor(R.styleable.HXDRMSeparator_separatorTextColor, 0x55a0a0a0);
            separatorTextSize = typedArray.getDimension(R.styleable.HXDRMSeparator_separatorTextSize, defaultTextSize);
            separatorTextSpacing = typedArray.getDimension(R.styleable.HXDRMSeparator_separatorTextSpacing, defaultTextSpacing);
            separatorRowSpacing = typedArray.getDimension(R.styleable.HXDRMSeparator_separatorRowSpacing, defaultRowSpacing);
            trimSpace = typedArray.getBoolean(R.styleable.HXDRMSeparator_trimspace, false);
        } finally {
            // The finally block recycles the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }

        textPaint.setStyle(Paint.Style.FILL);
        // Colour and size go into the paint now, while the text itself is read again at each draw
        // through getDrawText.
        textPaint.setColor(separatorTextColor);
        textPaint.setTextSize(separatorTextSize);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        String drawText = getDrawText();
        // Nothing is drawn before layout gives a non-zero size, or when trimming leaves no text,
        // for example "   " with trimSpace on.
        if (width <= 0 || height <= 0 || TextUtils.isEmpty(drawText)) {
            return;
        }

        textPaint.getTextBounds(drawText, 0, drawText.length(), textBounds);

        float textWidth = textPaint.measureText(drawText);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so this is the full line height from the top of the tallest glyph to
        // the bottom of the lowest.
        float textHeight = metrics.descent - metrics.ascent;

        // Each step is at least 1dp, so both loops always advance even with zero-width text and
        // zero spacing; for example, a text width of 40 and spacing of 15 give a column step of
        // 55.
        float columnStep = Math.max(dpToPx(1f), textWidth + separatorTextSpacing);
        float rowStep = Math.max(dpToPx(1f), textHeight + separatorRowSpacing);
        // Placing the first baseline at minus the ascent puts the top of the first row flush with
        // the top of the view.
        float firstBaseline = -metrics.ascent;
        // The limits reach one text size past each edge, so copies that start inside the view but
        // run past its edge are still drawn and clipped.
        float limitHeight = height + textHeight;
        float limitWidth = width + textWidth;

        int rowIndex = 0;
        for (float y = firstBaseline; y <= limitHeight; y += rowStep, rowIndex++) {
            // 交错绘制：偶数行从 0 开始，奇数行从半个步长开始
            float startX = (rowIndex % 2 == 0) ? 0f : (columnStep / 2f);
            // With a column step of 55, even rows draw at x = 0, 55, 110 and odd rows at 27.5,
            // 82.5, 137.5.
            for (float x = startX; x <= limitWidth; x += columnStep) {
                canvas.drawText(drawText, x, y, textPaint);
            }
        }
    }

    public void setSeparatorText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // TextUtils.equals also handles a null current value; a redraw is requested only when the
        // text really changes.
        if (!TextUtils.equals(separatorText, text)) {
            separatorText = text;
            invalidate();
        }
    }

    public void setSeparatorTextColor(int color) {
        if (separatorTextColor != color) {
            separatorTextColor = color;
            textPaint.setColor(color);
            invalidate();
        }
    }

    public void setSeparatorTextSizePx(float sizePx) {
        // A size of zero or less is ignored, while the spacing setters accept zero and reject only
        // negative values.
        if (sizePx <= 0) {
            return;
        }
        if (separatorTextSize != sizePx) {
            separatorTextSize = sizePx;
            textPaint.setTextSize(sizePx);
            invalidate();
        }
    }

    public void setSeparatorTextSizeSp(float sizeSp) {
        // Sp conversion follows the user's font scale as well as density, then goes through the px
        // setter and its checks.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        setSeparatorTextSizePx(px);
    }

    public void setSeparatorTextSpacingPx(float spacingPx) {
        if (spacingPx < 0) {
            return;
        }
        if (separatorTextSpacing != spacingPx) {
            separatorTextSpacing = spacingPx;
            invalidate();
        }
    }

    public void setSeparatorTextSpacingDp(float spacingDp) {
        setSeparatorTextSpacingPx(dpToPx(spacingDp));
    }

    public void setSeparatorRowSpacingPx(float spacingPx) {
        if (spacingPx < 0) {
            return;
        }
        if (separatorRowSpacing != spacingPx) {
            separatorRowSpacing = spacingPx;
            invalidate();
        }
    }

    public void setSeparatorRowSpacingDp(float spacingDp) {
        setSeparatorRowSpacingPx(dpToPx(spacingDp));
    }

    public void setSeparatorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * 设置绘制时是否去除文本中的空白字符。
     */
    public void setTrimSpace(boolean trim) {
        if (trimSpace != trim) {
            trimSpace = trim;
            invalidate();
        }
    }

    /**
     * Trimming removes every whitespace run, including inner ones, so "HX SDK" draws as "HXSDK"
     * while separatorText itself is unchanged.
     */
    private String getDrawText() {
        if (trimSpace) {
            if (separatorText == null) {
                return null;
            }
            return separatorText.replaceAll("\\s+", "");
        }
        return separatorText;
    }

    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
