// Stand-in for the Ptg ad SDK's ad request (tuoxin name).
package com.tuoxin.adsdk.lib.model;

public final class AdSlot {
    public String ptgSlotId;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setPtgSlotId(String slotId) { slot.ptgSlotId = slotId; return this; }

        public Builder setUserID(String userId) { return this; }

        public Builder setExpressViewAcceptedDpSize(float width, float height) { return this; }

        public Builder setMediaExtra(String mediaExtra) { return this; }

        public AdSlot build() { return slot; }
    }
}
