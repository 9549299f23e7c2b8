// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api;

public final class SYAdLoadParams {
    public String slotId;

    public static final class Builder {
        private final SYAdLoadParams params = new SYAdLoadParams();

        public Builder setSlotId(String slotId) { params.slotId = slotId; return this; }

        public SYAdLoadParams build() { return params; }
    }
}
