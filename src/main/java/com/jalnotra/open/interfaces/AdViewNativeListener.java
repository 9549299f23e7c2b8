/*
 * Callback pair delivering either a list of received NativeAd objects or a failure message.
 */
package com.jalnotra.open.interfaces;

import com.jalnotra.open.NativeAd;

import java.util.ArrayList;

public interface AdViewNativeListener {
    void onNativeAdReceived(ArrayList<NativeAd> list);
    void onNativeAdReceiveFailed(String eMsg);
}
