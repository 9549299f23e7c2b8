package com.selvavio.core.bean;

/**
 * A stored track read back for sending: its key and its json.
 */
public class TrackBean {
    private String kid;
    private String json;

    public String getKid() { return kid; }
    public void setKid(String kid) { this.kid = kid; }
    public String getJson() { return json; }
    public void setJson(String json) { this.json = json; }
}
