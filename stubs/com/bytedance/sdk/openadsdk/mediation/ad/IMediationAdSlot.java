// Stand-in for the GroMore mediation part of an ad slot.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

public interface IMediationAdSlot {
    Map<String, Object> getExtraObject();

    float getRewardAmount();

    String getRewardName();
}
