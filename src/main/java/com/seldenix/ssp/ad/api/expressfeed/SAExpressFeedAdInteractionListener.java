package com.seldenix.ssp.ad.api.expressfeed;

import android.view.View;

/** What one express feed ad reports: its render outcome, then show and click. */
public interface SAExpressFeedAdInteractionListener {
    void onRenderSuccess(View view);

    void onRenderFail(int code, String message);

    void onAdShow();

    void onAdClick();
}
