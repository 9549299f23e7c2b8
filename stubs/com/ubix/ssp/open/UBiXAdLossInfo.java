// Plain stand-in for the UBiX SSP SDK's bid-loss report.
package com.ubix.ssp.open;

public class UBiXAdLossInfo {
    public String lossReason;
    public long winPrice;
    public String winPlatform;
}
