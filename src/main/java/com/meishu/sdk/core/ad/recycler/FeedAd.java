package com.meishu.sdk.core.ad.recycler;

/**
 * One ad of a feed.
 */
public interface FeedAd {
}
