// Stand-in for the JuT ad service (ValnoLixViewAd): the "video" is a plain view over the activity that plays for a second.
package com.valnolix.ads.core.reward;

import android.app.Activity;
import android.content.Context;

import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.ValnoLixViewAd;

public class ValnoLixRewardVideoAd extends ValnoLixViewAd<ValnoLixRewardVideoAdListener> {
    /** How long the stand-in video plays. */
    static final long PLAY_MILLIS = 1000;

    public ValnoLixRewardVideoAd(Context context, ValnoLixAdSlot slot, ValnoLixRewardVideoAdListener listener) {
        super("reward video", slot, listener);
    }

    @Override
    protected void onLoaded() {
        listener.onVideoCached();
    }

    public void show(Activity activity) {
        if (!takeForShow()) return;
        showView(activity.findViewById(android.R.id.content), PLAY_MILLIS, () -> {
            listener.onVideoAdComplete();
            listener.onVideoRewarded();
        });
    }
}
