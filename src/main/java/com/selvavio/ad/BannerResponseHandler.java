/*
 * Handles the HTTP result of a banner ad request for a BannerAdImpl loader. A successful body is
 * parsed into the loader's adResponse and accepted only if it carries usable media and a nonzero
 * ecpm. Otherwise, and on a parse or network failure, the handler falls back to the cached ad
 * stored under key 2. Each path sends a success or failure statistic and then ends in exactly one
 * of loader.finishLoad(listener) or loader.reportLoadFail.
 */
package com.selvavio.ad;

import android.text.TextUtils;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.http.impl.TextResponseHandler;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.core.util.MockUtil;
import com.selvavio.feedback.AdResponseParser;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.AdChecks;

/**
 * banner ad response handler
 **/
public final class BannerResponseHandler extends TextResponseHandler {

	public final BannerAdImpl loader;

	public final StarsAdManage.StarsBannerListener listener;

	public BannerResponseHandler(BannerAdImpl loader, StarsAdManage.StarsBannerListener listener) {
		this.loader = loader;
		this.listener = listener;
	}

	@Override
	public final void onSuccess(String response) {
		// The elapsed time is measured from loader.loadEndTime to now.
		StatisticsImpl.getInstance().sendBuriedData("adx_load_success", new BuriedDataBuilder().setAdxLoad(loader.slotId, loader.requestId).setAdxLoadSuccess(System.currentTimeMillis() - loader.loadEndTime));

		String data = MockUtil.getMock(response);
		try {
			loader.adResponse = AdResponseParser.parse(data);
		} catch (Exception e) {
			// If parsing throws, adResponse keeps its previous value unless a cached ad replaces
			// it, so finishLoad can run with an older response.
			String best = DataHelperFactory.getInstance().getCacheAD(2);
			if (!TextUtils.isEmpty(best)) {
				loader.adResponse = AdResponseParser.parse(best);
			}

			if (loader.adResponse != null) {
				loader.finishLoad(listener);
			} else {
				StarsLog.hiddenInPrint().e("banner ad analysis fail, banner ad response:" + data);
				loader.reportLoadFail("23006", "banner ad analysis fail");
			}
			return;
		}

		// Usable only when count is 0 and the first ad has a non-empty video URL, image URL, title
		// or description.
		@SuppressWarnings("ConstantConditions") boolean hasMedia = loader.adResponse != null && loader.adResponse.count == 0 && AdChecks.hasMaterial(loader.adResponse) && (AdChecks.hasVideos(loader.adResponse) && !TextUtils.isEmpty(loader.adResponse.adList.get(0).extra.media.videos.get(0).url)
				|| AdChecks.hasImages(loader.adResponse) && !TextUtils.isEmpty(loader.adResponse.adList.get(0).extra.media.images.get(0).url)
				|| AdChecks.hasTitle(loader.adResponse) && !TextUtils.isEmpty(loader.adResponse.adList.get(0).extra.media.title.text)
				|| AdChecks.hasMedia(loader.adResponse) && loader.adResponse.adList.get(0).extra.media.desc != null && !TextUtils.isEmpty(loader.adResponse.adList.get(0).extra.media.desc.text));
		// An ecpm of 0 sends even a usable response to the fallback branch.
		if (hasMedia && loader.adResponse.adList.get(0).ecpm != 0) {
			String id = loader.adResponse.adList.get(0).adId;
			int ecpm = loader.adResponse.adList.get(0).ecpm;

			int expired = 0;
			boolean sticky = false;
			if (AdChecks.hasSettings(loader.adResponse)) {
				sticky = loader.adResponse.adList.get(0).settings.cacheable;
				Integer due = loader.adResponse.adList.get(0).settings.cacheMinutes;
				// Cache lifetime in milliseconds, for example cacheMinutes 5 gives 300000, and a
				// missing value gives 30 minutes (1800000). Without settings it stays 0 and
				// is not sticky.
				expired = 60 * 1000 * (due != null ? due : 30);
			}
			// The fresh data goes to the cache along with its id, ecpm, stickiness and lifetime. A
			// non-empty return replaces the fresh response, so the ad finally delivered may come
			// from the cache.
			String cached = DataHelperFactory.getInstance().getCacheAD(2, id, ecpm, sticky, expired, data);
			if (!TextUtils.isEmpty(cached)) {
				loader.adResponse = AdResponseParser.parse(cached);
			}
			loader.finishLoad(listener);
		} else {
			// The count is read before a cached ad can overwrite adResponse, and a nonzero count
			// becomes the failure code below.
			int code = loader.adResponse != null ? loader.adResponse.count : 0;
			String best = DataHelperFactory.getInstance().getCacheAD(2);
			if (!TextUtils.isEmpty(best)) {
				loader.adResponse = AdResponseParser.parse(best);
			}
			// Finishes when a cached ad exists or the fresh one had media, and the held response
			// has count 0. For example, a response with media but ecpm 0 and no cache keeps the
			// fresh response and still finishes.
			if ((hasMedia || !TextUtils.isEmpty(best)) && loader.adResponse != null && loader.adResponse.count == 0) {
				loader.finishLoad(listener);
				return;
			}

			// A code of 0 covers both a null response and a count-0 response without media.
			if (code == 0) {
				StarsLog.hiddenInPrint().e("ad no important data, ad response:" + data);
				loader.reportLoadFail("23006", "banner ad analysis fail,ad no important data");
			} else {
				StarsLog.w(loader.slotId, "no banner ad fail", new Object[]{});
				loader.reportLoadFail(String.valueOf(code), "no ad resources returned");
			}
		}
	}

	@Override
	public final void onFailure(Throwable e) {
		StatisticsImpl.getInstance().sendBuriedData("adx_load_fail", new BuriedDataBuilder().setAdxLoad(loader.slotId, loader.requestId).setAdxLoadFail(System.currentTimeMillis() - loader.loadEndTime, "24002", e.toString()));

		// On a network failure the cache is the only new source, though a response the loader
		// already holds also counts.
		String best = DataHelperFactory.getInstance().getCacheAD(2);
		if (!TextUtils.isEmpty(best)) {
			loader.adResponse = AdResponseParser.parse(best);
		}

		if (loader.adResponse != null) {
			loader.finishLoad(listener);
		} else {
			StarsLog.e(e, "banner ad request fail");
			loader.reportLoadFail("23002", "network error,check network state");
		}
	}
}
