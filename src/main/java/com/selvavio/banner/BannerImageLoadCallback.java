/*
 * Image-download callback for a banner with three image views. On success it hands the primary,
 * secondary and tertiary views, in that order, to the banner's loadImageGroup. On failure it only
 * logs a warning under the banner's slot id and leaves the views untouched.
 */
package com.selvavio.banner;

import android.widget.ImageView;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ImageLoadCallback;

public final class BannerImageLoadCallback implements ImageLoadCallback {
  public final BannerAdView banner;
  public final ImageView secondaryImage;
  public final ImageView tertiaryImage;
  public final ImageView primaryImage;

  /**
   * The constructor takes primary first, although the fields are declared in a different order.
   */
  public BannerImageLoadCallback(BannerAdView banner, ImageView primaryImage, ImageView secondaryImage, ImageView tertiaryImage) {
    this.banner = banner;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.tertiaryImage = tertiaryImage;
  }

  @Override
  public final void onFailure() {
    StarsLog.w(banner.slotId, "banner ad image download fail");
  }

  @Override
  public final void onSuccess() {
    banner.loadImageGroup(primaryImage, secondaryImage, tertiaryImage);
  }
}
