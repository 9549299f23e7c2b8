// Stand-in for the UBiX mediation's base of a custom splash adapter.
package com.ubimax.splash.api;

import com.ubimax.api.custom.UMTCustomBaseAdapter;

public abstract class UMTCustomSplashAdapter extends UMTCustomBaseAdapter {
    /** How the splash ended, as the adapter reports it (2 = skipped, 1 = any other close). */
    public int dismissType;

    public abstract void show(android.view.ViewGroup container);

    public void setDismissType(int dismissType) {
        this.dismissType = dismissType;
    }
}
