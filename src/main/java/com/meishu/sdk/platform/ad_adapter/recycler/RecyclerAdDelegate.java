// Stand-in for the Meishu ad service: every load for a slot with a position id is filled at once with as many feed ads as it asks for; no server is called.
package com.meishu.sdk.platform.ad_adapter.recycler;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.recycler.FeedAd;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.loader.AdDelegate;
import com.meishu.sdk.core.utils.AdError;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdDelegate extends AdDelegate {
    public MsRecyclerOwnListener ownListener;

    public RecyclerAdDelegate(MsAdSlot adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MsAdSlot slot = (MsAdSlot) adSlot;
            if (TextUtils.isEmpty(slot.getPid())) {
                ownListener.onLoadFail(new AdError(40001, "no ad for an empty position id"));
                return;
            }
            List<FeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getFetchCount()); i++) ads.add(new RecyclerAdData(slot));
            ownListener.onLoadSuccess(ads);
        });
    }
}
