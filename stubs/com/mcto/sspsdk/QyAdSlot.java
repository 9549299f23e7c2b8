// Stand-in for the iQiyi ad SDK's ad slot.
package com.mcto.sspsdk;

public class QyAdSlot {
    public String codeId;
    public boolean mute;
    public int rewardVideoAdOrientation;
    public int countdownStyle;

    public static Builder newQyAwardAdSlot() {
        return new Builder();
    }

    public static Builder newQySplashAdSlot() {
        return new Builder();
    }

    public static class Builder {
        private final QyAdSlot slot = new QyAdSlot();

        public Builder codeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder isMute(boolean mute) {
            slot.mute = mute;
            return this;
        }

        public Builder rewardVideoAdOrientation(int orientation) {
            slot.rewardVideoAdOrientation = orientation;
            return this;
        }

        public Builder setCountdownStyle(int style) {
            slot.countdownStyle = style;
            return this;
        }

        public QyAdSlot build() {
            return slot;
        }
    }
}
