package com.milavex.sdk.api;

import android.view.View;

public interface NativeAdAllEventListener {
    void onAdExposed();

    void onAdClicked();

    void onAdRenderFail(AdError error);

    void onAdClose(View closeView);
}
