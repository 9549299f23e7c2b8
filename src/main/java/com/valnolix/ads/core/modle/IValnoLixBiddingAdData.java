package com.valnolix.ads.core.modle;

/**
 * A loaded ad as a bid: its price, and the outcome of the auction reported back.
 */
public interface IValnoLixBiddingAdData {

    long getEcpm();

    void notifyWin(int price);

    void notifyLoss(int price, LOSS_REASON reason, String extra);

    enum LOSS_REASON {
        PRICE_FILTER
    }
}
