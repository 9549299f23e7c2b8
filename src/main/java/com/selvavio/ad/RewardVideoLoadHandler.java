/*
 * Handles the text response of a reward video request using ad cache type 6. It sends a load event
 * timed from adxLoadTime, parses the body into the ad's adResponse, and falls back to the cache on
 * failure. A usable response is stored with its cache rules before handleLoadSuccess is called.
 * Failure messages come from string resources looked up through the activity passed in, so that
 * activity must be non-null whenever a failure is reported.
 */
package com.selvavio.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.http.impl.TextResponseHandler;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.core.util.MockUtil;
import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.feedback.AdResponseParser;
import com.selvavio.open.api.StarsAdManage.StarsRewardVideoListener;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.AdChecks;

public final class RewardVideoLoadHandler extends TextResponseHandler {
    public final RewardVideoAdImpl ad;
    public final StarsRewardVideoListener listener;
    public final Activity activity;

    public RewardVideoLoadHandler(RewardVideoAdImpl ad, StarsRewardVideoListener listener, Activity activity) {
        this.ad = ad;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error) {
        // The elapsed time is now minus adxLoadTime, so that field must be set before the request
        // is sent.
        StatisticsImpl.getInstance().sendBuriedData("adx_load_fail", new BuriedDataBuilder().setAdxLoad(ad.slotId, ad.requestId).setAdxLoadFail(System.currentTimeMillis() - ad.adxLoadTime, "24002", error.toString()));
        //获取缓存广告数据
        String cache = DataHelperFactory.getInstance().getCacheAD(6);
        // With an empty cache, adResponse keeps what the ad already held, so a response from an
        // earlier load still counts as success.
        if (!TextUtils.isEmpty(cache)) {
            ad.adResponse = AdResponseParser.parse(cache);
        }
        if (ad.adResponse != null) {
            ad.handleLoadSuccess(listener);
        } else {
            StarsLog.w(ad.slotId, error, "reward video ad request fail");
            ad.reportLoadFail(listener, new StarsAdError("22002", activity.getString(ResourcesUtils.getStringId(activity, "stars_network_error"))));
        }
    }

    @Override
    public void onSuccess(String content) {
        StatisticsImpl.getInstance().sendBuriedData("adx_load_success", new BuriedDataBuilder().setAdxLoad(ad.slotId, ad.requestId).setAdxLoadSuccess(System.currentTimeMillis() - ad.adxLoadTime));
        // The text from MockUtil.getMock, not the raw body, is what is parsed, logged and cached
        // below.
        String content_mock = MockUtil.getMock(content);
        try {
            ad.adResponse = AdResponseParser.parse(content_mock);
        } catch (Exception e) {
            //获取缓存广告数据
            String cache = DataHelperFactory.getInstance().getCacheAD(6);
            if (!TextUtils.isEmpty(cache)) {
                ad.adResponse = AdResponseParser.parse(cache);
            }
            if (ad.adResponse != null) {
                ad.handleLoadSuccess(listener);
            } else {
                StarsLog.hiddenInPrint().e("reward video ad analysis fail,reward video ad response:" + content_mock);
                ad.reportLoadFail(listener, new StarsAdError("22006", activity.getString(ResourcesUtils.getStringId(activity, "stars_data_analysis_error"))));
            }
            return;
        }

        // Here AdChecks.isValidTarget alone decides whether the fresh response is usable.
        if (!AdChecks.isValidTarget(ad.adResponse)) {
            // count is taken before the cache can replace adResponse, so any error keeps the
            // server's value.
            int count = ad.adResponse != null ? ad.adResponse.count : 0;
            //获取缓存广告数据
            String cache = DataHelperFactory.getInstance().getCacheAD(6);
            if (!TextUtils.isEmpty(cache)) {
                ad.adResponse = AdResponseParser.parse(cache);
            }
            // This succeeds when count is 0 and either the cache returned text or the current
            // response has items. With an empty cache it therefore accepts a fresh response that
            // has items and count 0 even though isValidTarget rejected it.
            if ((!TextUtils.isEmpty(cache) || AdChecks.hasItems(ad.adResponse)) && ad.adResponse != null && ad.adResponse.count == 0) {
                ad.handleLoadSuccess(listener);
            } else {
                // A count of 0 means a null or unusable response and gives 22006. A nonzero count
                // becomes the error code; for example, count 5 builds the error from 5.
                if (count == 0) {
                    StarsLog.hiddenInPrint().e("ad no important data, ad response:" + content_mock);
                    ad.reportLoadFail(listener, new StarsAdError("22006", activity.getString(ResourcesUtils.getStringId(activity, "stars_data_analysis_error"))));
                } else {
                    StarsLog.w(ad.slotId, "no ad fail");
                    ad.reportLoadFail(listener, new StarsAdError(count, activity.getString(ResourcesUtils.getStringId(activity, "stars_no_ad_error"))));
                }
            }
            return;
        }
        String adId = ad.adResponse.adList.get(0).adId;
        int ecpm = ad.adResponse.adList.get(0).ecpm;
        boolean shouldTrack;
        int cacheTime;
        if (AdChecks.hasSettings(ad.adResponse)) {
            shouldTrack = ad.adResponse.adList.get(0).settings.cacheable;
            Integer cacheTimeMin = ad.adResponse.adList.get(0).settings.cacheMinutes;
            // For example, cacheMinutes 10 gives 600000 ms, and null falls back to 30 minutes, or
            // 1800000 ms. Values above 35791 minutes overflow the int product.
            cacheTime = 60 * 1000 * (cacheTimeMin != null ? cacheTimeMin : 30);
        } else {
            // With no settings the ad is stored untracked, with a cache time of 0.
            shouldTrack = false;
            cacheTime = 0;
        }
        // Stores the response under type 6. Returned text replaces the fresh response; otherwise
        // the fresh one is kept.
        String cache = DataHelperFactory.getInstance().getCacheAD(6, adId, ecpm, shouldTrack, cacheTime, content_mock);
        if (!TextUtils.isEmpty(cache)) {
            ad.adResponse = AdResponseParser.parse(cache);
        }
        ad.handleLoadSuccess(listener);
    }
}
