// Stand-in for the iQiyi ad SDK's entry: init fails, as no iQiyi SDK is present, and every load fails.
package com.mcto.sspsdk;

import android.content.Context;

public class QySdk {

    public interface InitCallBack {
        void success();

        void fail(int code, String message);
    }

    /** The SDK's ad client: it creates the loaders. */
    public static class AdClient {
        public IQYNative createAdNative(Context context) {
            return new IQYNative() {
                @Override
                public void loadRewardVideoAd(QyAdSlot slot, RewardVideoAdListener listener) {
                    listener.onError(-1, "no iQiyi ad service for " + slot.codeId);
                }

                @Override
                public void loadSplashAd(QyAdSlot slot, SplashAdListener listener) {
                    listener.onError(-1, "no iQiyi ad service for " + slot.codeId);
                }
            };
        }
    }

    public static QySdkConfig config;
    private static final AdClient CLIENT = new AdClient();

    public static void init(Context context, QySdkConfig sdkConfig, InitCallBack callBack) {
        config = sdkConfig;
        callBack.fail(-1, "no iQiyi SDK");
    }

    public static AdClient getAdClient() {
        return CLIENT;
    }
}
