// Stand-in for the UBiX mediation's side of one custom feed ad: its material, its ready state and its show/click reports.
package com.ubimax.feed.api;

import android.app.Activity;
import android.view.View;

import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.bean.UMTFeedExtraInfo;
import com.ubimax.api.custom.UMTCustomBaseAdapter;

public abstract class UMTCustomFeedAdBean {
    public UMTCustomBaseAdapter.HostListener hostListener;
    public UMTAbsFeedMaterial materialInfo;

    public void setMaterialInfo(UMTAbsFeedMaterial materialInfo) {
        this.materialInfo = materialInfo;
    }

    public boolean isFeedExpress() {
        return false;
    }

    public boolean isClientBidding() {
        return false;
    }

    public View getNativeMediaView() {
        return null;
    }

    public abstract AdnReadyStatus getReadyStatus();

    public abstract void register(Activity activity, UMTFeedAdView adView, UMTFeedExtraInfo extraInfo);

    public abstract void onDestroy();

    public void callAdShow() {
        if (hostListener != null) {
            hostListener.on("show", null);
        }
    }

    public void callAdClick() {
        if (hostListener != null) {
            hostListener.on("click", null);
        }
    }
}
