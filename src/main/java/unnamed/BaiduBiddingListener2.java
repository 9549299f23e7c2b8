/*
 * Bidding listener bound to a splash loader whose onBiddingResult ignores all three arguments, so
 * each result is dropped here.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingListener2 implements BiddingListener {
    final BdSplashLoader loader;

    public BaiduBiddingListener2(BdSplashLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onBiddingResult(boolean bool, String str, HashMap map) {
    }
}
