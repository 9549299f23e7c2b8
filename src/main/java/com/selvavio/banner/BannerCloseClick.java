/*
 * Closes the banner's current ad session on click. It tells the app's listener via
 * onBannerAdClose, logs the close under the ad's slot id, then destroys the ad.
 */
package com.selvavio.banner;

import android.view.View;

import com.selvavio.ad.BannerAdImpl;
import com.selvavio.ad.TaskHolder;
import com.selvavio.open.api.banner.StarsBannerAd;
import com.selvavio.open.logging.StarsLog;

public final class BannerCloseClick implements View.OnClickListener {
  public final BannerAdView banner;

  public BannerCloseClick(BannerAdView banner) {
    this.banner = banner;
  }

  @Override
  public final void onClick(View v) {
    TaskHolder adSession = banner.adSession;
    // A banner with no session ignores the click entirely.
    if (adSession != null) {
      StarsBannerAd.BannerAdListener listener = adSession.task.adListener;
      if (listener != null) {
        listener.onBannerAdClose();
      }
      BannerAdImpl bannerAd = adSession.task;
      StarsLog.d(bannerAd.slotId, "banner ad close");
      bannerAd.destroy();
    }
  }
}
