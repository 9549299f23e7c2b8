// Stand-in for the YouT (ADalliance) ad service: every request for a position id is filled at once (price 0) with a plain view as the ad (interstitials and rewarded videos play in the SDK's ad activity); no server is called.
package com.seldenix.ssp.ad.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.draw.SADrawAd;
import com.seldenix.ssp.ad.api.draw.SADrawAdInteractionListener;
import com.seldenix.ssp.ad.api.draw.SADrawAdLoadListener;
import com.seldenix.ssp.ad.api.draw.SADrawAdVideoListener;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAd;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAd;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdInteractionListener;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.seldenix.ssp.ad.api.splash.SASplashAd;
import com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.seldenix.ssp.ad.api.splash.SASplashAdLoadListener;
import com.seldenix.ssp.ad.api.n.SAScene;
import com.seldenix.ssp.ad.bean.RewardInfo;
import com.seldenix.ssp.ad.core.base.AdModel;
import com.seldenix.ssp.ad.core.base.type.AdStatus;
import com.seldenix.ssp.ad.core.impl.AbstractImplAd;
import com.seldenix.ssp.ad.core.impl.AdActivity;
import com.seldenix.ssp.ad.core.impl.AdLandscapeActivity;
import com.seldenix.ssp.ad.core.impl.AdOreoActivity;
import com.seldenix.ssp.ad.core.impl.AdOreoLandscapeActivity;
import com.seldenix.ssp.ad.utils.EventCenter;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;
import com.seldenix.ssp.ad.utils.AdLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SAAllianceAd {
    /** How long a splash or interstitial stays before it closes itself. */
    static final long SHOW_MILLIS = 5000;
    /** How long the stand-in video plays. */
    static final long PLAY_MILLIS = 1000;
    static final int NO_AD = 40001;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Ad splash;
    private PlayedAd interstitial;
    private PlayedAd reward;

    SAAllianceAd(Context context) {
        this.context = context;
    }

    public void loadSASplashAd(SAAllianceAdParams params, ViewGroup container, int timeoutMillis, SASplashAdLoadListener listener) {
        load(params, listener::onError, () -> {
            splash = new Ad();
            listener.onSplashAdLoad(splash);
            listener.onResourceLoad();
        });
    }

    public void showSplash(ViewGroup container) {
        Ad ad = splash;
        if (ad == null || ad.destroyed || container == null) return;
        splash = null;
        View adView = plainView(container.getContext(), () -> {
            if (ad.splashListener != null) ad.splashListener.onAdClick();
        });
        container.addView(adView);
        if (ad.splashListener != null) ad.splashListener.onAdShow();
        handler.postDelayed(() -> {
            container.removeView(adView);
            if (ad.splashListener != null) ad.splashListener.onAdTimeOver();
        }, SHOW_MILLIS);
    }

    public void loadSAInterstitialAd(SAAllianceAdParams params, SAInterstitialAdLoadListener listener) {
        load(params, listener::onError, () -> {
            interstitial = new PlayedAd(params, AdModel.AdType.INTERSTITIAL);
            listener.onInterstitialAdLoad(interstitial);
            listener.onResourceLoad();
        });
    }

    /** Plays the interstitial in the SDK's ad activity; it closes itself after SHOW_MILLIS. */
    public void showInterstitial(Activity activity) {
        PlayedAd ad = interstitial;
        if (ad == null || ad.destroyed) return;
        interstitial = null;
        ad.play(activity);
    }

    public void loadSARewardAd(SAAllianceAdParams params, SARewardVideoAdLoadListener listener) {
        load(params, listener::onError, () -> {
            reward = new PlayedAd(params, AdModel.AdType.REWARD_VIDEO);
            listener.onRewardVideoAdLoad(reward);
            listener.onResourceLoad();
        });
    }

    /** Plays the rewarded video in the SDK's ad activity; it ends and rewards after PLAY_MILLIS. */
    public void showRewardAd(Activity activity) {
        PlayedAd ad = reward;
        if (ad == null || ad.destroyed) return;
        reward = null;
        ad.play(activity);
    }

    public void loadSADrawAd(SAAllianceAdParams params, SADrawAdLoadListener listener) {
        load(params, listener::onError, () -> {
            listener.onDrawAdLoad(new Ad());
            listener.onResourceLoad();
        });
    }

    public void loadSAExpressFeedAd(SAAllianceAdParams params, ViewGroup container, SAExpressFeedAdLoadListener listener) {
        load(params, listener::onError, () -> {
            List<SAExpressFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, params.getAdCount()); i++) ads.add(new Ad());
            listener.onExpressFeedAdLoad(ads);
            listener.onResourceLoad();
        });
    }

    public void notifyBiddingWin(float price, CurrencyEnum currency, AdnTypeEnum adnType, HashMap<String, Object> extra) {
        AdLog.info("SAAllianceAd", "won at " + price + " " + currency + " against " + adnType);
    }

    public void notifyBiddingLose(float winPrice, CurrencyEnum currency, AdnTypeEnum adnType, LoseReasonEnum reason, HashMap<String, Object> extra) {
        AdLog.info("SAAllianceAd", "lost at " + winPrice + " " + currency + " against " + adnType + ": " + reason);
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    private void load(SAAllianceAdParams params, ErrorSink error, Runnable fill) {
        handler.post(() -> {
            if (TextUtils.isEmpty(params.posId)) {
                error.onError(NO_AD, "no ad for an empty position id");
            } else {
                fill.run();
            }
        });
    }

    private View plainView(Context viewContext, Runnable onClick) {
        View view = new View(viewContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /**
     * An interstitial or rewarded video: shown full screen by the SDK's ad activity
     * (core.impl), which finds it by its ad id; it hears its own show and clicks there and
     * answers for the type it was loaded as.
     */
    private final class PlayedAd extends AbstractImplAd implements SAInterstitialAd, SARewardVideoAd, AdModel.Events {
        SAInterstitialAdInteractionListener interstitialListener;
        SARewardVideoAdInteractionListener rewardListener;
        boolean destroyed;

        PlayedAd(SAAllianceAdParams params, AdModel.AdType type) {
            super(new AdModel(params.posId, type, new AdModel.AdData(null, "0", 0, 0, null)), new SAScene(params.isMute()));
            baseAd.events = this;
        }

        /** Shown: the interstitial closes itself after SHOW_MILLIS, the rewarded video ends and rewards after PLAY_MILLIS. */
        @Override
        public void onShow() {
            if (interstitialListener != null) interstitialListener.onAdShow();
            if (rewardListener != null) rewardListener.onAdShow();
            handler.postDelayed(() -> {
                close();
                if (interstitialListener != null) interstitialListener.onAdDismiss();
                if (rewardListener != null) {
                    rewardListener.onVideoComplete();
                    rewardListener.onRewardVerify(new RewardInfo(true, "", 1));
                    rewardListener.onAdClose();
                }
            }, baseAd.adType == AdModel.AdType.REWARD_VIDEO ? PLAY_MILLIS : SHOW_MILLIS);
        }

        @Override
        public void onClick() {
            if (interstitialListener != null) interstitialListener.onAdClick();
            if (rewardListener != null) rewardListener.onAdClick();
        }

        /** Starts the ad activity that fits the caller's orientation (Oreo has its own pair). */
        void play(Activity activity) {
            boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            boolean oreo = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
            Class<?> player = oreo ? (landscape ? AdOreoLandscapeActivity.class : AdOreoActivity.class)
                    : (landscape ? AdLandscapeActivity.class : AdActivity.class);
            activity.startActivity(new Intent(activity, player).putExtra("uuid", baseAd.adId));
        }

        void close() {
            baseAd.status = AdStatus.CLOSED;
            EventCenter.getInstance().post("ActivityDes");
        }

        @Override
        public void setInterstitialAdInteractionListener(SAInterstitialAdInteractionListener listener) {
            interstitialListener = listener;
        }

        @Override
        public void setRewardVideoAdInteractionListener(SARewardVideoAdInteractionListener listener) {
            rewardListener = listener;
        }

        @Override
        public void reportFailure(int code, String message) {
            baseAd.status = AdStatus.CLOSED;
            if (interstitialListener != null) interstitialListener.onAdError(code, message);
            if (rewardListener != null) rewardListener.onVideoError();
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    /** One loaded splash, draw or express feed ad; the ad object answers for the type it was loaded as. */
    private final class Ad implements SASplashAd, SADrawAd, SAExpressFeedAd {
        SASplashAdInteractionListener splashListener;
        SADrawAdInteractionListener drawListener;
        SAExpressFeedAdInteractionListener feedListener;
        SADrawAdVideoListener drawVideoListener;
        boolean destroyed;

        @Override
        public String getEcpm() {
            return "0";
        }

        @Override
        public void setSplashAdInteractionListener(SASplashAdInteractionListener listener) {
            splashListener = listener;
        }

        @Override
        public void setDrawAdInteractionListener(SADrawAdInteractionListener listener) {
            drawListener = listener;
        }

        @Override
        public void setExpressFeedAdInteractionListener(SAExpressFeedAdInteractionListener listener) {
            feedListener = listener;
        }

        @Override
        public void setDrawAdVideoListener(SADrawAdVideoListener listener) {
            drawVideoListener = listener;
        }

        /** Draws the draw or feed ad; it counts as shown (the draw ad: starts "playing") once on screen. */
        @Override
        public void render() {
            View view = plainView(context, () -> {
                if (drawListener != null) drawListener.onAdClick();
                if (feedListener != null) feedListener.onAdClick();
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (drawListener != null) drawListener.onAdShow();
                    if (drawVideoListener != null) drawVideoListener.onVideoStartPlay();
                    if (feedListener != null) feedListener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            if (drawListener != null) drawListener.onRenderSuccess(view);
            if (feedListener != null) feedListener.onRenderSuccess(view);
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
