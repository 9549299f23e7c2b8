package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;

/** Answers the download tracking's lookups of an ad and its type by ad key. */
public interface AdInfoProvider extends DownloadTracker.AdInfoSource {
    AdInfo getAdInfo(String adKey);

    AdType getAdType(String adKey);
}
