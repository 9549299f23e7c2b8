/*
 * Records where a touch on the banner starts and ends. ACTION_DOWN coordinates go into
 * touchDownX/Y and ACTION_UP coordinates into touchUpX/Y.
 */
package com.selvavio.banner;

import android.view.MotionEvent;
import android.view.View;

public final class BannerSwipeTracker implements View.OnTouchListener {
  public final BannerAdView banner;

  public BannerSwipeTracker(BannerAdView banner) {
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
    // Returning false leaves the event unconsumed, so the view's own click handling still runs.
    return false;
  }
}
