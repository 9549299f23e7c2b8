package com.seldenix.ssp.ad.core.base;

import com.seldenix.ssp.ad.bean.YTAdInfo;
import com.seldenix.ssp.ad.core.base.type.DownloadStatus;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;

import java.util.HashMap;

/** What a loaded ad answers after load: readiness, auction results, downloads and its info. */
public interface AdLifecycle {
    boolean isReady();

    void notifyBiddingWin(float ecpm, CurrencyEnum currency, AdnTypeEnum remoteAdnType, HashMap<String, Object> extraMap);

    void notifyBiddingLose(float winPrice, CurrencyEnum currency, AdnTypeEnum remoteAdnType, LoseReasonEnum loseReason, HashMap<String, Object> extraMap);

    void onDownloadStatusChanged(DownloadStatus status, int progress, long downloadedBytes, long totalBytes);

    YTAdInfo getAdInfo();
}
