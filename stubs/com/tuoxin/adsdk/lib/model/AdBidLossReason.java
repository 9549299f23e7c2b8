// Stand-in for the Ptg ad SDK's bid-loss report (tuoxin name).
package com.tuoxin.adsdk.lib.model;

public final class AdBidLossReason {
    public String lossCode;
    public int winPrice;
    public String winAdnId;

    public void setLossCode(String lossCode) { this.lossCode = lossCode; }

    public void setWinPrice(int winPrice) { this.winPrice = winPrice; }

    public void setWinAdnId(String winAdnId) { this.winAdnId = winAdnId; }
}
