// Plain stand-in for the TopOn (AnyThink) SDK's callback of a custom network's client-side bid.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, Object adCache);
}
