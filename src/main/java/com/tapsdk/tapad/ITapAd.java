package com.tapsdk.tapad;

import android.content.Context;

/** The SDK's init entry. */
public interface ITapAd {
    void init(Context context, TapAdConfig config);

    void preJump(MediaPreConversionHook hook);
}
