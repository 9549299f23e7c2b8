package com.jalnotra.ad.view.video.vast.model;

/** A VAST icon: shown from offset for duration, both in whole seconds as the VAST gives them. */
public class VASTIcon {
	private final String offset;
	private final String duration;

	public VASTIcon(String offset, String duration) {
		this.offset = offset;
		this.duration = duration;
	}

	public String getOffset() {
		return offset;
	}

	public String getDuration() {
		return duration;
	}
}
