package com.selvavio.core.bean;

/**
 * One ad request: the slot to fill, the request id it is reported under, and the ids that the
 * ad server's answer assigns.
 */
public class AdSlot {
    private long slotId;
    private String reqId;
    private String uuid;
    private int mid;

    public long getSlotId() {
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

        public Builder slotId(long slotId) {
            slot.slotId = slotId;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
