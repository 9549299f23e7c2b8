// Plain stand-in for the Dydroid loader of self-rendered feed ads: no Dydroid ad service is reachable, so a load is
// answered on the main looper with the asked number of plain ads, without text or images (a position id is needed,
// else error 40001).
package com.dydroid.ads.c.feedlist;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.NativeADData;
import com.dydroid.ads.c.VideoConfig;

import java.util.ArrayList;
import java.util.List;

public class FeedListNativeAdLoader {
    private final String posId;
    private final int count;
    private final FeedListNativeADListener listener;

    public FeedListNativeAdLoader(Activity activity, String posId, int count, VideoConfig config,
                                  FeedListNativeADListener listener, boolean preload) {
        this.posId = posId;
        this.count = count;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onADError(new ADError(40001, "no ad for an empty position id"));
                    return;
                }
                List<NativeADData> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) ads.add(new NativeADData());
                listener.onAdLoaded(ads);
            }
        });
    }
}
