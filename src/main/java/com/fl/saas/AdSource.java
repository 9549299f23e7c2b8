/*
 * Holds everything known about one ad source: identity and credentials, pricing, counters, tracker
 * URL lists, creative material and display settings. Almost every field is public and is read or
 * written directly by other code. Only topFlag, bidFlag, adId and floatPosition are private, and
 * they are reached through methods. getPrice turns bidPrice, basePrice, discountRate and the
 * c2sBid and useFixedPrice flags into one price, and getFinalPrice and getCostPrice build on the
 * same choice. The nested Rule, Creative, NativeMaterial2 and Extra types carry structured
 * material data under the same serialization.
 */
package com.fl.saas;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each nested type declared below also implements Serializable, so fields of those types can be
 * written out with this object.
 */
public class AdSource implements Serializable {
    public Extra extra;
    public String tagName;
    public long expireTime;

    public int fillRate;
    public String sourceLabel;
    /**
     * toString prints this value under the key adv_id rather than the field name.
     */
    public int sourceId = 0;//广告源id
    public String appId = "";
    public String appKey = "";
    public String tagId = "";
    public String customClass = "";
    public String reqId = "";//请求id
    public String apiToken = "";
    public String sdkName = "";
    public String label = "";
    public int sourceFlag = 0;
    /**
     * Both adType and adSlot start as "S", not empty.
     */
    public String adType = "S";
    public String adSlot = "S";
    public boolean apiBid = false;
    public int sdkFlag = 0;
    public String extraData = "";
    public boolean sdkBid = false;//sdk 需要竞价的广告源标志位
    public String creativeId = "";
    public String creativeType = "";
    public String creativeUrl = "";
    public boolean bottom = false;
    public boolean c2sBid = false;//客户端竞价标志
    /**
     * Separate from the public isTop field. It is true only after setTopFlag receives exactly "A".
     */
    private boolean topFlag = false;
    public int showCount = 0;
    /**
     * minRate and maxRate both default to 50. Only maxRate has a getter here.
     */
    public int minRate = 50;
    public int maxRate = 50;
    public String defaultName = "广告";
    public String description = "";
    public boolean isTop = false;
    public boolean isCache = false;//该广告源是否来自缓存
    public boolean isPreload = false;//该广告源是否来自预缓存

    public long lastUpdate = 0;
    public String bidSign = "";
    /**
     * Starts at -1, unlike the count fields below, which start at 0.
     */
    public int rankIndex = -1;
    public String statCode = "0";
    public String sourceMark = "";
    public String jumpUrl = "";
    public String landingUrl = "";
    public int level = 1;
    public int impCount = 0;
    public int clkCount = 0;
    public int failCount = 0;
    public int reqCount = 0;
    public int fillCount = 0;
    public int priority = 1;
    /**
     * When true, and the c2s discount branch of getPrice does not apply, the price is basePrice
     * floored at 0 and bidPrice is ignored.
     */
    public boolean useFixedPrice = false;
    public int errorCode = 0;
    public boolean hasVideo = false;
    public int videoType = 0;
    public boolean skipFlag = false;
    public int duration = 0;
    public int delay = 0;
    public int sdkRank = 0;
    public boolean isPass = false;
    public int layerLevel = 1;
    public String backupId = "";
    public String ctxTag = "";
    public String traceId = "";
    public String errMsg = "";
    public String pkgName = "";
    public String iconUrl = "";
    public String imageUrl = "";
    public String videoUrl = "";
    public String deepLink = "";
    public String trackUrl = "";
    public String clickUrl = "";
    public String impUrl = "";
    public String winNotice = "";
    public String lossNotice = "";
    public String bidNotice = "";
    /**
     * isEnabled is true only for exactly 1, so the default 0 reads as disabled.
     */
    public int enabledFlag = 0;
    public int viewState = 0;
    /**
     * getPlatform maps this integer through AdPlatform.fromValue.
     */
    public int platformId = 0;
    public int mediaType = 0;
    public int templateId = 0;
    public List<String> impTrackers = new ArrayList<>();
    public List<String> clickTrackers = new ArrayList<>();
    public List<String> closeTrackers = new ArrayList<>();
    public List<String> videoStartTrackers = new ArrayList<>();
    public List<String> videoEndTrackers = new ArrayList<>();
    public List<String> errTrackers = new ArrayList<>();
    public List<String> dspTrackers = new ArrayList<>();
    public List<String> winTrackers = new ArrayList<>();
    public List<String> lossTrackers = new ArrayList<>();
    public List<String> skipTrackers = new ArrayList<>();
    public List<String> playTrackers = new ArrayList<>();
    public List<String> pauseTrackers = new ArrayList<>();
    public List<String> resumeTrackers = new ArrayList<>();
    public List<String> replayTrackers = new ArrayList<>();
    public List<String> muteTrackers = new ArrayList<>();
    public List<String> unmuteTrackers = new ArrayList<>();
    public List<String> fullTrackers = new ArrayList<>();
    public List<String> exitTrackers = new ArrayList<>();
    public List<String> downloadTrackers = new ArrayList<>();
    public List<String> installTrackers = new ArrayList<>();
    public List<String> openTrackers = new ArrayList<>();
    public List<String> deeplinkTrackers = new ArrayList<>();
    public List<String> adCloseTrackers = new ArrayList<>();
    public List<String> rewardTrackers = new ArrayList<>();
    public List<String> extraTrackers = new ArrayList<>();
    public String extraParam = "";
    public int renderType = 1;
    public String titleText = "";
    public String descText = "";
    public String brandName = "";
    public String apiVersion = "2";
    public String creativeText = "";

