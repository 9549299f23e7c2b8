// Plain stand-in for the Vlion SDK's ad-slot request.
package cn.vlion.ad.inland.core.config;

public class VlionSlotConfig {
    public String slotId;

    public static class Builder {
        private final VlionSlotConfig config = new VlionSlotConfig();

        public Builder setSlotID(String slotId) {
            config.slotId = slotId;
            return this;
        }

        public Builder setSize(float width, float height) {
            return this;
        }

        public Builder setSize(int width, int height) {
            return this;
        }

        public Builder setTolerateTime(float seconds) {
            return this;
        }

        public Builder setImageScale(int scale) {
            return this;
        }

        public VlionSlotConfig build() {
            return config;
        }
    }
}
