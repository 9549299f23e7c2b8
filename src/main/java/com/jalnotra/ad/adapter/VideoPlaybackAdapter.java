package com.jalnotra.ad.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jalnotra.interfaces.AdLoadListener;
import com.kyview.AdViewVideoActivity;

/**
 * Plain stand-in for the network's video download and playback: the ad is ready at once
 * (reported on the main looper), and playVideo opens AdViewVideoActivity, which plays it.
 */
public class VideoPlaybackAdapter extends AdBaseAdapter {
    @Override
    public void handleAd(Context context, Bundle extras) {
        listener = (AdLoadListener) extras.getSerializable("interface");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReceived(null, false);
                listener.onReady(null, false);
            }
        });
    }

    @Override
    public boolean playVideo(Context context) {
        AdViewVideoActivity.listener = listener;
        Intent intent = new Intent(context, AdViewVideoActivity.class);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
