/*
 * Turns the native express ad response into ad.adData, then calls either onLoadSuccess or
 * reportLoadFail on the ad. The stored cache from getCacheAD(5) is the fallback when parsing
 * throws, when the response has no valid target, and when the request itself fails. Every path
 * first sends an ADX success or failure event with the latency since ad.requestStartTime.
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
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.feedback.AdResponseParser;
import com.selvavio.support.AdChecks;

public final class NativeExpressResponseHandler extends TextResponseHandler {
    public final NativeExpressAdImpl ad;
    public final Activity activity;
    public final StarsAdManage.StarsNativeExpressListener listener;

    public NativeExpressResponseHandler(final NativeExpressAdImpl ad, final StarsAdManage.StarsNativeExpressListener listener, final Activity activity) {
        super();
        this.ad = ad;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {
        StatisticsImpl.getInstance().sendBuriedData("adx_load_success", new BuriedDataBuilder().setAdxLoad(ad.slotId, ad.reqId).setAdxLoadSuccess(System.currentTimeMillis() - ad.requestStartTime));
        String content = MockUtil.getMock(response);
        try {
            ad.adData = AdResponseParser.parse(content);
        } catch (Exception e) {
            String cacheAd = DataHelperFactory.getInstance().getCacheAD(5);
            if (!TextUtils.isEmpty(cacheAd)) {
                ad.adData = AdResponseParser.parse(cacheAd);
            }
            if (ad.adData != null) {
                ad.onLoadSuccess(listener);
            } else {
                StarsLog.hiddenInPrint().e("native express ad analysis fail,native express ad response:" + content);
                ad.reportLoadFail(listener, new StarsAdError("24006", activity.getString(ResourcesUtils.getStringId(activity,"stars_data_analysis_error"))));
            }
            return;
        }
        if (AdChecks.isValidTarget(ad.adData)) {
            String adId = ad.adData.adList.get(0).adId;
            int ecpm = ad.adData.adList.get(0).ecpm;
            boolean cacheable = false;
            int expire = 0;
            // Without settings the ad is not cacheable and its expiry is 0. With settings, a
            // missing cacheMinutes defaults to 30, giving 30 * 60 * 1000 = 1800000 ms.
            if (AdChecks.hasSettings(ad.adData)) {
                cacheable = ad.adData.adList.get(0).settings.cacheable;
                Integer timeout = ad.adData.adList.get(0).settings.cacheMinutes;
                int minute = timeout != null ? timeout : 30;
                expire = minute * 60 * 1000;
            }
            // The cache lookup receives the fresh response and its details; a non-empty result
            // replaces adData, and an empty result keeps the fresh parse.
            String cache = DataHelperFactory.getInstance().getCacheAD(5, adId, ecpm, cacheable, expire, content);
            if (!TextUtils.isEmpty(cache)) {
                ad.adData = AdResponseParser.parse(cache);
            }
            ad.onLoadSuccess(listener);
        } else {
            // count is captured before adData may be replaced by cached data, so the response's
            // own count decides the error below.
            int count = ad.adData != null ? ad.adData.count : 0;
            String cache = DataHelperFactory.getInstance().getCacheAD(5);
            if (!TextUtils.isEmpty(cache)) {
                ad.adData = AdResponseParser.parse(cache);
            }
            //判断缓存广告
            if ((!TextUtils.isEmpty(cache) || AdChecks.hasItems(ad.adData)) && null != ad.adData && 0 == ad.adData.count) {
                ad.onLoadSuccess(listener);
            } else if (count == 0) {
                StarsLog.hiddenInPrint().e("ad no important data, ad response:" + content);
                ad.reportLoadFail(listener, new StarsAdError("24006", activity.getString(ResourcesUtils.getStringId(activity ,"stars_data_analysis_error"))));
            } else {
                StarsLog.w(ad.slotId, "no ad fail");
                ad.reportLoadFail(listener, new StarsAdError(count, activity.getString(ResourcesUtils.getStringId(activity, "stars_no_ad_error"))));
            }
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        StatisticsImpl.getInstance().sendBuriedData("adx_load_fail", new BuriedDataBuilder().setAdxLoad(ad.slotId, ad.reqId).setAdxLoadFail(System.currentTimeMillis() - ad.requestStartTime, "24002", error.toString()));
        // A network failure also falls back to the cache; if that is empty, any adData left from
        // an earlier load still counts as success.
        String cache = DataHelperFactory.getInstance().getCacheAD(5);
        if (!TextUtils.isEmpty(cache)) {
            ad.adData = AdResponseParser.parse(cache);
        }
        if (ad.adData != null) {
            ad.onLoadSuccess(listener);
        } else {
            StarsLog.w(ad.slotId, error, "native express ad request fail");
            ad.reportLoadFail(listener, new StarsAdError("24002", activity.getString(ResourcesUtils.getStringId(activity ,"stars_network_error"))));
        }
    }
}
