package com.valnolix.ads.core.reward;

import com.valnolix.ads.core.ValnoLixAdListener;

public interface ValnoLixRewardVideoAdListener extends ValnoLixAdListener {
    void onVideoCached();

    void onVideoAdComplete();

    void onVideoRewarded();

    void onVideoSkipped();
}
