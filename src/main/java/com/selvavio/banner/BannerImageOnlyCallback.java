/*
 * Image-download callback for a single view. Success passes that view to the banner's
 * loadSingleImage, while failure only logs a warning under the slot id.
 */
package com.selvavio.banner;

import android.widget.ImageView;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ImageLoadCallback;

public final class BannerImageOnlyCallback implements ImageLoadCallback {
  public final BannerAdView banner;
  public final ImageView image;

  public BannerImageOnlyCallback(BannerAdView banner, ImageView image) {
    this.banner = banner;
    this.image = image;
  }

  @Override
  public final void onFailure() {
    StarsLog.w(banner.slotId, "banner ad image download fail");
  }

  @Override
  public final void onSuccess() {
    banner.loadSingleImage(image);
  }
}
