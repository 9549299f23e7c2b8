package com.meishu.sdk.core.utils;

/**
 * What the ad server answered for one ad; here, its price.
 */
public class ResultBean {
    private final int price;

    public ResultBean(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }
}
