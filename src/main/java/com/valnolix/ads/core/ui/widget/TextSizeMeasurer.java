package com.valnolix.ads.core.ui.widget;

import android.graphics.RectF;

/**
 * Tells whether the text fits the area at a given size.
 */
public interface TextSizeMeasurer {
    boolean measureTextSize(int textSize, RectF area);
}
