// Stand-in for the Ptg ad SDK (renamed under com.selvavio.adsdk.lib), which no registry serves; called members only.
package com.selvavio.adsdk.lib.model;

public final class AdSlot {
    public String ptgSlotId;
    public boolean selfRender;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setPtgSlotId(String slotId) { slot.ptgSlotId = slotId; return this; }

        public Builder setSelfRender(boolean selfRender) { slot.selfRender = selfRender; return this; }

        public AdSlot build() { return slot; }
    }
}
