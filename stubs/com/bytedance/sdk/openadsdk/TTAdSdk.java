// Plain stand-in for the CSJ (and GroMore) SDK entry: init keeps the config; start succeeds once an app id is set.
// No CSJ ad service is reachable: a rewarded-video request is answered on the main looper with one plain ad (a code
// id is needed; else error 40006); full-screen video and feed requests fail.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** The SDK's ad manager: it creates the loaders. */
    public static class AdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative() {
                @Override
                public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                    listener.onError(-1, "no CSJ ad service for " + slot.getCodeId());
                }

                @Override
                public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
                    listener.onError(-1, "no CSJ ad service for " + slot.getCodeId());
                }

                @Override
                public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(slot.getCodeId())) {
                                listener.onError(40006, "code id is empty");
                                return;
                            }
                            TTRewardVideoAd ad = new TTRewardVideoAd();
                            listener.onRewardVideoAdLoad(ad);
                            listener.onRewardVideoCached();
                            listener.onRewardVideoCached(ad);
                        }
                    });
                }
            };
        }
    }

    public static TTAdConfig config;
    private static boolean ready;
    private static final AdManager MANAGER = new AdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        ready = config != null && !TextUtils.isEmpty(config.appId);
        if (ready) {
            callback.success();
        } else {
            callback.fail(4000, "app id is empty");
        }
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static AdManager getAdManager() {
        return MANAGER;
    }
}
