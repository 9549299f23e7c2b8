package com.welbetia.sdk.util;

import android.view.View;

/**
 * Layout touches for the ad views.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Applies the close button's changed layout rules at once. */
    public static void adjustCloseButton(View closeButton) {
        if (closeButton != null) closeButton.requestLayout();
    }
}
