// Plain stand-in for the network's own banner view (it would draw the answer's banner): a solid view that reports its clicks.
package com.jalnotra.ad.video.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.ad.video.GrayRelativeLayout;
import com.jalnotra.interfaces.AdLoadListener;

public class AdBannerView extends GrayRelativeLayout {

    public AdBannerView(Context context, Bundle extras, final AdLoadListener listener) {
        super(context);
        View ad = new View(context);
        ad.setBackgroundColor(Color.rgb(0xE0, 0x80, 0x20));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoClicked(null);
            }
        });
        addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
