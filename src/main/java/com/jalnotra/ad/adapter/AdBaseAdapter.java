package com.jalnotra.ad.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalnotra.collector.bean.AdBean;
import com.jalnotra.collector.bean.AdData2;

/** Base of the network's ad adapters: handleAd loads the ad that the extras describe. */
public abstract class AdBaseAdapter {

    protected void attach(Context context) {
    }

    public abstract void handleAd(Context context, Bundle extras);

    public abstract void playVideo(Context context);

    public Intent getVideoData() {
        return null;
    }

    public void notifyWinPrice(AdData2 bean, long price) {
    }

    public void notifyLossPrice(AdBean bean, long price) {
    }

    public void destroyAd() {
    }
}
