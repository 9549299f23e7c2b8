/*
 * PausableTimer built with 3000. When it finishes, it zeroes the banner's stored touch coordinates
 * and calls handleClick with code 2.
 */
package com.selvavio.banner;

import com.selvavio.support.PausableTimer;

public final class BannerTimeoutTask extends PausableTimer {
  public final BannerAdView banner;

  public BannerTimeoutTask(BannerAdView banner) {
    super(3000);
    this.banner = banner;
  }

  @Override
  public final void onFinish() {
    // Clearing the coordinates first keeps the timed call from reusing a stale touch.
    banner.touchUpY = 0f;
    banner.touchUpX = 0f;
    banner.touchDownY = 0f;
    banner.touchDownX = 0f;
    banner.handleClick(2);
  }
}
