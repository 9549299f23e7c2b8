// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api;

public final class AdBidWinInfo {
    public final int price;

    public AdBidWinInfo(int price) { this.price = price; }
}
