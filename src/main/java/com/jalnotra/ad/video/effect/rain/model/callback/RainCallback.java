package com.jalnotra.ad.video.effect.rain.model.callback;

/** Hears the rain effect start and end. */
public interface RainCallback {
    void onRaining();

    void onRainEnd();
}
