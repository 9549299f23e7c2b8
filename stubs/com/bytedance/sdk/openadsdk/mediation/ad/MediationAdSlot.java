// Plain stand-in for the GroMore mediation part of an ad request: mute and the extras the app adds.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot implements IMediationAdSlot {
    private boolean muted;
    private final Map<String, Object> extraObject = new HashMap<>();

    @Override
    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    /** The app sets no reward on the mediation slot here: none, no name. */
    @Override
    public float getRewardAmount() {
        return 0;
    }

    @Override
    public String getRewardName() {
        return "";
    }

    public boolean isMuted() {
        return muted;
    }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            slot.extraObject.put(key, value);
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
