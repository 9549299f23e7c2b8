// Stand-in for the UBiX mediation's base of a feed ad's material as a custom source describes it.
package com.ubimax.feed.api;

import com.ubimax.api.bean.UMTFeedMaterial;

public abstract class UMTAbsFeedMaterial implements UMTFeedMaterial {
}