    /**
     * 30 * 60 = 1800 seconds, that is 30 minutes.
     */
    public int cacheSeconds = 30 * 60;

    /**
     * All eleven fields from here to autoPlayMode start at -999. That sets them apart from the
     * plain int fields, which default to 0 or to a small positive value.
     */
    public int shakeSensitivity = -999;
    public int slideDistance = -999;
    public int countdownSeconds = -999;
    public int closeDelay = -999;
    public int skipDelay = -999;
    public int muteMode = -999;
    public int orientation = -999;
    public int clickArea = -999;
    public int interactionType = -999;
    public int downloadConfirm = -999;
    public int autoPlayMode = -999;

    public int showDelay;
    /**
     * Read only through isBidFlagA, which compares it with "A" null-safely.
     */
    private String bidFlag;
    /**
     * isBidding returns true only for exactly "A". null gives false.
     */
    public String biddingType;
    /**
     * A percentage taken off the price in getPrice, applied only when c2sBid is set. 0 turns the
     * discount branch off.
     */
    public double discountRate;
    /**
     * In every price method a positive bidPrice wins over basePrice. A bidPrice of 0 or less falls
     * back to basePrice.
     */
    public int bidPrice;
    public int basePrice;
    public int adLimit;
    public int maxShow;
    public int maxCount;
    public double ecpm;
    public int interval;
    private String adId;
    public int orderId;
    public int showOrder;
    public int sourceType;
    public int rank;
    public int weight;
    public int showLimit;
    public int clickLimit;
    public int limitCount;
    /**
     * isBanner returns true only when this is 1.
     */
    public int bannerFlag;
    public NativeMaterial2 nativeMaterial;
    public long reqTime;
    public long lastShowTime;
    public long lastLoadTime;
    public int cacheTime;
    public int timeout;
    public int loadMode;
    public int priorityLevel;
    public String placeId;
    public String sdkVersion;
    public String thirdPartyId;
    /**
     * The isTypeA checks compare this with "A". null never matches.
     */
    public String adTypeCode;
    public int channel;
    public String extInfo;
    public String remark;

    public long cacheUntil;
    public long startTime;
    public long endTime;
    public int pageSize;
    public long expireAt;
    public int retryCount;
    public int loadTimeout;
    public int ctrValue;
    public int exposeCount;
    public int adFormat;
    public int tplType;

    public long loadStartTime;

    public int loadTimes = 0;
    public int showTimes = 0;
    public int clickTimes = 0;
    public int maxLoads = 1;
    public int reloadCount = 0;
    public int cacheEnable = 1;
    public int autoRefresh = 1;
    public int closeable = 1;
    public int rewardTime = 0;
    public boolean autoRender = true;
    public int inCount = 0;
    public int outCount = 0;
    /**
     * priceUnit and currency are kept as strings, "1" and "2", not as numbers.
     */
    public String priceUnit = "1";
    public String currency = "2";

    /**
     * 动画展示方式，有普通、摇一摇和滑动样式
     */
    public enum Transition2 {
        NORMAL, SHAKE, SLIDE
    }

    /**
     * Starts as NORMAL, so a source with no animation setting shows the plain style.
     */
    public AdSource.Transition2 animationType = AdSource.Transition2.NORMAL;
    /**
     * Stays null until setFloatPosition runs. getFloatPosition then falls back to FLOAT_TOP_RIGHT.
     */
    private FloatPosition floatPosition;
    public int maxCacheSize = 100;


    /**
     * Converts the integer code with FloatPosition.fromValue. If that yields null, the getter
     * still returns FLOAT_TOP_RIGHT.
     */
    public void setFloatPosition(int position) {
        floatPosition = FloatPosition.fromValue(position);
    }

    public static class Rule implements Serializable {
        public String name;
        public int min;
        public int max;
    }

    public static class Creative implements Serializable {
        public String id;
        public int type;
        public String url;
        public int width;
        public int height;
        public long size;
        public Rule rule;
    }

    public static class NativeMaterial2 implements Serializable {
        public String id;
        public int type;
        public String desc;
        public String title;
        public String icon;
        public String image;
        public Creative creative;
        public Rule rule;
        public List<Rule> rules;

        /**
         * Only type 2 material can be valid, and it also needs a creative whose id is neither null
         * nor "". Every other type returns false, whatever creative it holds.
         */
        public boolean isCreativeValid() {
            if (type == 2) {
                return creative != null && !TextUtils.isEmpty(creative.id);
            } else {
                return false;
            }
        }
    }

    public static class Extra implements Serializable {
        public String key = "";
        public String value = "";
        public String label = "";
        public String extraType = "";
    }

