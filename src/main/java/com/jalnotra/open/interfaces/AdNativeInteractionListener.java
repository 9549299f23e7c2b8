/*
 * Callbacks reporting a native ad view's lifecycle events, each passing the view or an error
 * message.
 */
package com.jalnotra.open.interfaces;

import android.view.View;

public interface AdNativeInteractionListener {
    void onNativeViewRendered(View view);
    void onNativeViewDisplayed(View view);
    void onNativeViewClicked(View view);
    void onAdClosed(View view);
    void onNativeViewRenderFailed(String msg);
}
