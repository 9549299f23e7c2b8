package com.jalnotra.ad.view.video.vast.model;

/** The VAST extension's quick-download banner times: shown from iconStartTime for iconEndTime seconds. */
public class ExtensionBean {
	private final Integer iconStartTime;
	private final Integer iconEndTime;

	public ExtensionBean(Integer iconStartTime, Integer iconEndTime) {
		this.iconStartTime = iconStartTime;
		this.iconEndTime = iconEndTime;
	}

	public Integer getIconStartTime() {
		return iconStartTime;
	}

	public Integer getIconEndTime() {
		return iconEndTime;
	}
}
