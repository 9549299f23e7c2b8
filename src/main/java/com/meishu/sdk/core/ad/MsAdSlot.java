package com.meishu.sdk.core.ad;

/**
 * What one ad request asks for: the position id, how many ads, the size and how the ad behaves.
 */
public class MsAdSlot extends BaseAdSlot {
    private int fetchCount = 1;
    private int width;
    private int height;
    private boolean autoRender;
    private boolean closeButtonVisible;
    private boolean videoAutoPlay;
    private boolean hideSkipBtn;

    public int getFetchCount() {
        return fetchCount;
    }

    public static class Builder {
        private final MsAdSlot slot = new MsAdSlot();

        public Builder setPid(String pid) {
            slot.pid = pid;
            return this;
        }

        public Builder setFetchCount(int fetchCount) {
            slot.fetchCount = fetchCount;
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

        public Builder setAutoRender(boolean autoRender) {
            slot.autoRender = autoRender;
            return this;
        }

        public Builder setCloseButtonVisible(boolean visible) {
            slot.closeButtonVisible = visible;
            return this;
        }

        public Builder setIsVideoAutoPlay(boolean autoPlay) {
            slot.videoAutoPlay = autoPlay;
            return this;
        }

        public Builder setIsHideSkipBtn(boolean hide) {
            slot.hideSkipBtn = hide;
            return this;
        }

        public MsAdSlot build() {
            return slot;
        }
    }
}
