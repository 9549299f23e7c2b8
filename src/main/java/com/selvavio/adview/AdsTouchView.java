/*
 * Extends AdsButtonView with a touch listener on itself that, only when getFrom() returns 2,
 * consumes the press and its release.
 */
package com.selvavio.adview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ClickableViewAccessibility")
public class AdsTouchView extends AdsButtonView implements View.OnTouchListener {

    public AdsTouchView(Context context) {
        this(context, null);
    }

    public AdsTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    public boolean pressed = false;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true keeps View.onTouchEvent from running, so for these events the click
        // listener set by AdsButtonView does not fire; every other case returns false and normal
        // handling goes on.
        if (getFrom() == 2) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pressed = true;
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // This class never clears pressed, so after the first press every later release is
                // consumed while the source is 2.
                if (pressed) {
                    return true;
                }
            }
        }
        return false;
    }
}
