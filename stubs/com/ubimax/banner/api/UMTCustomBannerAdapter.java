// Stand-in for the UBiX mediation's base of a custom banner adapter.
package com.ubimax.banner.api;

import android.view.View;

import com.ubimax.api.custom.UMTCustomBaseAdapter;

public abstract class UMTCustomBannerAdapter extends UMTCustomBaseAdapter {
    public abstract View getBannerView();
}
