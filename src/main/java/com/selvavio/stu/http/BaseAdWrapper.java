package com.selvavio.stu.http;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.http.impl.IHttpClient;
import com.selvavio.core.http.impl.ResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad network's servers (config, bidding, tracking), which cannot be reached here:
 * headers are kept, a bid request (the body builderBidRequest makes) is answered with one ad at
 * the slot's floor price, and every other request (the ad's image too) ends in onFailure without
 * opening a connection.
 */
public class BaseAdWrapper implements IHttpClient {
    public final Map<String, String> headers = new LinkedHashMap<>();

    @Override
    public void addBidHeader() {
        headers.put("Content-Type", "application/json");
    }

    @Override
    public void addConfigHeader() {
        headers.put("Content-Type", "application/json");
    }

    @Override
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    @Override
    public void addTrackHeader() {
        headers.put("Content-Type", "application/json");
    }

    @Override
    public JSONObject builderBidRequest(AdSlot adSlot, List<ConfigBean.SlotConfigBean> slotConfigBeans, List<ConfigBean.SlotConfigBean> autoSlotConfigBeans) {
        // The slot's configs go to autoSlotConfigBeans; a slot without one gets no request (null).
        if (slotConfigBeans != null) {
            for (ConfigBean.SlotConfigBean bean : slotConfigBeans) {
                if (bean.getSlotId() == adSlot.getSlotId()) {
                    autoSlotConfigBeans.add(bean);
                }
            }
        }
        if (autoSlotConfigBeans.isEmpty()) {
            return null;
        }
        JSONObject request = new JSONObject();
        try {
            request.put("slot_id", adSlot.getSlotId());
            request.put("req_id", adSlot.getUuid());
            request.put("bid_floor", autoSlotConfigBeans.get(0).getBidFloor());
        } catch (JSONException e) {
            // keys are never null
        }
        return request;
    }

    @Override
    public void get(String url, ResponseHandler responseHandler) {
        fail(url, responseHandler);
    }

    @Override
    public HttpURLConnection getConnection() {
        return null;
    }

    @Override
    public void post(String url, String jsonStr, ResponseHandler responseHandler) {
        post(url, jsonStr, false, responseHandler);
    }

    @Override
    public void post(String url, String jsonStr, boolean compress, ResponseHandler responseHandler) {
        String answer = bidAnswer(jsonStr);
        if (answer == null || responseHandler == null) {
            fail(url, responseHandler);
            return;
        }
        responseHandler.sendStartMessage();
        responseHandler.sendSuccessMessage(answer.getBytes(StandardCharsets.UTF_8));
        responseHandler.sendFinishMessage();
    }

    /**
     * The answer to a bid request: one ad for the request (its id is the request id) at the floor
     * price, with a title, a description, one image and empty tracking lists; null for any other body.
     */
    static String bidAnswer(String body) {
        try {
            JSONObject request = new JSONObject(body);
            if (!request.has("slot_id") || !request.has("bid_floor")) {
                return null;
            }
            String id = request.optString("req_id");
            int price = request.getInt("bid_floor");
            JSONObject media = new JSONObject()
                    .put("title", new JSONObject().put("text", "Stars ad " + request.get("slot_id")))
                    .put("desc", new JSONObject().put("text", "stand-in ad"))
                    .put("images", new JSONArray().put(new JSONObject().put("url", "https://stars.invalid/" + id + ".png").put("width", 640).put("height", 360)))
                    .put("videos", new JSONArray());
            JSONObject ad = new JSONObject().put("adId", id).put("reqId", id).put("ecpm", price).put("price", price)
                    .put("material", new JSONObject())
                    .put("extra", new JSONObject().put("key", "stars").put("media", media).put("landingUrl", ""));
            return new JSONObject().put("count", 0).put("adList", new JSONArray().put(ad)).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void post(String url, Map<String, Object> params, ResponseHandler responseHandler) {
        fail(url, responseHandler);
    }

    @Override
    public void setUserAgent(String ua) {
        headers.put("User-Agent", ua);
    }

    private static void fail(String url, ResponseHandler responseHandler) {
        if (responseHandler == null) return;
        responseHandler.sendStartMessage();
        responseHandler.sendFailureMessage(new IOException("ad server not reachable here: " + url));
        responseHandler.sendFinishMessage();
    }
}
