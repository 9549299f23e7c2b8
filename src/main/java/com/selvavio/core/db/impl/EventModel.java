package com.selvavio.core.db.impl;

/**
 * One stored event report that is sent again later: d = ad id, e = event type, u = url, c = retries,
 * kid = record id, s = timestamp, sid = message.
 */
public class EventModel {
    public String adId;
    public String eventType;
    public String url;
    public int count;
    public String recordId;
    public String timestamp;
    public String message;

    public void setD(String d) { adId = d; }
    public void setE(String e) { eventType = e; }
    public void setU(String u) { url = u; }
    public void setC(int c) { count = c; }
    public void setKid(String kid) { recordId = kid; }
    public void setS(String s) { timestamp = s; }
    public void setSid(String sid) { message = sid; }
}
