/*
 * Builds price maps and reports auction outcomes to an IBidding instance, scaling prices from the
 * list by 100. sendWin takes the win price from index 0 and the highest losing price from index 1,
 * while sendLoss takes only index 0 as the win price. Both add a thirdMediation entry and swallow
 * any exception.
 */
package cn.jiguang.jgssp.adapter.milavex;

import com.milavex.sdk.api.IBidding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BidPriceUtil {
    public static void sendWin(IBidding mBidding, ArrayList<Double> prices) {
        try {
            Map<String, Object> biddingResult = new HashMap<>();
            if (prices != null) {
                if (prices.size() > 1) {
                    if (mBidding != null) {
                        Double winPrice = prices.get(0);
                        // The losing price is scaled through BigDecimal and then truncated by
                        // intValue, so 1.234 gives 123; the win price stays a double, so 2.5 gives
                        // 250.0.
                        BigDecimal lossPrice = BigDecimal.valueOf(prices.get(1).doubleValue()).multiply(new BigDecimal(100));
                        if (lossPrice != null) {
                            biddingResult.put("expectCostPrice", winPrice * 100.0d);
                            biddingResult.put("highestLossPrice", lossPrice.intValue());
                        } else {
                            biddingResult.put("expectCostPrice", winPrice);
                            biddingResult.put("highestLossPrice", 0);
                        }
                    }
                } else if (prices.size() == 1) {
                    biddingResult.put("expectCostPrice", prices.get(0) * 100.0d);
                    biddingResult.put("highestLossPrice", 0);
                }
            } else {
                biddingResult.put("expectCostPrice", 0);
                biddingResult.put("highestLossPrice", 0);
            }
            biddingResult.put("thirdMediation", "jiguang");
            // With a null bidder the map is built but never sent.
            if (mBidding != null) {
                mBidding.sendWinNotification(biddingResult);
            }
        } catch (Exception e) {
        }
    }

    public static void sendLoss(IBidding mBidding, int lossReason, ArrayList<Double> prices) {
        try {
            int winPrice = 0;
            if (prices != null && prices.size() > 0) {
                // As in sendWin, 0.995 becomes 99.5 and truncates to 99.
                BigDecimal scaledPrice = BigDecimal.valueOf(prices.get(0).doubleValue()).multiply(new BigDecimal(100));
                winPrice = scaledPrice.intValue();
            }
            Map<String, Object> lossMap = new HashMap<>();
            lossMap.put("winPrice", winPrice);
            lossMap.put("thirdMediation", "jiguang");
            if (mBidding != null) {
                mBidding.sendLossNotification(lossMap);
            }
        } catch (Exception e) {
        }
    }
}
