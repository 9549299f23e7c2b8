// Stand-in for the ToBid (WindMill) mediation's bid price of a custom adapter.
package com.windmill.sdk.models;

public class BidPrice {
    public static final String CNY = "CNY";

    private final String price;
    private final String currency;

    public BidPrice(String price) {
        this(price, CNY);
    }

    public BidPrice(String price, String currency) {
        this.price = price;
        this.currency = currency;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }
}
