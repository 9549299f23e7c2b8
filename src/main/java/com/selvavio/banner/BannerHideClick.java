/*
 * Forwards every click to the banner's handleClick with code 0, whatever view was clicked.
 */
package com.selvavio.banner;

import android.view.View;

public final class BannerHideClick implements View.OnClickListener {
  public final BannerAdView banner;

  public BannerHideClick(BannerAdView banner) {
    this.banner = banner;
  }

  @Override
  public final void onClick(View v) {
    banner.handleClick(0);
  }
}
