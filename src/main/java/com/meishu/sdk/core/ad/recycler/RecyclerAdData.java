// Stand-in for a Meishu feed ad: price 0, an express ad drawn as a plain view that counts as exposed once on screen; no server is called.
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.ResultBean;

import java.util.Map;

public class RecyclerAdData implements FeedAd {
    private final MsAdSlot slot;
    private FeedExpressAdInteractionListener listener;
    private View expressView;

    public RecyclerAdData(MsAdSlot slot) {
        this.slot = slot;
    }

    public ResultBean getData() {
        return new ResultBean(0);
    }

    public boolean isNativeExpress() {
        return true;
    }

    public void setExpressAdInteractionListener(FeedExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressView() {
        return expressView;
    }

    /** Builds the express view and reports it rendered. */
    public void render(Activity activity) {
        expressView = new View(activity);
        expressView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdExposure();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (listener != null) listener.onRenderSuccess();
    }

    public void sendWinNotification(Map extraInfo) {
        Log.i("Meishu", "feed " + slot.getPid() + " won " + extraInfo);
    }

    public void sendLossNotification(Map extraInfo) {
        Log.i("Meishu", "feed " + slot.getPid() + " lost " + extraInfo);
    }
}
