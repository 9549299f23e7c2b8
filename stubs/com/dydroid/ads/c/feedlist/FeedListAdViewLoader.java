// Plain stand-in for the Dydroid loader of feed ads that it draws: no Dydroid ad service is reachable, so a load is
// answered on the main looper with the asked number of plain ads (a position id is needed, else error 40001).
package com.dydroid.ads.c.feedlist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dydroid.ads.c.ADError;

import java.util.ArrayList;
import java.util.List;

public class FeedListAdViewLoader {
    private final Context context;
    private final String posId;
    private final int count;
    private final ADSize size;
    private final FeedListADListener listener;

    public FeedListAdViewLoader(Context context, String posId, int count, ADSize size, FeedListADListener listener,
                                boolean preload) {
        this.context = context;
        this.posId = posId;
        this.count = count;
        this.size = size;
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
                List<ADView> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) ads.add(new ADView(context, size, listener));
                listener.onAdLoaded(ads);
            }
        });
    }
}
