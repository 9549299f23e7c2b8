/*
 * When the PausableTimer interval ends, gives the banner a new random request id and reloads it,
 * but only if its slot, activity and load listener are all set. Ticks do nothing.
 */
package com.selvavio.ad;

import android.text.TextUtils;

import java.util.UUID;

import com.selvavio.support.PausableTimer;

public final class UuidRefreshTask extends PausableTimer {
    public final BannerAdImpl task;

    public UuidRefreshTask(BannerAdImpl ad, long intervalMillis) {
        super(intervalMillis);
        task = ad;
    }

    @Override
    public final void onTick(long millisUntilFinished) { }

    @Override
    public final void onFinish() {
        if (task.adSlot != null && task.activity != null && task.loadListener != null) {
            task.requestId = UUID.randomUUID().toString();
            // The slot's reqId is replaced only if it already held a value, while its uuid is
            // always set.
            if (!TextUtils.isEmpty(task.adSlot.getReqId())) {
                task.adSlot.setReqId(task.requestId);
            }
            task.adSlot.setUuid(task.requestId);
            task.loadAd(task.adSlot, task.activity, task.loadListener);
        }
    }
}
