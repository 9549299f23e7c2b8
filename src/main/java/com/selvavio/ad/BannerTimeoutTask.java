/*
 * A Runnable that, when run, reports a banner load timeout with code 23009 through the loader's
 * reportLoadFail.
 */
package com.selvavio.ad;

/**
 * 广告超时任务
 **/
public final class BannerTimeoutTask implements Runnable {

	public final BannerAdImpl loader;

	public BannerTimeoutTask(BannerAdImpl loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		loader.reportLoadFail("23009", "banner ad reqest timeout");
	}
}
