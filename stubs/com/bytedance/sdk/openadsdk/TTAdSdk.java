// Stand-in for the CSJ ad SDK's entry: start fails, as no CSJ SDK is present, and every load fails.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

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
            };
        }
    }

    public static TTAdConfig config;
    private static final AdManager MANAGER = new AdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        callback.fail(-1, "no CSJ SDK");
    }

    public static AdManager getAdManager() {
        return MANAGER;
    }
}
