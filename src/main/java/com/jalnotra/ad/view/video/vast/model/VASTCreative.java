package com.jalnotra.ad.view.video.vast.model;

import java.util.ArrayList;

/** A VAST linear creative: its duration in seconds, the picked media file's type and size, its icons. */
public class VASTCreative {
	private final Integer duration;
	private final String pickedVideoType;
	private final int pickedVideoWidth;
	private final int pickedVideoHeight;
	private final ArrayList<VASTIcon> vastIcons;

	public VASTCreative(Integer duration, String pickedVideoType, int pickedVideoWidth, int pickedVideoHeight,
			ArrayList<VASTIcon> vastIcons) {
		this.duration = duration;
		this.pickedVideoType = pickedVideoType;
		this.pickedVideoWidth = pickedVideoWidth;
		this.pickedVideoHeight = pickedVideoHeight;
		this.vastIcons = vastIcons;
	}

	public Integer getDuration() {
		return duration;
	}

	public String getPickedVideoType() {
		return pickedVideoType;
	}

	public int getPickedVideoWidth() {
		return pickedVideoWidth;
	}

	public int getPickedVideoHeight() {
		return pickedVideoHeight;
	}

	public ArrayList<VASTIcon> getVastIcons() {
		return vastIcons;
	}
}
