package com.valnolix.ads.core.ui.widget;

import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * The skip button's text fits when its one line, at the given size, is no wider and no higher than the area.
 */
final class AdaptSkipTextMeasurer implements TextSizeMeasurer {
    private final AdaptSkipView view;

    AdaptSkipTextMeasurer(AdaptSkipView view) {
        this.view = view;
    }

    @Override
    public boolean measureTextSize(int textSize, RectF area) {
        TextPaint paint = new TextPaint(view.getPaint());
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float width = paint.measureText(view.getText().toString());
        float height = metrics.bottom - metrics.top;
        return width <= area.right && height <= area.bottom;
    }
}
