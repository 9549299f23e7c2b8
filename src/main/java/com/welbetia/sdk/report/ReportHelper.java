package com.welbetia.sdk.report;

// Stand-in for the HX tracking service: it sends only the urls an ad's data carries, and the stand-in ad service's ads carry none.

import com.welbetia.sdk.adview.AdItem;
import com.welbetia.sdk.model.AdData2;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends an ad's tracking urls (those its ad data carries for an event), each with the play
 * position in milliseconds as "__PLAY_MS__".
 */
public final class ReportHelper {
    public static final Set<String> reportedKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private static final Map<AdItem<?>, Long> positions = Collections.synchronizedMap(new WeakHashMap<>());
    private static final OkHttpClient client = new OkHttpClient();

    private ReportHelper() {
    }

    public static AdData2 getAd(AdItem<?> ad) {
        return ad != null ? ad.getAdm() : null;
    }

    public static List<String> getTrackingUrls(AdData2 ad, int event) {
        List<String> urls = ad != null && ad.tracking != null ? ad.tracking.get(event) : null;
        return urls != null ? urls : Collections.<String>emptyList();
    }

    public static void setPlayPosition(AdItem<?> ad, long positionMs) {
        positions.put(ad, positionMs);
    }

    public static void report(AdItem<?> ad, List<String> urls) {
        Long position = positions.get(ad);
        for (String url : urls) {
            String target = url.replace("__PLAY_MS__", String.valueOf(position != null ? position : 0L));
            client.newCall(new Request.Builder().url(target).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
        }
    }
}
