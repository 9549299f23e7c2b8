package com.tapsdk.tapad.internal.ui.views.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Plain stand-in for the network's portrait banner of a reward ad: a solid view holding its ad and whether its
 * impression was reported.
 */
public final class NewRewardPortraitBannerView extends RelativeLayout {
    public AdInfo adInfo;
    public boolean impressionReported;

    public NewRewardPortraitBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x00, 0x83, 0x8f));
    }
}
