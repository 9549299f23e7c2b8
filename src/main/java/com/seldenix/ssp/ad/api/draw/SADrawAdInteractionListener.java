package com.seldenix.ssp.ad.api.draw;

import android.view.View;

public interface SADrawAdInteractionListener {
    void onRenderSuccess(View view);

    void onRenderFail(int code, String message);

    void onAdShow();

    void onAdClick();
}
