/*
 * Click handler that ends the banner's ad session. It notifies any registered listener with
 * onBannerAdClose, logs the close under the slot id, and destroys the BannerAdImpl.
 */
package com.selvavio.banner;

import android.view.View;

import com.selvavio.ad.BannerAdImpl;
import com.selvavio.ad.TaskHolder;
import com.selvavio.open.api.banner.StarsBannerAd;
import com.selvavio.open.logging.StarsLog;

public final class BannerDismissClick implements View.OnClickListener {
  public final BannerAdView banner;

  public BannerDismissClick(BannerAdView banner) {
    this.banner = banner;
  }

  @Override
  public final void onClick(View v) {
    TaskHolder adSession = banner.adSession;
    // Nothing happens while the banner has no adSession.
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
