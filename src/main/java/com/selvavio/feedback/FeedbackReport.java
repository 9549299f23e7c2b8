package com.selvavio.feedback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's feedback on an ad: the reason code, the ad it is about and the free text (reason "5").
 */
public final class FeedbackReport {
    public final String reason;
    public final BidItem ad;
    public final String text;

    public FeedbackReport(String reason, BidItem ad, String text) {
        this.reason = reason;
        this.ad = ad;
        this.text = text;
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("reason", reason);
        json.put("text", text);
        if (ad != null) {
            json.put("ad_id", ad.adId);
            json.put("req_id", ad.reqId);
        }
        return json.toString();
    }
}
