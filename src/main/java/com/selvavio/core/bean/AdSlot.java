package com.selvavio.core.bean;

/**
 * One ad request: the slot to fill, the request id it is reported under, and the ids that the
 * ad server's answer assigns.
 */
public class AdSlot {
    private String slotId;
    private String reqId;
    private String uuid;
    private int mid;

    public String getSlotId() {
        return slotId;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder slotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
