/*
 * Ad lifecycle callbacks with extra events for a closing preparation step and render success.
 */
package com.jalnotra.open.interfaces;

public interface AdViewSpreadListener {
    void onAdReceived();
    void onAdFailedReceived(String msg);
    void onAdSpreadPrepareClosed();
    void onAdDisplayed();
    void onAdClicked();
    void onRenderSuccess();
}
