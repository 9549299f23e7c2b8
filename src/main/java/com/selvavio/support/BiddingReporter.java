package com.selvavio.support;

import android.content.Context;
import android.text.TextUtils;

import com.selvavio.core.StarsCoreSdk;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.db.impl.EventModel;
import com.selvavio.core.http.impl.HttpClientFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Calls an ad's tracking addresses for each event (impression, click, win, loss, video and deeplink
 * progress), filling the price, reason and touch macros. A call that fails is stored by
 * EventReportHandler and sent again by onAdLoaded.
 */
public final class BiddingReporter {

    public static void report(String dsp, String type, List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            send(dsp, type, url);
        }
    }

    public static void reportImpression(String dsp, List<String> urls, String price, long slotId, String requestId) {
        report(dsp, "IMP", fill(urls, "__PRICE__", price));
    }

    public static void reportClick(String dsp, List<String> urls, float downX, float downY, float upX, float upY,
                                   int clickType, long slotId, String requestId) {
        List<String> filled = fill(urls, "__DOWN_X__", String.valueOf((int) downX));
        filled = fill(filled, "__DOWN_Y__", String.valueOf((int) downY));
        filled = fill(filled, "__UP_X__", String.valueOf((int) upX));
        filled = fill(filled, "__UP_Y__", String.valueOf((int) upY));
        report(dsp, "CLICK", fill(filled, "__CLICK_TYPE__", String.valueOf(clickType)));
    }

    public static void reportWin(String dsp, String price, List<String> urls) {
        report(dsp, "WIN", fill(urls, "__WIN_PRICE__", price));
    }

    public static void reportLoss(String dsp, List<String> urls, String reason, String price) {
        report(dsp, "LOSS", fill(fill(urls, "__LOSS_REASON__", reason), "__WIN_PRICE__", price));
    }

    /**
     * Sends again every event report that failed before.
     */
    public static void onAdLoaded() {
        List<EventModel> events = DataHelperFactory.getInstance().selectAllEvent();
        if (events == null) {
            return;
        }
        for (EventModel event : events) {
            HttpClientFactory.getAsyncClient().get(event.url, new EventReportHandler(event));
        }
    }

    /**
     * Headers for a landing page that wants to know the app it is shown in.
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        Context context = StarsCoreSdk.getInstance().getContext();
        headers.put("X-Requested-With", context == null ? "" : context.getPackageName());
        return headers;
    }

    private static List<String> fill(List<String> urls, String macro, String value) {
        if (urls == null) {
            return null;
        }
        List<String> filled = new java.util.ArrayList<>();
        for (String url : urls) {
            filled.add(url == null ? null : url.replace(macro, value == null ? "" : value));
        }
        return filled;
    }

    private static void send(String dsp, String type, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EventModel event = new EventModel();
        event.adId = dsp;
        event.eventType = type;
        event.url = url;
        event.recordId = UUID.randomUUID().toString();
        event.timestamp = String.valueOf(System.currentTimeMillis());
        event.message = "";
        HttpClientFactory.getAsyncClient().get(url, new EventReportHandler(event));
    }
}
