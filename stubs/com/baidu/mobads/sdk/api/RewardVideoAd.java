// Plain stand-in for the Baidu Mobads rewarded video: no Baidu ad service is reachable, so a load is answered on
// the main looper with a plain ad (an ad place id is needed; else it fails); shown, it draws nothing and plays
// through (show, reward, completion, close).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

public class RewardVideoAd {

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playProgress);

        void onAdFailed(String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playProgress);

        void onAdLoaded();

        default void onRewardVerify(boolean verified) {
        }

        default void onRewardVerify(boolean verified, Map<?, ?> extra) {
            onRewardVerify(verified);
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private String userId;
    private String extraInfo;
    private boolean showDialogOnSkip;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setShowDialogOnSkip(boolean showDialogOnSkip) {
        this.showDialogOnSkip = showDialogOnSkip;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adPlaceId)) {
                    listener.onAdFailed("no ad for an empty ad place id");
                    return;
                }
                ready = true;
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getECPMLevel() {
        return "";
    }

    public void show() {
        ready = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onRewardVerify(true, null);
                listener.playCompletion();
                listener.onAdClose(1f);
            }
        });
    }

    public void biddingSuccess(Map<String, Object> info, BiddingListener biddingListener) {
    }

    public void biddingFail(Map<String, Object> info, BiddingListener biddingListener) {
    }
}
