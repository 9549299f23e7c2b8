// Stand-in for the gameley template SDK's ad view holder: holds a rendered ad's root view and its mute setting.
package com.gameley.templatesdk.ad.api;

import android.view.View;

public class BaseAdViewHolder {
    private final View rootView;
    private boolean muted;

    public BaseAdViewHolder(View rootView) {
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public void setMuteIfCan(boolean mute) {
        muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }
}
