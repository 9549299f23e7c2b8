/*
 * Null-safe predicates over a BidResponse that look only at the first ad in adList. Each check
 * builds on shorter ones, so the chain adList[0].extra.media is read only after every link has
 * been tested. hasItems guards the response and the list, hasMedia adds extra and media, and
 * isValidTarget combines the checks into the full acceptance test.
 */
package com.selvavio.support;

import android.text.TextUtils;

import com.selvavio.feedback.BidResponse;

import java.util.List;

public abstract class AdChecks {
    public static boolean hasAppInfo(BidResponse response) {
        return hasItems(response)
                && response.adList.get(0).tracking != null;
    }

    public static boolean hasMedia(BidResponse response) {
        return hasItems(response)
                && response.adList.get(0).extra != null 
                && response.adList.get(0).extra.media != null;
    }

    public static boolean hasItems(BidResponse response) {
        // False for a null response or a null or empty adList, so callers may read index 0 once
        // this returns true.
        return response != null && isNonEmpty(response.adList);
    }

    public static boolean hasMaterial(BidResponse response) {
        return hasItems(response) && response.adList.get(0).material != null;
    }

    public static boolean hasImages(BidResponse response) {
        return hasMedia(response)
                && isNonEmpty(response.adList.get(0).extra.media.images);
    }

    public static boolean hasSettings(BidResponse response) {
        return hasItems(response)
                && response.adList.get(0).settings != null;
    }

    /**
     * Needs count 0, material present, a non-empty URL on either the first video or the
     * first image, and a nonzero ecpm.
     */
    public static boolean isValidTarget(BidResponse response) {
        // Videos are tried first, and if the first video's url is empty the first image can still
        // qualify. Example: video url empty, image url present, count 0 and ecpm 5 give true.
        return response != null && response.count == 0
                && hasMaterial(response)
                && ((hasVideos(response)
                && !TextUtils.isEmpty(response.adList.get(0).extra.media.videos
                .get(0).url))
                || (hasImages(response)
                && !TextUtils.isEmpty(response.adList.get(0).extra.media.images
                .get(0).url)))
                && response.adList.get(0).ecpm != 0;
    }

    public static boolean hasTitle(BidResponse response) {
        return hasMedia(response)
                && response.adList.get(0).extra.media.title != null; 
    }

    /**
     * hasMedia guards the null chain before videos is read.
     */
    public static boolean hasVideos(BidResponse response) {
        return hasMedia(response)
                && isNonEmpty(response.adList.get(0).extra.media.videos);
    }

    public static boolean isNonEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}
