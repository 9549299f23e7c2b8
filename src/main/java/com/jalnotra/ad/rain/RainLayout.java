/*
 * Animates a see-through layer of falling RainDropView children. Each draw requests a new layout,
 * and each layout pass adds a drop's speed to its top, removes the drop once its top reaches the
 * display height, and records the new top in rainPositions. The callback hears onRaining on the
 * first move and onRainEnd when the last child is removed. Touches that land inside a tracked drop
 * are consumed instead of passing on.
 */
package com.jalnotra.ad.rain;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnotra.ad.video.effect.rain.model.RainInfo;
import com.jalnotra.ad.video.effect.rain.model.callback.RainCallback;
import com.jalnotra.utils.AdUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RainLayout extends RelativeLayout {

	private static String TAG = "RainLayout";
	/**
	 * Starts true and is only ever set to false, so onRaining fires at most once per instance.
	 */
	private Boolean firstRain = true;
	private Context context;
	/**
	 * Maps each drop's model to its last known top. The single-argument addView fills it, onLayout
	 * updates it after each move, and dispatchTouchEvent reads its keys.
	 */
	private Map<RainInfo, Integer> rainPositions = new HashMap<RainInfo, Integer>();
	private RainCallback callback;

	public RainLayout(Context context) {
		super(context);

		this.context = context;
		setBackgroundColor(0x00000000);
	}

	@Override
	public void addView(View child) {
		if (child instanceof RainDropView) {
			RainInfo info = ((RainDropView) child).getRainInfo();
			rainPositions.put(info, info.getTop());
		}
		super.addView(child);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {

		super.onLayout(changed, left, top, right, bottom);
		int i, count, j;

		// j is set to i + 1 only after the check, so with count 3 the body runs for i = 0, 1 and
		// 2. With count 0 it never runs. It stops early at the first child that is not a
		// RainDropView.
		for (i = 0, count = getChildCount(), j = 0; j < count; i++) {
			j = i + 1;
			RainInfo rainInfo = null;
			if (getChildAt(i) instanceof RainDropView) {
				rainInfo = ((RainDropView) getChildAt(i)).getRainInfo();
			}
			if (rainInfo == null) {
				break;
			}
			int distance = rainInfo.getTop() + rainInfo.getSpeed();

			rainInfo.setTop(distance);
			if (firstRain) {
				firstRain = false;
				if(callback != null){
					callback.onRaining();
				}
			}
			// a drop that has fallen below the screen is destroyed and removed
			if (rainInfo.getTop() >= getScreenHeight()) {
				((RainDropView) getChildAt(i)).Destroy();
				removeViewAt(i);
				// Fires the end callback when this removal leaves the layout with no children.
				if(getChildCount() == 0){
					firstRain = false;
					if(callback != null){
						callback.onRainEnd();
					}
				}
			}

			int p = rainPositions.get(rainInfo);
			rainPositions.put(rainInfo, rainInfo.getTop());
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Asking for layout and invalidating on every draw makes onLayout run again each frame, so
		// a drop with speed 6 moves 6 px per frame.
		requestLayout();
		postInvalidate();
	}

	/**
	 * The bottom edge is the display's pixel height, not this layout's own height.
	 */
	private int getScreenHeight() {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		Boolean result = super.dispatchTouchEvent(event);

		Set<RainInfo> set = rainPositions.keySet();
		Iterator<RainInfo> iterator = set.iterator();
		while (iterator.hasNext()) {
			RainInfo info = iterator.next();
			// A touch strictly inside any tracked drop's rectangle is consumed. For example, left
			// 100, width 50, top 200 and height 40 take x in (100, 150) and y in (200, 240).
			if (event.getX() > info.getLeft()
					&& event.getX() < info.getLeft()
							+ info.getSize().getWidth()
					&& event.getY() > info.getTop()
					&& event.getY() < info.getTop()
							+ info.getSize().getHeight()) {
				return true;
			}
		}

		return result;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		AdUtils.logInfo("onWindowFocusChanged" + hasWindowFocus);
	}

	public void setRainCallback(RainCallback callback) {
		this.callback = callback;
	}

}
