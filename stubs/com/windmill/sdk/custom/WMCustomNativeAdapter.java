// Stand-in for the ToBid (WindMill) mediation's base of a custom native adapter: the ad info and channel id the host
// sets, and its own calls to the host (loadSuccess carries the ad data list); the rest is WMCustomAdapterBase.
package com.windmill.sdk.custom;

import android.content.Context;

import com.windmill.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

public abstract class WMCustomNativeAdapter extends WMCustomAdapterBase {

    /** What the host tells its app listeners about this ad source. */
    public Object adInfo;

    public int channelId;

    public Object getAdInFo() {
        return adInfo;
    }

    public int getChannelId() {
        return channelId;
    }

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serviceExtra);

    public abstract List<WMNativeAdData> getNativeAdDataList();

    public void callLoadSuccess(List<WMNativeAdData> ads) {
        call("loadSuccess", ads);
    }

    public void callNativeAdShow(WMNativeAdData ad) {
        call("show", ad);
    }

    public void callNativeAdClick(WMNativeAdData ad) {
        call("click", ad);
    }
}
