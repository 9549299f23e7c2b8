package com.welbetia.sdk.api;

/**
 * What every ad request carries: the slot id, mute, and the wanted size in pixels (0 = not set).
 */
public class BaseAdRequest {
    String slotId;
    boolean mute;
    int widthInPx;
    int heightInPx;

    public String getSlotId() {
        return slotId;
    }

    public boolean isMute() {
        return mute;
    }

    public int getWidthInPx() {
        return widthInPx;
    }

    public int getWidth() {
        return widthInPx;
    }

    public int getHeight() {
        return heightInPx;
    }

    public int getHeightInPx() {
        return heightInPx;
    }

    /**
     * Fills one request; B is the concrete builder so that the setters chain with its type.
     */
    public abstract static class BaseBuilder<B extends BaseBuilder<B, R>, R extends BaseAdRequest> {
        protected final R adSlot;

        protected BaseBuilder(R adSlot) {
            this.adSlot = adSlot;
        }

        public abstract B self();

        public abstract R build();

        public B setSlotId(String slotId) {
            adSlot.slotId = slotId;
            return self();
        }

        public B setMute(boolean mute) {
            adSlot.mute = mute;
            return self();
        }

        public B setWidthInPx(int widthInPx) {
            adSlot.widthInPx = widthInPx;
            return self();
        }

        public B setHeightInPx(int heightInPx) {
            adSlot.heightInPx = heightInPx;
            return self();
        }
    }
}
