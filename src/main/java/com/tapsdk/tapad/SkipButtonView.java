package com.tapsdk.tapad;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A splash's skip button showing the countdown; while disabled it is dimmed and its clicks are ignored.
 */
public final class SkipButtonView extends FrameLayout {
    public final TextView countdownText;

    public SkipButtonView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        countdownText = new TextView(context);
        countdownText.setTextColor(Color.WHITE);
        int padding = ScreenUtils.dpToPx(8);
        countdownText.setPadding(padding, padding / 2, padding, padding / 2);
        addView(countdownText);
    }

    public void setSkipEnabled(boolean enabled) {
        setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
