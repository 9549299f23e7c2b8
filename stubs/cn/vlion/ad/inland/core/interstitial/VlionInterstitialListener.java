// Plain stand-in for the Vlion SDK's interstitial callbacks (the shared ones: VlionAdListener).
package cn.vlion.ad.inland.core.interstitial;

import cn.vlion.ad.inland.core.config.VlionAdListener;

public interface VlionInterstitialListener extends VlionAdListener {
}
