// Stand-in for the UBiX mediation's server config of a custom ad source.
package com.ubimax.api.custom;

public class UMTAdnServerConfig {
    private final String adnSlotId;
    private final int biddingType;

    public UMTAdnServerConfig(String adnSlotId, int biddingType) {
        this.adnSlotId = adnSlotId;
        this.biddingType = biddingType;
    }

    public String getAdnSlotId() {
        return adnSlotId;
    }

    /** 1 = client bidding */
    public int getBiddingType() {
        return biddingType;
    }
}
