package com.tapsdk.tapad.internal.ui.views.shake;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A splash's shake prompt: an icon (a plain square) and the prompt text; a tap on it counts as the ad's click.
 */
public class ShakeMotionView extends LinearLayout {
    public interface OnShakeMotionClickListener {
        void onShakeMotionClick();
    }

    public final View icon;
    public final TextView textView;

    public ShakeMotionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new View(context);
        icon.setBackgroundColor(Color.rgb(0x15, 0xc5, 0xce));
        addView(icon, new LayoutParams(96, 96));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        addView(textView);
    }

    public void setShakeText(String text) {
        textView.setText(text);
    }

    public void setShakeIconVisible(boolean visible) {
        icon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnShakeMotionClickListener(OnShakeMotionClickListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onShakeMotionClick());
    }
}
