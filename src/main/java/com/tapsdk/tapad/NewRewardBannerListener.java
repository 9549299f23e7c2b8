/*
 * Reports a single exposure for the portrait reward banner once its surface is shown or becomes
 * visible. Both callbacks share the view's impressionReported flag, so whichever fires first
 * reports the exposure and the other then does nothing.
 */
package com.tapsdk.tapad;

import com.tapsdk.tapad.internal.tracker.TapADTrackerObject;
import com.tapsdk.tapad.internal.ui.views.banner.NewRewardPortraitBannerView;
import com.tapsdk.tapad.internal.ui.views.video.AvatarSurfaceView;
import com.tapsdk.tapad.model.entities.AdInfo;

public final class NewRewardBannerListener implements AvatarSurfaceView.SurfaceCallback {
    public final NewRewardPortraitBannerView view;

    public NewRewardBannerListener(NewRewardPortraitBannerView view) {
        this.view = view;
    }

    @Override
    public final void onViewShown() {
        NewRewardPortraitBannerView view = this.view;
        if (!view.impressionReported) {
            AdInfo adInfo = view.adInfo;
            if (adInfo != null) {
                TapADTrackerObject trackerObject = adInfo.tapADTrackerObject;
                if (trackerObject != null && trackerObject.exposureTracker != null) {
                    // The flag is set only once a tracker with an exposure tracker is present.
                    // When tracking info is missing, a later callback can still report.
                    view.impressionReported = true;
                    view.adInfo.tapADTrackerObject.exposureTracker.onExposure(view);
                }
            }
        }
    }

    @Override
    public final void onViewVisible() {
        NewRewardPortraitBannerView view = this.view;
        if (!view.impressionReported) {
            AdInfo adInfo = view.adInfo;
            if (adInfo != null) {
                TapADTrackerObject trackerObject = adInfo.tapADTrackerObject;
                if (trackerObject != null && trackerObject.exposureTracker != null) {
                    // Same guard and flag as onViewShown; a call after either callback has
                    // reported does nothing.
                    view.impressionReported = true;
                    view.adInfo.tapADTrackerObject.exposureTracker.onExposure(view);
                }
            }
        }
    }
}
