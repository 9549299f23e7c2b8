package com.selvavio.stu.http;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.http.impl.IHttpClient;
import com.selvavio.core.http.impl.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad network's servers (config, bidding, tracking), which cannot be reached here:
 * headers are kept, and every request ends in onFailure without opening a connection.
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
        JSONObject request = new JSONObject();
        try {
            request.put("slot_id", adSlot.getSlotId());
            request.put("req_id", adSlot.getReqId());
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
        fail(url, responseHandler);
    }

    @Override
    public void post(String url, String jsonStr, boolean compress, ResponseHandler responseHandler) {
        fail(url, responseHandler);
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
