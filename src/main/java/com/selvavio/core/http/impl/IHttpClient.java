/*
 * Declares what callers of HttpClientFactory can do with a client. It covers header setup for bid,
 * config and track requests, building a bid request body as a JSONObject from an AdSlot and two
 * slot-config lists, and GET or POST calls. Those calls report their outcome through a
 * ResponseHandler rather than by return value.
 */
package com.selvavio.core.http.impl;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.ConfigBean;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @description 网络请求的interface
 */
public interface IHttpClient {

    void addBidHeader();

    void addConfigHeader();

    void addHeader(String name, String value);

    void addTrackHeader();

    JSONObject builderBidRequest(AdSlot adSlot, List<ConfigBean.SlotConfigBean> slotConfigBeans, List<ConfigBean.SlotConfigBean> autoSlotConfigBeans);

    void get(String url, ResponseHandler responseHandler);

    HttpURLConnection getConnection();

    void post(String url, String jsonStr, ResponseHandler responseHandler);

    void post(String url, String jsonStr, boolean compress, ResponseHandler responseHandler);

    void post(String url, Map<String, Object> params, ResponseHandler responseHandler);

    void setUserAgent(String ua);

}
