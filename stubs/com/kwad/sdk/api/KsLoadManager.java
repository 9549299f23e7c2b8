// Plain stand-in for the Kuaishou (KS) ad SDK's loader: no KS ad service is reachable, so each request is
// answered on the main looper with plain ads (price 0): the asked number of draw video ads, one rewarded video
// (shown, it plays through: start, reward, end, page closed), one interstitial (shown: show, play start, play end,
// closed, page dismissed), one splash (a solid view that reports show start once shown and show end after a
// second, leaving its container), and each content page is a plain page of one video.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class KsLoadManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> list);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);

        void onRequestResult(int adNumber);
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (scene.posId <= 0) {
                    listener.onError(40003, "no ad for slot " + scene.posId);
                    return;
                }
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.<KsInterstitialAd>singletonList(new Interstitial()));
            }
        });
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (scene.posId <= 0) {
                    listener.onError(40003, "no ad for slot " + scene.posId);
                    return;
                }
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new Splash());
            }
        });
    }

    public interface BannerAdListener {
        void onError(int code, String msg);

        void onBannerAdLoad(KsBannerAd ad);
    }

    public void loadBannerAd(final KsScene scene, final BannerAdListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (scene.posId <= 0) {
                    listener.onError(40003, "no ad for slot " + scene.posId);
                    return;
                }
                listener.onBannerAdLoad(new KsBannerAd());
            }
        });
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (scene.posId <= 0) {
                    listener.onError(40003, "no ad for slot " + scene.posId);
                    return;
                }
                List<KsFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(scene.adNum, 1); i++) ads.add(new KsFeedAd());
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadDrawAd(final KsScene scene, final DrawAdListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<KsDrawAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(scene.adNum, 1); i++) ads.add(new KsDrawAd());
                listener.onDrawAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (scene.posId <= 0) {
                    listener.onError(40003, "no ad for slot " + scene.posId);
                    return;
                }
                List<KsRewardVideoAd> ads = Collections.<KsRewardVideoAd>singletonList(new RewardVideo());
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            }
        });
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(scene.posId);
    }

    /** One loaded splash: a solid view; once shown it reports show start, and after a second show end. */
    static class Splash implements KsSplashScreenAd {
        @Override
        public int getECPM() {
            return 0;
        }

        @Override
        public View getView(Context context, final SplashScreenAdInteractionListener listener) {
            final View view = new View(context);
            view.setBackgroundColor(Color.rgb(200, 120, 40));
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdShowStart();
                }
            });
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                    listener.onAdShowEnd();
                }
            }, 1000);
            return view;
        }

        @Override
        public void setBidEcpm(int ecpm, int highestLossEcpm) {
        }

        @Override
        public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        }
    }

    /** One loaded interstitial; it draws nothing and plays through once shown. */
    static class Interstitial implements KsInterstitialAd {
        private AdInteractionListener listener;

        @Override
        public int getECPM() {
            return 0;
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) return;
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                    listener.onVideoPlayEnd();
                    listener.onAdClosed();
                    listener.onPageDismiss();
                }
            });
        }

        @Override
        public void setBidEcpm(long ecpm, long highestLossEcpm) {
        }

        @Override
        public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        }
    }

    /** One loaded rewarded video; it draws nothing and plays through once shown. */
    static class RewardVideo implements KsRewardVideoAd {
        private RewardAdInteractionListener listener;
        private KsInnerAd.KsInnerAdInteractionListener innerListener;
        private boolean shown;

        @Override
        public boolean isAdEnable() {
            return !shown;
        }

        @Override
        public int getECPM() {
            return 0;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener) {
            this.innerListener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            shown = true;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) return;
                    listener.onVideoPlayStart();
                    listener.onRewardVerify();
                    listener.onVideoPlayEnd();
                    listener.onPageDismiss();
                }
            });
        }

        @Override
        public void setBidEcpm(long ecpm, long highestLossEcpm) {
        }

        @Override
        public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        }
    }
}
