// Plain stand-in for the TopOn (AnyThink) SDK's bid-outcome notices to a custom network.
package com.anythink.core.api;

import java.util.Map;

public interface ATBiddingNotice {
    void notifyBidWin(double winnerPrice, double secondPrice, Map<String, Object> extra);

    void notifyBidLoss(String winnerNetworkName, double winnerPrice, Map<String, Object> extra);

    void notifyBidDisplay(boolean win, double secondPrice);

    ATAdConst.CURRENCY getNoticePriceCurrency();
}
