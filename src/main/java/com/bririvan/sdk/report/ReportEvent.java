package com.bririvan.sdk.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次日志打点事件的内容
 */
public class ReportEvent {
    public String type;
    public String action;
    public int code;
    public boolean reportEnabled;
    public String multiAdPositionId;
    public int sourceId;
    public String channelAdPositionId;
    public int templateId;
    public long originalPrice;
    public long netPrice;
    public String codeId;
    public int unionId;
    public int dspId;
    public boolean isTest;
    public int scene;
    public int clickPosition;
    public int requestType;
    public boolean isVideo;
    public boolean c2sStatus;
    public String imageUrl;
    public String videoUrl;
    public String title;
    public String description;
    public String landingUrl;
    public String deeplinkUrl;
    public String downloadUrl;
    public boolean isDownload;
    public long bidPrice;
    public long ecpm;
    public int eventType;
    public String traceId;
    public int materialType;
    public boolean muted;
    public int sequence;
    public int adPosition;
    public int duration;
    public boolean impression;
    public boolean hasDownload;

    public JSONObject build() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("action", action);
        json.put("code", code);
        json.put("reportEnabled", reportEnabled);
        json.put("multiAdPositionId", multiAdPositionId);
        json.put("sourceId", sourceId);
        json.put("channelAdPositionId", channelAdPositionId);
        json.put("templateId", templateId);
        json.put("originalPrice", originalPrice);
        json.put("netPrice", netPrice);
        json.put("codeId", codeId);
        json.put("unionId", unionId);
        json.put("dspId", dspId);
        json.put("isTest", isTest);
        json.put("scene", scene);
        json.put("clickPosition", clickPosition);
        json.put("requestType", requestType);
        json.put("isVideo", isVideo);
        json.put("c2sStatus", c2sStatus);
        json.put("imageUrl", imageUrl);
        json.put("videoUrl", videoUrl);
        json.put("title", title);
        json.put("description", description);
        json.put("landingUrl", landingUrl);
        json.put("deeplinkUrl", deeplinkUrl);
        json.put("downloadUrl", downloadUrl);
        json.put("isDownload", isDownload);
        json.put("bidPrice", bidPrice);
        json.put("ecpm", ecpm);
        json.put("eventType", eventType);
        json.put("traceId", traceId);
        json.put("materialType", materialType);
        json.put("muted", muted);
        json.put("sequence", sequence);
        json.put("adPosition", adPosition);
        json.put("duration", duration);
        json.put("impression", impression);
        json.put("hasDownload", hasDownload);
        return json;
    }
}
