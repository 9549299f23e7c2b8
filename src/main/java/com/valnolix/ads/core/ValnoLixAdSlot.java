package com.valnolix.ads.core;

/**
 * What one ad request asks for: the slot, the ad type and the sizes.
 */
public class ValnoLixAdSlot {
    private String slotId;
    private int adType;
    private int width;
    private int height;
    private int expressWidth;
    private int expressHeight;
    private int maxAdNum = 1;
    private boolean shakeAble;

    public String getSlotId() {
        return slotId;
    }

    public int getAdType() {
        return adType;
    }

    public int getMaxAdNum() {
        return maxAdNum;
    }

    public static class Builder {
        private final ValnoLixAdSlot slot = new ValnoLixAdSlot();

        public Builder setSlotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setAdType(int adType) {
            slot.adType = adType;
            return this;
        }

        public Builder setWidth(int width) {
            slot.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            slot.height = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(int width, int height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setMaxAdNum(int maxAdNum) {
            slot.maxAdNum = maxAdNum;
            return this;
        }

        public Builder setShakeAble(Boolean shakeAble) {
            slot.shakeAble = shakeAble != null && shakeAble;
            return this;
        }

        public ValnoLixAdSlot build() {
            return slot;
        }
    }
}
