/*
 * Implements the ad-loading entry points for six ad formats by constructing the matching
 * implementation object with the caller's slot, activity and listener. Any Throwable thrown by a
 * constructor is logged and turned into a load-failure callback, so the caller hears of the
 * failure instead of catching it.
 */
package com.selvavio.ad;

import android.app.Activity;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.logging.StarsLog;

public final class AdManagerImpl implements StarsAdManage {

	@Override
	public final void loadSplashAd(AdSlot slot, Activity activity, StarsSplashListener listener) {
		// Constructing the object is the whole call, and the new instance is not stored here.
		try {
			new SplashAdImpl(slot, activity, listener);
		} catch (Throwable e) {
			// Catching Throwable rather than Exception also covers Errors thrown during
			// construction, such as OutOfMemoryError, which the memory-error message refers to.
			StarsLog.e(e);
			listener.onSplashLoadFail(new StarsAdError("20007", "stars memory error"));
		}
	}

	@Override
	public final void loadInterstitialAD(AdSlot slot, Activity activity, StarsInterstitialListener listener) {
		try {
			new InterstitialAdImpl(slot, activity, listener);
		} catch (Throwable e) {
			StarsLog.e(e);
			// Failure codes end in 007 and differ by prefix: 20 splash, 21 interstitial, 22 reward
			// video, 23 banner, 24 native express and 25 native. All but splash take their message
			// from the activity's stars_memory_error string resource.
			listener.onInterstitialLoadFail(new StarsAdError("21007", activity.getString(ResourcesUtils.getStringId(activity, "stars_memory_error"))));
		}
	}

	@Override
	public final void loadRewardVideoAd(AdSlot slot, Activity activity, StarsRewardVideoListener listener) {
		try {
			new RewardVideoAdImpl(slot, activity, listener);
		} catch (Throwable e) {
			StarsLog.e(e);
			listener.onRewardVideoLoadFail(new StarsAdError("22007", activity.getString(ResourcesUtils.getStringId(activity, "stars_memory_error"))));
		}
	}

	@Override
	public final void loadBannerAd(AdSlot slot, Activity activity, StarsBannerListener listener) {
		try {
			new BannerAdImpl(slot, activity, listener);
		} catch (Throwable e) {
			StarsLog.e(e);
			listener.onBannerLoadFail(new StarsAdError("23007", activity.getString(ResourcesUtils.getStringId(activity, "stars_memory_error"))));
		}
	}

	@Override
	public final void loadNativeAd(AdSlot slot, Activity activity, StarsNativeListener listener) {
		try {
			new NativeAdImpl(slot, activity, listener);
		} catch (Throwable e) {
			StarsLog.e(e);
			listener.onNativeLoadFail(new StarsAdError("25007", activity.getString(ResourcesUtils.getStringId(activity, "stars_memory_error"))));
		}
	}

	@Override
	public final void loadNativeExpressAd(AdSlot slot, Activity activity, int defaultWidth, StarsNativeExpressListener listener) {
		try {
			new NativeExpressAdImpl(slot, activity, defaultWidth, listener);
		} catch (Throwable e) {
			StarsLog.e(e);
			listener.onNativeExpressLoadFail(new StarsAdError("24007", activity.getString(ResourcesUtils.getStringId(activity, "stars_memory_error"))));
		}
	}
}
