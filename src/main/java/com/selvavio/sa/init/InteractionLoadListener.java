/*
 * Returns the SDK's load result to the InteractionAd that created it: a non-null ad is stored in
 * multiAd and its eCPM reported as load success, while a null ad or an SDK failure message is
 * reported as a failure with an empty error code.
 */
package com.selvavio.sa.init;

import com.selvavio.advlib.core.AdRequestParam;
import com.selvavio.advlib.core.IMultiAdObject;
import com.selvavio.core.bean.StarsAdError;

public final class InteractionLoadListener implements AdRequestParam.ADLoadListener {
    public final InteractionAd interactionAd;

    public InteractionLoadListener(InteractionAd interactionAd) {
        this.interactionAd = interactionAd;
    }

    @Override
    public void onADLoaded(IMultiAdObject object) {
        // A null object is reported as a failure and any earlier multiAd stays as it was.
        if (object == null) {
            interactionAd.reportFailure(StarsAdError.parseErr("", "ad object is null"));
            return;
        }
        // Stored before success is reported so show, bid and destroy calls can reach the ad.
        interactionAd.multiAd = object;
        interactionAd.reportLoadSuccess(object.getECPM());
    }

    @Override
    public void onAdFailed(String msg) {
        interactionAd.reportFailure(StarsAdError.parseErr("", msg));
    }
}
