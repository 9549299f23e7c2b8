// Plain stand-in for the Vlion SDK's splash callbacks (the shared ones: VlionAdListener).
package cn.vlion.ad.inland.core.splash;

import cn.vlion.ad.inland.core.config.VlionAdListener;

public interface VlionSplashListener extends VlionAdListener {
    void onAdSkip();
}
