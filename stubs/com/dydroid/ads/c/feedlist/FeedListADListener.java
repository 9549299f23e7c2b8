// Plain stand-in for the Dydroid ad SDK's callbacks of feed ads that it draws.
package com.dydroid.ads.c.feedlist;

import com.dydroid.ads.c.ADError;

import java.util.List;

public interface FeedListADListener {
    void onAdLoaded(List<ADView> list);

    void onAdRenderSuccess(ADView adView);

    void onAdClicked(ADView adView);

    void onAdDismissed(ADView adView);

    void onADExposed(ADView adView);

    void onADError(ADError error);

    void onVideoPause();

    void onVideoLoad();

    void onVideoStart();
}
