/*
 * Click listener that ignores the clicked view and calls the banner's handleClick with code 0.
 */
package com.selvavio.banner;

import android.view.View;

public final class BannerShowClick implements View.OnClickListener {
  public final BannerAdView banner;

  public BannerShowClick(BannerAdView banner) {
    this.banner = banner;
  }

  @Override
  public final void onClick(View v) {
    banner.handleClick(0);
  }
}
