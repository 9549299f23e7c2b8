package com.selvavio.support;

import android.text.TextUtils;

import com.selvavio.core.bean.ConfigBean;
import com.selvavio.feedback.AdImageItem;
import com.selvavio.feedback.AdLandingItem;
import com.selvavio.feedback.BidExtra;
import com.selvavio.feedback.BidResponse;

/**
 * Reads an ad's options: its DSP key, whether the app hears its clicks, whether it runs the
 * auto-click timer, and whether a slot reports every click (a drcr slot reports the first only).
 */
public final class AdHelper2 {
    /** The DSP key of the first ad, "" when there is none. */
    public static String readDspKey(BidResponse response) {
        if (!AdChecks.hasItems(response) || response.adList.get(0).extra == null) {
            return "";
        }
        String key = response.adList.get(0).extra.key;
        return key == null ? "" : key;
    }

    public static boolean isClickCallbackEnabled(BidResponse response) {
        return AdChecks.hasItems(response);
    }

    public static boolean isTimerEnabled(BidResponse response) {
        return AdChecks.hasSettings(response) && response.adList.get(0).settings.autoClick != 0;
    }

    public static boolean isNotDrcrSlot(ConfigBean.SlotConfigBean slotConfig) {
        return slotConfig == null || !slotConfig.isDrcr();
    }

    /** A price as the whole number of its value, 0 when it is no number. */
    public static int parseFloatOrZero(String price) {
        try {
            return TextUtils.isEmpty(price) ? 0 : (int) Float.parseFloat(price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A video ad without images gets its video's cover as its image. */
    public static void fillDefaultCover(BidResponse response) {
        if (!AdChecks.hasVideos(response) || AdChecks.hasImages(response)) {
            return;
        }
        BidExtra media = response.adList.get(0).extra.media;
        AdLandingItem video = media.videos.get(0);
        AdImageItem cover = new AdImageItem();
        cover.url = video.url;
        cover.width = video.width;
        cover.height = video.height;
        media.images.add(cover);
    }
}
