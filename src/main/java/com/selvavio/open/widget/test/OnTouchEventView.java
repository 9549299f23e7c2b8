/*
 * Extends AdsTouchView so that, when getFrom() returns 3, a down press sets pressed and is
 * consumed, and an up press is consumed whenever pressed is set. Consuming the down press keeps
 * the rest of the gesture coming to this view. Every other event, and every event when getFrom()
 * has any other value, goes to the AdsTouchView handling.
 */
package com.selvavio.open.widget.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selvavio.adview.AdsTouchView;

public class OnTouchEventView extends AdsTouchView {
    public OnTouchEventView(Context context) {
        this(context,null);
    }

    public OnTouchEventView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OnTouchEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if(getFrom()==3){
            if (event.getAction()==MotionEvent.ACTION_DOWN){
                this.pressed=true;
                return true;
            }else if(event.getAction()==MotionEvent.ACTION_UP&&pressed){
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
