package com.talnobex.common.bean;

/**
 * What one ad request asks for: the slot, the orientation (1 landscape, 2 portrait), sound and size.
 */
public class WMAdSlot {
    private String slotId;
    private int orientation = 2;
    private boolean muted = true;
    private int width;
    private int height;

    public String getSlotId() {
        return slotId;
    }

    public static class Builder {
        private final WMAdSlot slot = new WMAdSlot();

        public Builder setSlotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public WMAdSlot builder() {
            return slot;
        }
    }
}
