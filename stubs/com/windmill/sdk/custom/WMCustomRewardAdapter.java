// Stand-in for the ToBid (WindMill) mediation's base of a custom rewarded-video adapter: its own calls to the host; the rest is WMCustomAdapterBase.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.content.Context;

import com.windmill.sdk.base.WMAdapterError;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomRewardAdapter extends WMCustomAdapterBase {

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serviceExtra);

    public abstract void showAd(Activity activity, HashMap<String, String> showId, Map<String, Object> map);

    public Object getChannelObject() {
        return null;
    }

    public void callVideoAdShow() {
        call("show", null);
    }

    public void callVideoAdClick() {
        call("click", null);
    }

    public void callVideoAdClosed() {
        call("close", null);
    }

    public void callVideoAdPlayComplete() {
        call("complete", null);
    }

    public void callVideoAdPlayError(WMAdapterError error) {
        call("playError", error);
    }

    public void callVideoAdSkipped() {
        call("skip", null);
    }

    public void callVideoAdReward(boolean rewardValid) {
        call("reward", rewardValid);
    }

    public void callVideoAdRewardWithData(boolean rewardValid, Map<String, Object> data) {
        call("reward", rewardValid);
    }
}
