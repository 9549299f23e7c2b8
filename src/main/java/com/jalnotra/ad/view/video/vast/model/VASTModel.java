package com.jalnotra.ad.view.video.vast.model;

import java.util.ArrayList;

/** One VAST ad: its creatives and its extension (null when the VAST has none). */
public class VASTModel {
	private final ArrayList<VASTCreative> creativeList;
	private final ExtensionBean extensionBean;

	public VASTModel(ArrayList<VASTCreative> creativeList, ExtensionBean extensionBean) {
		this.creativeList = creativeList;
		this.extensionBean = extensionBean;
	}

	public ArrayList<VASTCreative> getCreativeList() {
		return creativeList;
	}

	public ExtensionBean getExtensionBean() {
		return extensionBean;
	}
}
