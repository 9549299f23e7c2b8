/*
 * A click listener that passes every click on the native ad view on as onAdClick(0).
 */
package com.selvavio.ad;

import android.view.View;

/**
 * 点击原生广告
 **/
public final class NativeAdClickListener implements View.OnClickListener {

	public final NativeAdImpl ad;

	public NativeAdClickListener(NativeAdImpl ad) {
		this.ad = ad;
	}

	@Override
	public final void onClick(View v) {
		ad.onAdClick(0);
	}
}
