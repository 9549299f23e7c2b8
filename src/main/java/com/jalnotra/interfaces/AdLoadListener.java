package com.jalnotra.interfaces;

import android.os.Message;

import com.jalnotra.collector.bean.AdBean;
import com.jalnotra.collector.bean.AdData2;

import java.io.Serializable;

/** What a network adapter reports while it loads and plays its ad. */
public interface AdLoadListener extends Serializable {
    void onReceived(AdData2 bean, boolean isLocal);
    void onReady(AdData2 bean, boolean isLocal);
    void onDisplay(AdData2 bean, boolean isLocal);
    void onAdFailed(AdData2 bean, String error, boolean isLocal);
    void onVideoClicked(AdData2 bean);
    void onVideoPlayStarted(AdData2 bean);
    void onVideoPlayFinished(AdData2 bean);
    void onVideoReceived(String vast);
    void onRewarded(String msg);
    void onDownloadStart();
    void onDownloadReady();
    void onDownloadExist();
    void onDownloadCancel();
    void onVastParseDone();
    void rotatedAd(Message msg);
    AdBean getAdsBean();
}
