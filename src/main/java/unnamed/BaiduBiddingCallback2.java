/*
 * Callback that receives bidding results on behalf of a splash loader; onBiddingResult accepts its
 * three arguments and takes no action.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingCallback2 implements BiddingListener {
    final BdSplashLoader loader;

    public BaiduBiddingCallback2(BdSplashLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onBiddingResult(boolean bool, String str, HashMap map) {
    }
}
