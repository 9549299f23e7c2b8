/*
 * Receives Baidu bidding results for a BaiduFeedLoader; as in the other bidding listener, the
 * callback does nothing with what it is given.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingResultListenerAlt implements BiddingListener {

    public BaiduBiddingResultListenerAlt(BaiduFeedLoader baiduFeedLoader) {
        this.loader = baiduFeedLoader;
    }

    @Override
    public final void onBiddingResult(boolean result, String message, HashMap extraInfo) {

    }

    final BaiduFeedLoader loader;
}
