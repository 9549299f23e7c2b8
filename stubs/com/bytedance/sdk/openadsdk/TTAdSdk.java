// Plain stand-in for the CSJ (and GroMore) SDK entry: init keeps the config; start succeeds once an app id is set.
// No CSJ ad service is reachable: each request is answered on the main looper with plain ads (a code id is needed;
// else error 40006): a rewarded or full-screen video, a splash, or the asked number of feed, draw or express ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** The SDK's ad manager: it creates the loaders. */
    public static class AdManager {
        public TTAdNative createAdNative(final Context context) {
            return new TTAdNative() {
                /** Answers on the main looper: an empty code id with error 40006 (empty), else with the ad(s) (fill). */
                private void answer(final AdSlot slot, final Runnable fill, final Runnable empty) {
                    new Handler(Looper.getMainLooper()).post(TextUtils.isEmpty(slot.getCodeId()) ? empty : fill);
                }

                @Override
                public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
                    answer(slot, new Runnable() {
                        @Override
                        public void run() {
                            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                            listener.onFullScreenVideoAdLoad(ad);
                            listener.onFullScreenVideoCached();
                            listener.onFullScreenVideoCached(ad);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(40006, "code id is empty");
                        }
                    });
                }

                @Override
                public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
                    answer(slot, new Runnable() {
                        @Override
                        public void run() {
                            List<TTFeedAd> ads = new ArrayList<>();
                            for (int i = 0; i < Math.max(slot.getAdCount(), 1); i++) ads.add(new TTFeedAd(context));
                            listener.onFeedAdLoad(ads);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(40006, "code id is empty");
                        }
                    });
                }

                @Override
                public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
                    answer(slot, new Runnable() {
                        @Override
                        public void run() {
                            TTRewardVideoAd ad = new TTRewardVideoAd();
                            listener.onRewardVideoAdLoad(ad);
                            listener.onRewardVideoCached();
                            listener.onRewardVideoCached(ad);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(40006, "code id is empty");
                        }
                    });
                }

                @Override
                public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeout) {
                    answer(slot, new Runnable() {
                        @Override
                        public void run() {
                            CSJSplashAd ad = new CSJSplashAd(context);
                            listener.onSplashLoadSuccess(ad);
                            listener.onSplashRenderSuccess(ad);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            listener.onSplashLoadFail(new CSJAdError(40006, "code id is empty"));
                        }
                    });
                }

                @Override
                public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
                    answer(slot, new Runnable() {
                        @Override
                        public void run() {
                            List<TTNativeExpressAd> ads = new ArrayList<>();
                            for (int i = 0; i < Math.max(slot.getAdCount(), 1); i++) ads.add(new TTNativeExpressAd(context));
                            listener.onNativeExpressAdLoad(ads);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(40006, "code id is empty");
                        }
                    });
                }

                @Override
                public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
                    loadNativeExpressAd(slot, listener);
                }

                @Override
                public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                    loadNativeExpressAd(slot, listener);
                }

                @Override
                public void loadDrawFeedAd(final AdSlot slot, final DrawFeedAdListener listener) {
                    answer(slot, new Runnable() {
                        @Override
                        public void run() {
                            List<TTDrawFeedAd> ads = new ArrayList<>();
                            for (int i = 0; i < Math.max(slot.getAdCount(), 1); i++) ads.add(new TTDrawFeedAd(context));
                            listener.onDrawFeedAdLoad(ads);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(40006, "code id is empty");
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
