// Stand-in for the JD ad SDK's ad slot.
package com.jd.ad.sdk.dl.model;

public class JADSlot {
    public String slotId;
    public float width;
    public float height;
    public boolean closeButtonHidden;
    public int tolerateTime;
    public int skipTime;
    public boolean skipButtonHidden;

    public static class Builder {
        private final JADSlot slot = new JADSlot();

        public Builder setSlotID(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setSize(float width, float height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setCloseButtonHidden(boolean hidden) {
            slot.closeButtonHidden = hidden;
            return this;
        }

        public Builder setTolerateTime(int seconds) {
            slot.tolerateTime = seconds;
            return this;
        }

        public Builder setTolerateTime(float seconds) {
            slot.tolerateTime = (int) seconds;
            return this;
        }

        public Builder setSkipTime(int seconds) {
            slot.skipTime = seconds;
            return this;
        }

        public Builder setSkipButtonHidden(boolean hidden) {
            slot.skipButtonHidden = hidden;
            return this;
        }

        public JADSlot build() {
            return slot;
        }
    }
}
