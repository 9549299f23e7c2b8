/*
 * Click listener that sends every click to the banner's handleClick with code 0.
 */
package com.selvavio.banner;

import android.view.View;

public final class BannerResetClick implements View.OnClickListener {
  public final BannerAdView banner;

  public BannerResetClick(BannerAdView banner) {
    this.banner = banner;
  }

  @Override
  public final void onClick(View v) {
    banner.handleClick(0);
  }
}
