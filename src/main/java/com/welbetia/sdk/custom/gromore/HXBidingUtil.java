package com.welbetia.sdk.custom.gromore;

/**
 * The mediation's reason for a lost bid, as text for the log and as the HX loss code
 * (1 a higher bid won, 2 no bid in time, 3 any other reason).
 */
final class HXBidingUtil {
    private HXBidingUtil() {
    }

    static String getLoseReasonText(int loseReason) {
        switch (loseReason) {
            case 1:
                return "价格低于其他竞价";
            case 2:
                return "竞价超时";
            default:
                return "其他原因(" + loseReason + ")";
        }
    }

    static int getLoseCode(int loseReason) {
        return loseReason == 1 || loseReason == 2 ? loseReason : 3;
    }
}
