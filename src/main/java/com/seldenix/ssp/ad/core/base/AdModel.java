// Stand-in for the YouT ad service's ad data and rendering: an ad is a plain view with no material to wait for; nothing is fetched or drawn from the network.
package com.seldenix.ssp.ad.core.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gameley.templatesdk.ad.api.BaseAdViewHolder;
import com.seldenix.ssp.ad.bean.Interaction;
import com.seldenix.ssp.ad.core.base.type.AdInteractionType;
import com.seldenix.ssp.ad.core.base.type.AdStatus;
import com.seldenix.ssp.ad.core.impl.AbstractImplAd;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.utils.AdLog;

import java.util.UUID;

/** One ad as the SDK holds it: its data, type, state and rendered views. */
public class AdModel {

    public enum AdType { SPLASH, INTERSTITIAL, REWARD_VIDEO, NATIVE, NATIVE_SELF_RENDER, DRAW }

    /** Hears the ad being shown and clicked. */
    public interface Events {
        void onShow();

        void onClick();
    }

    public static class Material {
        private final String ldp;
        private final String title;
        private final String desc;

        public Material(String ldp, String title, String desc) {
            this.ldp = ldp;
            this.title = title;
            this.desc = desc;
        }

        public String getLdp() {
            return ldp;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }

    /** The ad's data: material, price, material wait (mlt) and early exposure (met) in ms, interaction. */
    public static class AdData {
        private final Material material;
        private final String price;
        private final long mlt;
        private final long met;
        private final Interaction interaction;

        public AdData(Material material, String price, long mlt, long met, Interaction interaction) {
            this.material = material;
            this.price = price;
            this.mlt = mlt;
            this.met = met;
            this.interaction = interaction;
        }

        public Material getMaterial() {
            return material;
        }

        public String getPrice() {
            return price;
        }

        public long getMlt() {
            return mlt;
        }

        public long getMet() {
            return met;
        }

        public Interaction getInteraction() {
            return interaction;
        }
    }

    /** The views of a rendered ad that the SDK adjusts. */
    public static class AdView {
        final View callToActionView;
        final View shakeView;

        public AdView(View callToActionView, View shakeView) {
            this.callToActionView = callToActionView;
            this.shakeView = shakeView;
        }

        public View getCallToActionView() {
            return callToActionView;
        }
    }

    public final String adId = UUID.randomUUID().toString();
    public final String ytAdId;
    public final AdData adData;
    public final AdType adType;
    public AdInteractionType interactionType = AdInteractionType.CLICK;
    public AdView adView;
    public volatile AdStatus status = AdStatus.LOADED;
    public volatile boolean materialReady;
    public String exposureFlag = "0";
    public AbstractImplAd adImpl;
    public Events events;

    public AdModel(String ytAdId, AdType adType, AdData adData) {
        this.ytAdId = ytAdId;
        this.adType = adType;
        this.adData = adData;
    }

    public void reportBiddingResult(boolean win, String price, CurrencyEnum currency, AdnTypeEnum adnType, String loseReason) {
        AdLog.info("AdModel", (win ? "won at " : "lost at ") + price + " " + currency + " against " + adnType + " " + loseReason);
    }

    /** Draws the ad as a plain view filling the given size (dp); its material is ready at once. */
    public BaseAdViewHolder createViewHolder(Context context, int widthDp, int heightDp) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        materialReady = true;
        return new BaseAdViewHolder(view);
    }

    /** The view is on screen: the ad is showing, its render is finished and its show reported. */
    public void registerViewHolder(Activity activity, BaseAdViewHolder holder) {
        if (status != AdStatus.WILL_SHOW) return;
        status = AdStatus.SHOWING;
        adImpl.finishRender();
        if (events != null) events.onShow();
    }
}
