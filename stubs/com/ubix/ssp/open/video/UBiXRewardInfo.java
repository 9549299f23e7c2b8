// Plain stand-in for the UBiX SSP SDK's reward details.
package com.ubix.ssp.open.video;

public class UBiXRewardInfo {
}
