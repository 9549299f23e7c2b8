/*
 * A close-button listener that notifies the native ad's listener when one is set and then always
 * destroys the ad, even without a listener.
 */
package com.selvavio.ad;

import android.view.View;

import com.selvavio.open.logging.StarsLog;

/**
 * 原生 点击广告内的关闭按钮
 **/
public final class NativeAdCloseListener implements View.OnClickListener {

	public final NativeAdImpl ad;

	public NativeAdCloseListener(NativeAdImpl ad) {
		this.ad = ad;
	}

	@Override
	public final void onClick(View v) {
		StarsLog.d(ad.slotId, "native ad close");
		if (ad.adListener != null) {
			ad.adListener.onNativeAdClose();
		}
		ad.destroy();
	}
}
