/*
 * Handles the text response of an interstitial request. It sends a load success or failure event
 * timed from the ad's adxLoadTime, parses the body into the ad's adResponse, and then calls either
 * handleLoadSuccess or reportLoadFail. On a network failure, a parse error or an unusable
 * response, it falls back to the ad cache kept under type 3. A usable response is first stored in
 * that cache with its tracking and expiry rules, and any text the cache returns replaces the
 * parsed response.
 */
package com.selvavio.ad;

import android.text.TextUtils;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.http.impl.TextResponseHandler;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.core.util.MockUtil;
import com.selvavio.feedback.AdResponseParser;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.AdChecks;

public final class InterstitialLoadHandler extends TextResponseHandler {
    public final InterstitialAdImpl ad;
    public final StarsAdManage.StarsInterstitialListener listener;

    public InterstitialLoadHandler(InterstitialAdImpl ad, StarsAdManage.StarsInterstitialListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onFailure(Throwable error) {
        // The elapsed time is now minus adxLoadTime, so that field must be set before the request
        // goes out.
        StatisticsImpl.getInstance().sendBuriedData("adx_load_fail", new BuriedDataBuilder().setAdxLoad(ad.slotId, ad.requestId).setAdxLoadFail(System.currentTimeMillis() - ad.adxLoadTime, "24002", error.toString()));
        //获取缓存广告数据
        String cache = DataHelperFactory.getInstance().getCacheAD(3);
        // When the cache is empty, adResponse keeps whatever the ad already held, so a response
        // left from an earlier load still leads to success.
        if (!TextUtils.isEmpty(cache)) {
            ad.adResponse = AdResponseParser.parse(cache);
        }
        if (ad.adResponse != null) {
            ad.handleLoadSuccess(listener);
        } else {
            StarsLog.w(ad.slotId, error, "interstitial ad load fail");
            ad.reportLoadFail(listener, new StarsAdError("21002", "network error,check network state"));
        }
    }

    @Override
    public void onSuccess(String content) {
        StatisticsImpl.getInstance().sendBuriedData("adx_load_success", new BuriedDataBuilder().setAdxLoad(ad.slotId, ad.requestId).setAdxLoadSuccess(System.currentTimeMillis() - ad.adxLoadTime));
        // All later steps use the text from MockUtil.getMock, which is what gets parsed, logged
        // and cached.
        String content_mock = MockUtil.getMock(content);
        try {
            ad.adResponse = AdResponseParser.parse(content_mock);
        } catch (Exception e) {
            //获取缓存广告数据
            String cache = DataHelperFactory.getInstance().getCacheAD(3);
            if (!TextUtils.isEmpty(cache)) {
                ad.adResponse = AdResponseParser.parse(cache);
            }
            if (ad.adResponse != null) {
                ad.handleLoadSuccess(listener);
            } else {
                StarsLog.hiddenInPrint().e("interstitial ad analysis fail,interstitial ad response:" + content_mock);
                ad.reportLoadFail(listener, new StarsAdError("21006", "interstitial ad analysis fail"));
            }
            return;
        }

        // A response is used only if AdChecks.hasItems passes and count is 0. For example, a count
        // of 3 sends even a response with items to the fallback.
        if (!AdChecks.hasItems(ad.adResponse) || ad.adResponse.count != 0) {
            // count is read before the cache can replace adResponse, so the error below carries
            // the server's value.
            int count = ad.adResponse != null ? ad.adResponse.count : 0;
            //获取缓存广告数据
            String cache = DataHelperFactory.getInstance().getCacheAD(3);
            if (!TextUtils.isEmpty(cache)) {
                ad.adResponse = AdResponseParser.parse(cache);
            }
            // A cached response is accepted only when its count is 0.
            if (!TextUtils.isEmpty(cache) && ad.adResponse != null && ad.adResponse.count == 0) {
                ad.handleLoadSuccess(listener);
            } else {
                // A nonzero count becomes the error code itself. A count of 0 here means the
                // response was null or lacked items.
                if (count != 0) {
                    StarsLog.w(ad.slotId, "no ad fail");
                    ad.reportLoadFail(listener, new StarsAdError(count, "no ad resources returned"));
                } else {
                    StarsLog.hiddenInPrint().e("interstitial ad no important data, ad response:" + content_mock);
                    ad.reportLoadFail(listener, new StarsAdError("21006", "interstitial ad analysis fail,ad no important data"));
                }
            }
            return;
        }
        String adId;
        int ecpm;
        boolean shouldTrack;
        int cacheTime;
        adId = ad.adResponse.adList.get(0).adId;
        ecpm = ad.adResponse.adList.get(0).ecpm;
        if (AdChecks.hasSettings(ad.adResponse)) {
            shouldTrack = ad.adResponse.adList.get(0).settings.cacheable;
            Integer cacheTimeMin = ad.adResponse.adList.get(0).settings.cacheMinutes;
            // For example, cacheMinutes 5 gives 300000 ms, and null gives the default 30 minutes,
            // or 1800000 ms. Values above 35791 minutes overflow the int product.
            cacheTime = 60 * 1000 * (cacheTimeMin != null ? cacheTimeMin : 30);
        } else {
            // Without settings the ad is stored untracked, with a cache time of 0.
            shouldTrack = false;
            cacheTime = 0;
        }
        // Stores the response under type 3 with the ad ID, eCPM, tracking flag and cache time. If
        // text comes back it replaces the fresh response; otherwise the fresh response is kept.
        String cache = DataHelperFactory.getInstance().getCacheAD(3, adId, ecpm, shouldTrack, cacheTime, content_mock);
        if (!TextUtils.isEmpty(cache)) {
            ad.adResponse = AdResponseParser.parse(cache);
        }
        ad.handleLoadSuccess(listener);
    }
}
