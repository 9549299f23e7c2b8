// Stand-in for the Qumeng "advlib" ad SDK (renamed under com.selvavio.advlib), which no registry serves; called members only.
package com.selvavio.advlib.core;

import android.os.Bundle;

public final class AdRequestParam {
    public String slotId;
    public int adType;
    public Bundle extraBundle;
    public ADLoadListener loadListener;

    public static final class Builder {
        private final AdRequestParam param = new AdRequestParam();

        public Builder adslotID(String slotId) { param.slotId = slotId; return this; }

        public Builder adType(int adType) { param.adType = adType; return this; }

        public Builder extraBundle(Bundle bundle) { param.extraBundle = bundle; return this; }

        public Builder adLoadListener(ADLoadListener listener) { param.loadListener = listener; return this; }

        public AdRequestParam build() { return param; }
    }

    public interface ADLoadListener {
        void onADLoaded(IMultiAdObject object);

        void onAdFailed(String msg);
    }

    public interface ADInteractionListener {
        void onADExposed();

        void onAdClose(Bundle bundle);

        void onAdFailed(String msg);
    }

    public interface ADRewardVideoListener {
        void onAdShow(Bundle bundle);

        void onAdClose(Bundle bundle);

        void onVideoComplete(Bundle bundle);

        void onSkippedVideo(Bundle bundle);

        void onVideoError(Bundle bundle);

        void onReward(Bundle bundle);
    }
}
