/*
 * A touch listener that stores the down and up coordinates, relative to the touched view, on the
 * native ad. Returning false leaves the event unconsumed, so normal click handling still runs.
 */
package com.selvavio.ad;

import android.view.MotionEvent;
import android.view.View;

/**
 * 获得点击位置
 **/
public final class TouchPositionListener implements View.OnTouchListener {

	public final NativeAdImpl ad;

	public TouchPositionListener(NativeAdImpl ad) {
		this.ad = ad;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			ad.downX = e.getX();
			ad.downY = e.getY();
		}

		if (e.getAction() == MotionEvent.ACTION_UP) {
			ad.upX = e.getX();
			ad.upY = e.getY();
		}
		return false;
	}
}
