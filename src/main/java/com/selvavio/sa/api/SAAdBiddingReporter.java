package com.selvavio.sa.api;

public interface SAAdBiddingReporter {

    /**
     * 回传竞价结果
     *
     * @param isSuccess true：广告联盟广告获取成功，false：广告联盟广告请求或者渲染失败
     * @param ecpm 广告的ECPM
     */
    void doBiding(boolean isSuccess, int ecpm);
}
