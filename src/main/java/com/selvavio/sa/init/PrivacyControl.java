/*
 * Answers the ad SDK's OAID questions from the privacy config held by StarsCoreSdk. When no config
 * is set, OAID use is refused and null is given as the OAID; otherwise both answers come straight
 * from that config.
 */
package com.selvavio.sa.init;

import com.selvavio.advlib.core.QMCustomControl;
import com.selvavio.core.StarsCoreSdk;

public final class PrivacyControl extends QMCustomControl {
    @Override
    public boolean isCanUseOaid() {
        if (StarsCoreSdk.getInstance().getPrivacyConfig() == null) {
            return false;
        }
        return StarsCoreSdk.getInstance().getPrivacyConfig().isCanUseOaid();
    }

    @Override
    public String getOaid() {
        if (StarsCoreSdk.getInstance().getPrivacyConfig() == null) {
            return null;
        }
        return StarsCoreSdk.getInstance().getPrivacyConfig().getOaid();
    }
}
