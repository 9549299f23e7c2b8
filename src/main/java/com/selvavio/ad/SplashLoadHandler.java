/*
 * Handles the splash ad load reply for a SplashAdImpl in the same pattern as the native handler,
 * but with cache slot 1, the result field bidResult, timing from loadEndTime, and 200xx error
 * codes with fixed English messages. Validity is decided by AdChecks.isValidTarget. Every failure
 * path first tries the cached packet and calls onLoadSuccess when a usable one is found.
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

public final class SplashLoadHandler extends TextResponseHandler {

    public final StarsAdManage.StarsSplashListener listener;
    public final SplashAdImpl request;

    public SplashLoadHandler(SplashAdImpl request, StarsAdManage.StarsSplashListener listener) {
        super();
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(String ret) {
        // Elapsed time is measured from request.loadEndTime, not from a bid start field.
        StatisticsImpl.getInstance().sendBuriedData("adx_load_success", new BuriedDataBuilder().setAdxLoad(this.request.slotId, this.request.requestId).setAdxLoadSuccess(System.currentTimeMillis() - this.request.loadEndTime));

        ret = MockUtil.getMock(ret);
        try {
            this.request.bidResult = AdResponseParser.parse(ret);
        } catch (Exception e) {
            // A parse failure leaves bidResult unchanged unless a non-empty cache packet replaces
            // it. Any non-null value then counts as success, and null gives error 20006.
            String adPacketString = DataHelperFactory.getInstance().getCacheAD(1);
            if(!TextUtils.isEmpty(adPacketString)){
                this.request.bidResult = AdResponseParser.parse(adPacketString);
            }
            if (this.request.bidResult != null) {
                this.request.onLoadSuccess(listener);
            } else {
                StarsLog.hiddenInPrint().e("splash ad analysis fail,splash ad response:" + ret);
                this.request.onLoadFail(listener, new StarsAdError("20006", "splash ad analysis fail"));
            }
            return;
        }

        if (!AdChecks.isValidTarget(this.request.bidResult)) {

            // Read before the cache parse overwrites bidResult. A null result gives 0.
            int code = this.request.bidResult != null ? this.request.bidResult.count : 0;
            String packet = DataHelperFactory.getInstance().getCacheAD(1);
            if(!TextUtils.isEmpty(packet)){
                this.request.bidResult = AdResponseParser.parse(packet);
            }
            // With an empty cache packet this can still succeed on the fresh bidResult, if it has
            // items and count 0 even though isValidTarget rejected it. Otherwise a code of 0 gives
            // 20006, and a non-zero count, say 5, becomes the no-ad error code.
            if((!TextUtils.isEmpty(packet) || AdChecks.hasItems(this.request.bidResult)) && this.request.bidResult != null && this.request.bidResult.count==0){
                this.request.onLoadSuccess(listener);
            }else if (code == 0) {
                StarsLog.hiddenInPrint().e("splash ad no important data, ad response:" + ret);
                this.request.onLoadFail(listener, new StarsAdError("20006", "splash ad analysis fail,ad no important data"));
            } else {
                StarsLog.w(this.request.slotId, "no ad fail", new Object[0]);
                this.request.onLoadFail(listener, new StarsAdError(code, "no ad resources returned"));
            }
            return;
        }

        String checkId = this.request.bidResult.adList.get(0).adId;
        int checkPrice = this.request.bidResult.adList.get(0).ecpm;
        boolean cached = false;
        int expire = 0;
        if (AdChecks.hasSettings(this.request.bidResult)) {
            cached = this.request.bidResult.adList.get(0).settings.cacheable;
            Integer cache = this.request.bidResult.adList.get(0).settings.cacheMinutes;
            // Defaults to 30 minutes when unset, e.g. 30 * 60000 = 1,800,000 ms. Without
            // settings, cached stays false and expire stays 0.
            expire = cache != null ? cache : 30;
            // minutes to milliseconds
            expire *= 60000;
        }
        final String checkResponse = ret;
        // A non-empty packet returned by the cache store replaces the fresh bidResult, and an
        // empty one keeps it.
        ret = DataHelperFactory.getInstance().getCacheAD(1, checkId, checkPrice, cached, expire, checkResponse);
        if (!TextUtils.isEmpty(ret)) {
            this.request.bidResult = AdResponseParser.parse(ret);
        }

        this.request.onLoadSuccess(listener);
    }

    @Override
    public final void onFailure(Throwable error) {
        StatisticsImpl.getInstance().sendBuriedData("adx_load_fail", new BuriedDataBuilder().setAdxLoad(this.request.slotId, this.request.requestId).setAdxLoadFail(System.currentTimeMillis() - this.request.loadEndTime, "24002", error.toString()));

        // Cache slot 1 is the only fallback on network failure. Error 20002 is reported only when
        // bidResult is still null after it.
        String ret = DataHelperFactory.getInstance().getCacheAD(1);
        if(!TextUtils.isEmpty(ret)){
            this.request.bidResult = AdResponseParser.parse(ret);
        }

        if (this.request.bidResult != null) {
            this.request.onLoadSuccess(listener);
            return;
        }
        StarsLog.w(this.request.slotId, error, "splash ad request fail", new Object[0]);
        this.request.onLoadFail(listener, new StarsAdError("20002", "network error,check network state"));
    }
}
