/*
 * Plain data holders for a reward result: a verify flag, nested error and reward details, and a
 * free-form map.
 */
package com.selvavio.sa.bean;

import java.util.Map;

public class SARewardServerCallBackInf {
    //服务器端回调结果结构
    public static class CRewardInf {
        public String errMsg;
        public boolean rewardVerify;
        public int errorCode;
        public int rewardAmount;
        public String rewardName;
    }
    public boolean bRewardVerify;
    public CRewardInf cInf;
    public Map<String, Object> yRewardMap;
}
