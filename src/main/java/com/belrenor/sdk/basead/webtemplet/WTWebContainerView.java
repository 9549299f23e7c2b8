// Stand-in for the offer module's web template view (it would draw the offer's own template): events are logged.
package com.belrenor.sdk.basead.webtemplet;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.Map;

public class WTWebContainerView extends FrameLayout {
    public WTWebContainerView(Context context) {
        super(context);
    }

    public void notifyInnerAdEvent(int event, Map<String, Object> extra) {
        Log.i("OfferWebTemplate", "event " + event + " " + extra);
    }
}
