/*
 * Touch listener that copies the banner's press position on ACTION_DOWN into touchDownX/Y, and its
 * release position on ACTION_UP into touchUpX/Y.
 */
package com.selvavio.banner;

import android.view.MotionEvent;
import android.view.View;

public final class BannerTouchListener implements View.OnTouchListener {
  public final BannerAdView banner;

  public BannerTouchListener(BannerAdView banner) {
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
    // Returning false does not consume the event, so click listeners on the view still fire.
    return false;
  }
}
