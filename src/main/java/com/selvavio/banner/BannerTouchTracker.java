/*
 * Stores the down and up positions of each touch on the banner in its touchDown and touchUp
 * fields, for later use by the banner.
 */
package com.selvavio.banner;

import android.view.MotionEvent;
import android.view.View;

public final class BannerTouchTracker implements View.OnTouchListener {
  public final BannerAdView banner;

  public BannerTouchTracker(BannerAdView banner) {
    this.banner = banner;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      banner.touchDownX = event.getX();
      banner.touchDownY = event.getY();
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      banner.touchUpX = event.getX();
      banner.touchUpY = event.getY();
    }
    // The event is never consumed, so normal click dispatch continues after the coordinates are
    // recorded.
    return false;
  }
}
