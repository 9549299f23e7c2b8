/*
 * Runs AdActivity unchanged but reports sensor-driven landscape as its requested orientation.
 */
package com.seldenix.ssp.ad.core.impl;

import android.content.pm.ActivityInfo;

public class AdLandscapeActivity extends AdActivity {
    @Override
    public int getRequestedOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }
}
