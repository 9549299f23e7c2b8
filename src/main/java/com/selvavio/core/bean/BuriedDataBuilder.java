package com.selvavio.core.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the fields of one statistics event as JSON.
 */
public class BuriedDataBuilder {
    private final JSONObject data = new JSONObject();

    public BuriedDataBuilder() {
    }

    public BuriedDataBuilder(long mediaId, long slotId, String requestId) {
        put("media_id", mediaId).put("slot_id", slotId).put("request_id", requestId);
    }

    private BuriedDataBuilder put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            // a key is never null here
        }
        return this;
    }

    public BuriedDataBuilder setInit(String channel) {
        return put("channel", channel);
    }

    public BuriedDataBuilder setInitSuccess(String channel, long cost) {
        return put("channel", channel).put("cost", cost);
    }

    public BuriedDataBuilder setInitFail(String channel, long cost, String code, String msg) {
        return put("channel", channel).put("cost", cost).put("code", code).put("msg", msg);
    }

    public BuriedDataBuilder setSdkLoad(long slotId, String requestId, String source) {
        return put("slot_id", slotId).put("request_id", requestId).put("source", source);
    }

    public BuriedDataBuilder setSdkLoadSuccess(int price, long cost) {
        return put("price", price).put("cost", cost);
    }

    public BuriedDataBuilder setSdkLoadFail(long cost, String code, String msg) {
        return put("cost", cost).put("code", code).put("msg", msg);
    }

    public BuriedDataBuilder setSdkShow(long slotId, String requestId, String source) {
        return setSdkLoad(slotId, requestId, source);
    }

    public BuriedDataBuilder setSdkShowSuccess(float price, long cost) {
        return put("price", price).put("cost", cost);
    }

    public BuriedDataBuilder setSdkShowFail(long cost, String code, String msg) {
        return setSdkLoadFail(cost, code, msg);
    }

    public BuriedDataBuilder setSdkClick(long slotId, String requestId, String source, int position) {
        return setSdkLoad(slotId, requestId, source).put("position", position);
    }

    public BuriedDataBuilder setSdkBiddingSuccess(long slotId, String requestId, String source, int price) {
        return setSdkLoad(slotId, requestId, source).put("price", price);
    }

    public BuriedDataBuilder setSdkBiddingFail(long slotId, String requestId, String source, int price, String reason) {
        return setSdkLoad(slotId, requestId, source).put("price", price).put("reason", reason);
    }

    public BuriedDataBuilder setSdkEventFail(long time, String message, String eventType, String url) {
        return put("time", time).put("msg", message).put("event", eventType).put("url", url);
    }

    public BuriedDataBuilder setAdxLoad(long slotId, String requestId) {
        return put("slot_id", slotId).put("request_id", requestId);
    }

    public BuriedDataBuilder setAdxLoadSuccess(long cost) {
        return put("cost", cost);
    }

    public BuriedDataBuilder setAdxLoadFail(long cost, String code, String msg) {
        return setSdkLoadFail(cost, code, msg);
    }

    public BuriedDataBuilder setDp(long slotId, String requestId, long duration) {
        return put("slot_id", slotId).put("request_id", requestId).put("duration", duration);
    }

    public BuriedDataBuilder setDownloadUrl(String downloadUrl) {
        return put("download_url", downloadUrl);
    }

    public String build() {
        return data.toString();
    }
}
