/*
 * Banner ad lifecycle callbacks; only the failure one carries data, a message.
 */
package com.jalnotra.open.interfaces;

public interface AdViewBannerListener {
    void onAdReceived();
    void onAdFailedReceived(String msg);
    void onAdDisplayed();
    void onAdClicked();
    void onAdClosed();
}
