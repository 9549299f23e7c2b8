// Plain stand-in for the UBiX SSP SDK's rewarded-video request extras.
package com.ubix.ssp.open.video;

public class UBiXRewardVideoExtra {
    public String extra;
    public String userId;
}
