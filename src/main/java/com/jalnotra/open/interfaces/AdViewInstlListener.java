/*
 * Ad lifecycle callbacks that add a ready event between receipt and display.
 */
package com.jalnotra.open.interfaces;

public interface AdViewInstlListener {
    void onAdReceived();
    void onAdFailedReceived(String msg);
    void onAdReady();
    void onAdDisplayed();
    void onAdClicked();
    void onAdClosed();
}
