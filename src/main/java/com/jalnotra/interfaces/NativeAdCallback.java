package com.jalnotra.interfaces;

import com.jalnotra.open.NativeAd;

import java.util.ArrayList;

public interface NativeAdCallback {
    void onNativeAdReceived(ArrayList<NativeAd> nativeAds);
    void onNativeAdReceiveFailed(String msg);
}
