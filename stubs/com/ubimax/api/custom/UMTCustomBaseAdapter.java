// Stand-in for the UBiX mediation's side of a custom ad adapter: the host sets hostListener and hears the adapter's calls.
package com.ubimax.api.custom;

import android.content.Context;

import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.bean.AdnReadyStatus;

import java.util.Arrays;

public abstract class UMTCustomBaseAdapter {

    /** What the mediation hears from its custom adapter: the call's name and its argument. */
    public interface HostListener {
        void on(String call, Object argument);
    }

    public HostListener hostListener;

    public abstract void load(Context context, UMTAdConfig config, UMTAdnServerConfig adnServerConfig);

    public abstract AdnReadyStatus isReady();

    public abstract void destroy();

    private void call(String call, Object argument) {
        if (hostListener != null) {
            hostListener.on(call, argument);
        }
    }

    public void callAdDataLoadSucc(long... prices) {
        call("dataLoaded", prices.length == 0 ? null : Arrays.toString(prices));
    }

    public void callAdCacheSucc(long... prices) {
        call("cached", prices.length == 0 ? null : Arrays.toString(prices));
    }

    public void callAdCacheFail(String code, String message) {
        call("cacheFail", code + " " + message);
    }

    public void callLoadFail(String code, String message) {
        call("loadFail", code + " " + message);
    }

    public void callAdShow() {
        call("show", null);
    }

    public void callAdShowError(String code, String message) {
        call("showError", code + " " + message);
    }

    public void callAdClick() {
        call("click", null);
    }

    public void callAdDismiss() {
        call("dismiss", null);
    }

    public void callVideoStart() {
        call("videoStart", null);
    }

    public void callVideoComplete() {
        call("complete", null);
    }

    public void callVideoSkip() {
        call("skip", null);
    }

    public void callRewardVerify() {
        call("reward", null);
    }
}
