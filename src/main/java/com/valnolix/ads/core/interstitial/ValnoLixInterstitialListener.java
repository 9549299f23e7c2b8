package com.valnolix.ads.core.interstitial;

import com.valnolix.ads.core.ValnoLixAdListener;

public interface ValnoLixInterstitialListener extends ValnoLixAdListener {
}
