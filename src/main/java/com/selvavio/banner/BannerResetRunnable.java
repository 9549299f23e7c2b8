/*
 * Clears the banner's stored touch coordinates, calls handleClick with code 2, then releases,
 * hides and drops the shakeView.
 */
package com.selvavio.banner;

import android.view.View;

public final class BannerResetRunnable implements Runnable {
  public final BannerAdView banner;

  public BannerResetRunnable(BannerAdView banner) {
    this.banner = banner;
  }

  @Override
  public final void run() {
    // Zeroing first means handleClick(2) sees no coordinates left over from an earlier touch.
    banner.touchUpY = 0f;
    banner.touchUpX = 0f;
    banner.touchDownY = 0f;
    banner.touchDownX = 0f;
    banner.handleClick(2);
    // shakeView must be non-null when this runs, because it is used before being cleared.
    banner.shakeView.release();
    banner.shakeView.setVisibility(View.GONE);
    banner.shakeView = null;
  }
}
