// Plain stand-in for the TopOn (AnyThink) SDK's revenue callback of a shown ad.
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}
