package com.jalnotra.interfaces;

import com.jalnotra.collector.bean.AdBean;

/** The answer to a video ad request. */
public interface VideoAdListener {
    void onReceivedVideo(AdBean bean, int validTime);

    void onFailedReceived(AdBean bean, int adIndex, String error);
}
