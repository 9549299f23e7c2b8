/*
 * A click listener that opens the feedback dialog for the first ad in the native ad's bid
 * response. When the response has no items, the click does nothing.
 */
package com.selvavio.ad;

import android.app.Activity;
import android.view.View;

import com.selvavio.open.widget.FeedbackDialog;
import com.selvavio.support.AdChecks;

/**
 * 反馈按钮点击事件
 **/
public final class FeedbackClickListener implements View.OnClickListener {

	public final NativeAdImpl ad;

	public final Activity activity;

	public FeedbackClickListener(NativeAdImpl ad, Activity activity) {
		this.ad = ad;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (AdChecks.hasItems(ad.bidResponse)) {
			FeedbackDialog.start(activity, ad.bidResponse.adList.get(0));
		}
	}
}
