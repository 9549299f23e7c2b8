// Stand-in for the UBiX mediation's base of a custom reward adapter.
package com.ubimax.reward.api;

import com.ubimax.api.custom.UMTCustomBaseAdapter;

public abstract class UMTCustomRewardAdapter extends UMTCustomBaseAdapter {
    public abstract void show(android.app.Activity activity);
}
