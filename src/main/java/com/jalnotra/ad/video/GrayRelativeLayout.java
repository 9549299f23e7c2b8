/*
 * Draws a RelativeLayout and its children in grayscale once needGray(true) is called. Both draw
 * and dispatchDraw first open an offscreen canvas layer whose paint carries a zero-saturation
 * color filter, so the drawing that follows passes through that desaturating layer.
 */
package com.jalnotra.ad.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 灰度的RelativeLayout
 */
public class GrayRelativeLayout extends RelativeLayout {

	/**
	 * Off by default, so the layout draws normally. It is a boxed Boolean, so passing null to
	 * needGray makes applyGray throw when it unboxes the value.
	 */
	private Boolean grayEnabled = false;

	public GrayRelativeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public GrayRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GrayRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GrayRelativeLayout(Context context) {
		super(context);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		applyGray(canvas);
		super.dispatchDraw(canvas);
	}

	@Override
	public void draw(Canvas canvas) {
		applyGray(canvas);
		super.draw(canvas);
	}

	/**
	 * When gray is on, saveLayer with null bounds opens a layer over the whole canvas. Saturation
	 * 0 reduces each color to its gray level.
	 */
	private void applyGray(Canvas canvas) {
		if (!grayEnabled)
			return;

		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(cf);
		canvas.saveLayer(null, paint);
	}

	/**
	 * Takes effect on the next draw pass, because this method does not invalidate the view.
	 */
	public void needGray(Boolean isGray) {
		this.grayEnabled = isGray;
	}

}
