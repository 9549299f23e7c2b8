/*
 * Bidding listener tied to one BaiduInterstitialAd; onBiddingResult has an empty body, so every
 * bidding result, success or failure, is ignored.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingCallback implements BiddingListener {
    final BaiduInterstitialAd baiduAd;

    public BaiduBiddingCallback(BaiduInterstitialAd baiduAd) {
        this.baiduAd = baiduAd;
    }

    @Override
    public void onBiddingResult(boolean success, String reason, HashMap result) {
    }
}
