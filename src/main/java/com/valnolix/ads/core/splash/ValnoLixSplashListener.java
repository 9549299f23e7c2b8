package com.valnolix.ads.core.splash;

import com.valnolix.ads.core.ValnoLixAdListener;

public interface ValnoLixSplashListener extends ValnoLixAdListener {
}
