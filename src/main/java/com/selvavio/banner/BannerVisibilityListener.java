/*
 * Result callback that copies the reported success flag straight into the banner's loadStarted
 * field, whether true or false.
 */
package com.selvavio.banner;

import com.selvavio.support.ResultCallback;

public final class BannerVisibilityListener implements ResultCallback {
  public final BannerAdView banner;

  public BannerVisibilityListener(BannerAdView banner) {
    this.banner = banner;
  }

  @Override
  public final void onResult(boolean success) {
    banner.loadStarted = success;
  }
}
