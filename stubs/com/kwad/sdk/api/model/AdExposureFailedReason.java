// Plain stand-in for the Kuaishou (KS) ad SDK's bidding-loss report.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
    public int adnType;
    public String adnName;

    public void setWinEcpm(int winEcpm) {
        this.winEcpm = winEcpm;
    }
}
