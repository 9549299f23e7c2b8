// Plain stand-in for an inner ad of a Kuaishou (KS) rewarded video (the stand-in shows none).
package com.kwad.sdk.api;

public interface KsInnerAd {
    int getType();

    interface KsInnerAdInteractionListener {
        void onAdShow(KsInnerAd ad);

        void onAdClicked(KsInnerAd ad);
    }
}