    /**
     * TextUtils.equals is null-safe, so null or any value other than "A" clears the flag. Each
     * call overwrites the previous result.
     */
    public void setTopFlag(String topFlag) {
        this.topFlag = TextUtils.equals(topFlag, "A");
    }

    public boolean isEnabled() {
        return enabledFlag == 1;
    }

    public int getViewState() {
        return viewState;
    }

    public void setShowDelay(int showDelay) {
        this.showDelay = showDelay;
    }

    /**
     * The c2s branch is checked first and ignores useFixedPrice. Example: c2sBid true,
     * discountRate 20, bidPrice 0, basePrice 500 gives 500 * 80 / 100 = 400. Without c2s, the
     * basePrice fallback is returned unclamped and may be negative.
     */
    public int getPrice() {
        int finalPrice = 0;
        //如果c2s降价，那么首先减去直接降价
        if (c2sBid && discountRate != 0) {
            int finalPricebid = bidPrice > 0 ? bidPrice : basePrice;
            // Computed in double and truncated by the cast. bidPrice 333 with discountRate 10
            // gives 299.7, which becomes 299. A negative discountRate raises the price, so -10
            // gives 110%.
            finalPrice = (int) ((finalPricebid * (100 - discountRate)) / 100);
            // A discountRate above 100 would give a negative price, so the result is floored at 0.
            // For example, 150 on 400 gives -200, which becomes 0.
            finalPrice = Math.max(0, finalPrice);
            return finalPrice;
        }
        if (useFixedPrice) {
            return finalPrice = Math.max(0, basePrice);
        } else if (bidPrice > 0) {
            return finalPrice = bidPrice;
        } else {
            // Unlike the fixed-price branch, this fallback is not floored. getFinalPrice and
            // getCostPrice apply the floor.
            return finalPrice = basePrice;
        }

    }

    public FloatPosition getFloatPosition() {
        return floatPosition == null ? FloatPosition.FLOAT_TOP_RIGHT : floatPosition;
    }

    public int getShowDelay() {
        return showDelay;
    }

    /**
     * Floors getPrice at 0. Only the discount branch and the fixed-price branch already guarantee
     * that by themselves.
     */
    public int getFinalPrice() {
        return Math.max(0, getPrice());
    }

    public String getAdId() {
        return adId;
    }

    public int getChannel() {
        return channel;
    }

    public AdPlatform getPlatform() {
        return AdPlatform.fromValue(platformId);
    }

    /**
     * Same choice as the non-discount part of getPrice, but always floored and never discounted.
     * With c2sBid, discountRate 20 and bidPrice 500, getPrice gives 400 while this gives 500.
     */
    public int getCostPrice() {
        int cost = 0;
        if (useFixedPrice) {
            cost = Math.max(0, basePrice);
        } else if (bidPrice > 0) {
            cost = bidPrice;
        } else {
            cost = basePrice;
        }
        return Math.max(0, cost);
    }

    public int getMaxRate() {
        return maxRate;
    }

    public boolean isBidding() {
        if (biddingType != null) {
            return "A".equals(biddingType);
        } else {
            return false;
        }
    }

    public boolean isTopFlag() {
        return topFlag;
    }

    public boolean isBanner() {
        return this.bannerFlag == 1;
    }

    /**
     * isTypeA and isTypeADefault give the same result, because TextUtils.equals is symmetric and
     * null-safe.
     */
    public boolean isTypeA() {
        return TextUtils.equals("A", adTypeCode);
    }

    public boolean isTypeADefault() {
        return TextUtils.equals(adTypeCode, "A");
    }

    /**
     * "A".equals guards against a null adTypeCode. The channel must be exactly 8.
     */
    public boolean isTypeAChannel8() {
        return "A".equals(adTypeCode) && channel == 8;
    }

    public boolean isBidFlagA() {
        return TextUtils.equals(bidFlag, "A");
    }

    /**
     * Same as isTypeAChannel8, but for channel 2.
     */
    public boolean isTypeAChannel2() {
        return "A".equals(adTypeCode) && channel == 2;
    }


    /**
     * The keys printed differ from the field names, for example tagid and isCacheAd. price comes
     * from getPrice, so it shows the discounted and unfloored value.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AdSource{");
        sb.append("adv_id=").append(sourceId);
        sb.append(", app_id='").append(appId).append('\'');
        sb.append(", app_key='").append(appKey).append('\'');
        sb.append(", tagid='").append(tagId).append('\'');
        sb.append(", customClassName='").append(customClass).append('\'');
        sb.append(", req_id='").append(reqId).append('\'');
        sb.append(", isApiBidAd=").append(apiBid);
        sb.append(", price=").append(getPrice());
        sb.append(", isSDKBidAd=").append(sdkBid);
        sb.append(", isBottomAd=").append(bottom);
        sb.append(", isC2SBidAd=").append(c2sBid);
        sb.append(", isTop=").append(isTop);
        sb.append(", isCacheAd=").append(isCache);
        sb.append(", isPreload=").append(isPreload);
        sb.append('}');
        return sb.toString();
    }
}
