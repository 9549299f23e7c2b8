// Plain stand-in for the Vlion SDK's banner callbacks (all of them shared: VlionAdListener).
package cn.vlion.ad.inland.core.banner;

import cn.vlion.ad.inland.core.config.VlionAdListener;

public interface VlionBannerListener extends VlionAdListener {
}
