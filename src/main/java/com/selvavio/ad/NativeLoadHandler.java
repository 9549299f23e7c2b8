/*
 * Turns the reply of a native ad load into a load result or a failure for a NativeAdImpl, with a
 * cached packet under slot 4 as the fallback at each failure point. onSuccess records timing and
 * parses the reply. It fails on a parse error, an empty ad list or a non-zero count unless the
 * cache supplies a packet, and it passes a good reply to the cache store with the first ad's id,
 * price and cache settings. onFailure records the network error and tries the same cache. Each
 * path sets request.bidResponse before calling onLoadResult or reportLoadFail.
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
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.AdChecks;

public final class NativeLoadHandler extends TextResponseHandler {
    public final StarsAdManage.StarsNativeListener listener;
    public final Activity activity;
    public final NativeAdImpl request;

    public NativeLoadHandler(NativeAdImpl request, StarsAdManage.StarsNativeListener listener, Activity activity) {
        super();
        this.request = request;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {

        // Load time counts from request.bidStartTime, so a start at 1,000 ms and a reply at 1,450
        // ms reports 450.
        StatisticsImpl.getInstance().sendBuriedData("adx_load_success", new BuriedDataBuilder().setAdxLoad(this.request.slotId, this.request.requestId).setAdxLoadSuccess(System.currentTimeMillis() - this.request.bidStartTime));

        response = MockUtil.getMock(response);
        try {
            this.request.bidResponse = AdResponseParser.parse(response);
        } catch (Exception e) {
            // After a parse error, bidResponse keeps its earlier value unless a non-empty cache
            // packet replaces it. The null check below then picks either loading or error 25006.
            String adPacketString = DataHelperFactory.getInstance().getCacheAD(4);
            if(!TextUtils.isEmpty(adPacketString)){
                this.request.bidResponse = AdResponseParser.parse(adPacketString);
            }
            if (this.request.bidResponse != null) {
                this.request.onLoadResult(this.listener);
            } else {
                StarsLog.hiddenInPrint().e(e, "native ad analysis fail,native ad response:" + response);
                this.request.reportLoadFail(this.listener, new StarsAdError("25006", this.activity.getString(ResourcesUtils.getStringId(this.activity, "stars_data_analysis_error"))));
            }
            return;
        }

        // count acts as a status: the reply passes only when it has at least one item and a count
        // of 0.
        if (!AdChecks.hasItems(this.request.bidResponse) || this.request.bidResponse.count != 0) {

            // Read before the cache parse below overwrites bidResponse. A null response gives 0.
            int code = this.request.bidResponse != null ? this.request.bidResponse.count : 0;
            String packet = DataHelperFactory.getInstance().getCacheAD(4);
            if(!TextUtils.isEmpty(packet)){
                this.request.bidResponse = AdResponseParser.parse(packet);
            }
            // The cache rescues the load only if its packet parses with count 0. Otherwise a code
            // of 0 gives error 25006, and a non-zero count, say 3, becomes the error code of a
            // no-ad failure.
            if(!TextUtils.isEmpty(packet) && this.request.bidResponse != null && this.request.bidResponse.count==0){
                this.request.onLoadResult(this.listener);
            }else if (code == 0) {
                StarsLog.hiddenInPrint().e("ad no important data, ad response:" + response);
                this.request.reportLoadFail(this.listener, new StarsAdError("25006", this.activity.getString(ResourcesUtils.getStringId(this.activity, "stars_data_analysis_error"))));
            } else {
                StarsLog.w(this.request.slotId, "no ad fail", new Object[0]);
                this.request.reportLoadFail(this.listener, new StarsAdError(code, this.activity.getString(ResourcesUtils.getStringId(this.activity, "stars_no_ad_error"))));
            }
            return;
        }

        // Only the first ad's id and ecpm reach the cache store.
        String checkId = this.request.bidResponse.adList.get(0).adId;
        int checkPrice = this.request.bidResponse.adList.get(0).ecpm;
        boolean cached = false;
        int expire = 0;
        if (AdChecks.hasSettings(this.request.bidResponse)) {
            cached = this.request.bidResponse.adList.get(0).settings.cacheable;
            Integer cache = this.request.bidResponse.adList.get(0).settings.cacheMinutes;
            // Defaults to 30 minutes when unset, e.g. 30 * 60000 = 1,800,000 ms. Without
            // settings, cached stays false and expire stays 0.
            expire = cache != null ? cache : 30;
            // minutes to milliseconds
            expire *= 60000;
        }
        final String checkResponse = response;
        // A non-empty packet returned by the store replaces the fresh bidResponse, and an empty
        // one keeps it.
        response = DataHelperFactory.getInstance().getCacheAD(4, checkId, checkPrice, cached, expire, checkResponse);
        if (!TextUtils.isEmpty(response)) {
            this.request.bidResponse = AdResponseParser.parse(response);
        }

        this.request.onLoadResult(this.listener);
    }

    @Override
    public final void onFailure(Throwable error) {
        StatisticsImpl.getInstance().sendBuriedData("adx_load_fail", new BuriedDataBuilder().setAdxLoad(this.request.slotId, this.request.requestId).setAdxLoadFail(System.currentTimeMillis() - this.request.bidStartTime, "24002", error.toString()));

        String ret = DataHelperFactory.getInstance().getCacheAD(4);
        if(!TextUtils.isEmpty(ret)){
            this.request.bidResponse = AdResponseParser.parse(ret);
        }

        // Failure 25002 is reported only when bidResponse is still null after the cache attempt.
        if (this.request.bidResponse != null) {
            this.request.onLoadResult(listener);
            return;
        }
        StarsLog.w(this.request.slotId, error, "native ad request fail", new Object[0]);
        this.request.reportLoadFail(listener, new StarsAdError("25002", this.activity.getString(ResourcesUtils.getStringId(this.activity, "stars_network_error"))));
    }
}
